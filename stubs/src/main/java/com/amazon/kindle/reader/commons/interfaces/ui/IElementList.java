// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces.ui;

public interface IElementList<T> {
}
