/*
 * Event handler with one callback, run when rendering of a viewport starts.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.events.EventHandler;

public interface RenderingStartHandler extends EventHandler {

    void onRenderingStart(Viewport viewport);
}
