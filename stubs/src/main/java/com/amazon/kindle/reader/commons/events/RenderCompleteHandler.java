// Stand-in for the device's reader commons API: told when a viewport has been rendered.
package com.amazon.kindle.reader.commons.events;

import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

public interface RenderCompleteHandler<T extends IViewPort> {
    void onRenderComplete(T viewport);
}
