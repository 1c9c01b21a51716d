/*
 * Forwards a render-complete event down a chain of defaults: onRenderComplete and a both call
 * onRenderingComplete, which calls the empty loadViewport, so an implementer overrides whichever
 * step it needs.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.events.RenderCompleteHandler;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

public interface RenderingCompleteHandler extends RenderCompleteHandler<Viewport> {

    /** The event manager calls this; handlers override it or onRenderingComplete. */
    default void onRenderComplete(Viewport viewport) {
        onRenderingComplete(viewport);
    }

    default void onRenderingComplete(Viewport viewport) {
        loadViewport(viewport);
    }

    default void onRenderingComplete(IViewPort viewport) {
        // The cast throws ClassCastException for any IViewPort that is not a Viewport.
        onRenderingComplete((Viewport) viewport);
    }

    default void loadViewport(Viewport viewport) {
    }

    default void a(Viewport viewport){
        onRenderingComplete(viewport);
    }
}
