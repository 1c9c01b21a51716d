package com.amazon.ebook.booklet.reader.impl;

import javax.swing.JComponent;

/**
 * Public interface for a Reader's Footer.
 */
public interface ReaderFooter {
    /**
     * Get the Reader footer view.
     * @return the reader footer view
     */
    JComponent getFooterView();
    /**
     * Set the Reader footer view.
     * This method should be used only to set to a different footer view.
     * getFooterView should be used to set on Viewport.
     * @param footerView the footer view.
     */
    void setFooterView(JComponent footerView);
    /**
     * Show the footer view.
     */
    void show();
    /**
     * Hide the footer view.
     */
    void hide();
    /**
     * Whether currently shown or not.
     * @return true if showing normally, false if hiding
     */
    boolean isShown();
    /**
     * Whether currently animating for show/hide or not.
     * @return true if animating, false otherwise
     */
    boolean isAnimating();
    
}
