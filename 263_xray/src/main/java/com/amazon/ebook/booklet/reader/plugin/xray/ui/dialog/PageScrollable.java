package com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog;

import com.amazon.agui.swing.event.WhisperTouchEvent;

/**
 * A page shown under a filter tab of an entity layout.
 */
public interface PageScrollable {

    /**
     * Position saved per filter tab and restored when it reopens.
     */
    int getCursor();

    /**
     * True means entity-type tab cursors are reset.
     */
    boolean isSortChanged();

    void dispatchKeyEvent(WhisperTouchEvent event);
}
