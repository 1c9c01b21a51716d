/*
 * Footer state that holds a caller-supplied component and reports both a component and a visible
 * progress bar. Advancing swaps in the progress bar at the component's preferred size and passes
 * the fallback state on to the new ProgressFooterState.
 */
package com.amazon.ebook.booklet.reader.impl.footer;

import com.amazon.ebook.booklet.reader.sdk.ui.ProgressBar;

import javax.swing.JComponent;

class ComponentFooterState implements ReaderFooterState
{
    private final JComponent component;
    private final ProgressBar progressBar;
    private final ReaderFooterState fallbackState;

    ComponentFooterState(JComponent component, ProgressBar progressBar, ReaderFooterState fallback)
    {
        this.component = component;
        this.progressBar = progressBar;
        this.fallbackState = fallback;
    }

    @Override
    public JComponent getComponent()
    {
        return this.component;
    }

    @Override
    public ReaderFooterState advance()
    {
        // Matching sizes keeps the footer area the same height when the bar replaces the
        // component.
        progressBar.setPreferredSize(this.component.getPreferredSize());
        return new ProgressFooterState(this.progressBar, this.fallbackState);
    }

    @Override
    public boolean hasComponent()
    {
        return true;
    }

    @Override
    public boolean isProgressBarShown()
    {
        return true;
    }
}
