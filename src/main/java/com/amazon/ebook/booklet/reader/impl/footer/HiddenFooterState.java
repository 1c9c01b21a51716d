/*
 * Footer state with nothing displayed, used after hide. Advancing restores the progress bar to the
 * size captured at construction, which undoes any resize from a custom component. It then returns
 * a progress state that falls back to this hidden state.
 */
package com.amazon.ebook.booklet.reader.impl.footer;

import com.amazon.ebook.booklet.reader.sdk.ui.ProgressBar;

import java.awt.Dimension;

import javax.swing.JComponent;

class HiddenFooterState implements ReaderFooterState
{
    private final ProgressBar progressBar;
    private final Dimension preferredSize;

	HiddenFooterState(ProgressBar progressBar, Dimension preferredSize)
	{
		this.progressBar = progressBar;
        this.preferredSize = preferredSize;
	}

    @Override
    public JComponent getComponent()
    {
        return null;
    }

    @Override
    public ReaderFooterState advance()
	{
	    this.progressBar.setPreferredSize(preferredSize);
	    return new ProgressFooterState(this.progressBar, this);
	}

	@Override
    public boolean hasComponent()
    {
        return false;
    }

    @Override
    public boolean isProgressBarShown()
    {
        return false;
    }
}
