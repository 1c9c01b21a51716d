// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.content.view;

public interface ContentCellProvider {
}
