/*
 * Footer states supply the displayed component, the state after show, and flags.
 */
package com.amazon.ebook.booklet.reader.impl.footer;

import javax.swing.JComponent;

public interface ReaderFooterState
{
    JComponent getComponent();

    ReaderFooterState advance();

    boolean hasComponent();

    boolean isProgressBarShown();
}
