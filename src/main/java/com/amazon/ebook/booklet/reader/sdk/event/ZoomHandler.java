package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

import java.awt.event.MouseEvent;

/**
 * Same start, drag and end shape as PanHandler. End receives no mouse event.
 */
public interface ZoomHandler extends EventHandler {

    void onZoomStart(MouseEvent e);

    /** A zoom drag step; handlers may write it as onZooming. */
    default void onZoomDrag(MouseEvent e) { onZooming(e); }
    default void onZooming(MouseEvent e) { }
    
    void onZoomEnd();


    /** Told of a zoom drag. */
    default void onZoom(MouseEvent e) { onZoomDrag(e); }
}
