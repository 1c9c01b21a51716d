// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces.ui;

public interface IScreenInfo<T0,T1> {
    IElement[] getElements();
    IElement[] getPageElements();
    boolean getViewport();
}
