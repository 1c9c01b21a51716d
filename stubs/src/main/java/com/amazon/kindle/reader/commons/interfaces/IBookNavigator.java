// Stand-in for the device's reader commons API: moves through the open book.
package com.amazon.kindle.reader.commons.interfaces;

import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

public interface IBookNavigator {
    /** The current reading position. */
    IPosition nX();

    /** The part of the book now on screen. */
    IViewPort oG();
}
