package com.amazon.ebook.booklet.reader.impl;

import java.util.List;

import javax.swing.JComponent;

/**
 * Interface for a chrome bar view.
 */
public interface IChromeBarView {
    /**
     * Create the view for this ChromeBarView.
     *
     * @param landscape true for landscape mode, false otherwise
     * @return a JComponent representing this view
     */
    JComponent createView(boolean landscape);

    /**
     * Get the chrome items for this view.
     *
     * @return a List of chrome items
     */
    List getChromeItems();
}
