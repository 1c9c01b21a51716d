package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

import java.awt.event.MouseEvent;

/**
 * Start and drag receive the mouse event. End receives none.
 */
public interface PanHandler extends EventHandler {

    void onPanStart(MouseEvent e);

    /** A pan drag step; handlers may write it as onPanning. */
    default void onPanDrag(MouseEvent e) { onPanning(e); }
    default void onPanning(MouseEvent e) { }
    
    void onPanEnd();


    /** Told of a pan drag. */
    default void onPan(MouseEvent e) { onPanDrag(e); }
}
