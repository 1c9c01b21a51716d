// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.config;

public interface CellConfig {
}
