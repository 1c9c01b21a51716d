// Stand-in for the device's reader commons API: the part of a book shown on screen, from start to end.
package com.amazon.kindle.reader.commons.interfaces.ui;

import com.amazon.kindle.reader.commons.interfaces.IPosition;

public interface IViewPort {
    IPosition getIntervalStart();

    IPosition getIntervalEnd();

    // Other names callers use for the two ends.
    default IPosition mD() { return getIntervalStart(); }
    default IPosition mE() { return getIntervalEnd(); }
    default IPosition getViewportPosition() { return getIntervalStart(); }
}
