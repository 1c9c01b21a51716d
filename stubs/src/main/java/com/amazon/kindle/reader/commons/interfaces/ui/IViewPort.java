// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces.ui;

public interface IViewPort {
    Object getViewportPosition();
    boolean mD();
    boolean mE();
}
