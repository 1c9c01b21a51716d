// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.position;

import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

public interface IPositionManager {
    Object a(ProgressType p0, IViewPort p1); // TODO ?ASSIGN
}
