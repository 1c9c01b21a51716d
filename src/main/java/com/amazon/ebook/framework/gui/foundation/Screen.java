package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * The surface a booklet draws its page on.
 */
public interface Screen extends DisplayUpdater
{
    Graphics getGraphics();

    /** Where the page area lies on the display. */
    Rectangle getBounds();

    /** Pushes the drawn page to the display (flash: full refresh). */
    void refresh(boolean flash);

    /** Ends drawing a page: the display is updated now, or the update is queued (queued true). */
    default void finishDrawing(boolean queued) {
        if (queued) {
            // Neither branch flashes: both pass false.
            update(false);
        } else {
            refresh(false);
        }
    }

    /** Forgets the regions marked while the page was drawn, so that the next refresh shows all of it. */
    default void resetRegions() {
        // Only a screen that is also a KWindow has marked regions to clear; for any other screen
        // this does nothing.
        if (this instanceof KWindow) {
            ((KWindow) this).clearUpdateRects();
        }
    }
}
