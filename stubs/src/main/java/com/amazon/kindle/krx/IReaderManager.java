// Stand-in for the device's reader extension SDK (the host reader's plug-in API): the open book and where the reader is in it.
package com.amazon.kindle.krx;

import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IBookNavigator;
import com.amazon.kindle.reader.commons.position.IPositionManager;

public interface IReaderManager {
    /** @return the open book, or null */
    IBook baV();
    /** @return the navigator of the open book, or null */
    IBookNavigator cpw();
    /** @return the position manager of the open book, or null */
    IPositionManager cpx();
    void registerNavigationHandler(Object handler);
    void unregisterNavigationHandler(Object handler);
}
