/*
 * Footer state that displays the progress bar. It reports the bar as visible but not as a
 * component. Advancing returns the same instance, so repeated show calls leave the footer
 * unchanged.
 */
package com.amazon.ebook.booklet.reader.impl.footer;

import com.amazon.ebook.booklet.reader.sdk.ui.ProgressBar;

import javax.swing.JComponent;

class ProgressFooterState implements ReaderFooterState
{
    private final ProgressBar progressBar;
    private final ReaderFooterState fallbackState;

    ProgressFooterState(ProgressBar progressBar, ReaderFooterState fallback)
    {
        this.progressBar = progressBar;
        this.fallbackState = fallback;
    }

    @Override
    public JComponent getComponent()
    {
        return this.progressBar;
    }

    @Override
    public ReaderFooterState advance()
    {
        return this;
    }

    @Override
    public boolean hasComponent()
    {
        return false;
    }

    @Override
    public boolean isProgressBarShown()
    {
        return true;
    }
}
