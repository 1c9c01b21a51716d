// Stand-in for the device's reader commons API: told when a viewport has been rendered.
package com.amazon.kindle.reader.commons.events;

import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

public interface RenderCompleteHandler<T extends IViewPort> {
    /** The reader calls this name; a handler may write {@link #a} instead (the TTS reader's name). */
    default void onRenderComplete(T viewport) { a(viewport); }
    default void a(T viewport) { }
}
