package com.amazon.ebook.framework.gui.overlays;

/**
 * The message an overlay shows: an optional title and the text.
 */
public interface OverlayMessage {

    /**
     * The title is optional; callers should allow for null.
     */
    String getTitle();

    String getText();
}
