// Stand-in for the device's reader commons API: the part of a book shown on screen, from start to end.
package com.amazon.kindle.reader.commons.interfaces.ui;

import com.amazon.kindle.reader.commons.interfaces.IPosition;

public interface IViewPort {
    IPosition getIntervalStart();

    IPosition getIntervalEnd();

    // The two ends (the TTS reader: mE = page start, mD = page end).
    default IPosition mE() { return getIntervalStart(); }
    default IPosition mD() { return getIntervalEnd(); }
    default IPosition getViewportPosition() { return getIntervalStart(); }
}
