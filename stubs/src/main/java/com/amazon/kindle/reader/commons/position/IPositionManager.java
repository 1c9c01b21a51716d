// Stand-in for the device's reader commons API: words the reading progress shown for a viewport.
package com.amazon.kindle.reader.commons.position;

import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

/** Managers write getProgressText or getProgressLabel; callers may ask a(...). */
public interface IPositionManager {
    default String a(ProgressType type, IViewPort viewport) { return getProgressText(type, viewport); }

    default String getProgressText(ProgressType type, IViewPort viewport) { return getProgressLabel(type, viewport); }

    default String getProgressLabel(ProgressType type, IViewPort viewport) { return null; }
}
