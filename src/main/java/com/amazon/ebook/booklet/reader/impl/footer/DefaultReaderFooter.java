/*
 * Keeps the reader's footer slot, the south region of the root panel, in step with a current state
 * object. It starts with the progress bar. setFooterView installs a given component, show advances
 * the current state, and hide removes what is displayed and switches to the shared hidden state.
 * isShown and isAnimating read the current state's flags.
 */
package com.amazon.ebook.booklet.reader.impl.footer;

import com.amazon.ebook.booklet.reader.impl.ReaderFooter;
import com.amazon.ebook.booklet.reader.sdk.ui.ProgressBar;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.ramp.utils.Validate;

import java.awt.BorderLayout;
import java.util.Objects;
import java.util.function.Supplier;

import javax.swing.JComponent;

public class DefaultReaderFooter implements ReaderFooter
{
	private final ProgressBar progressBar;
	/**
	 * Built once from the progress bar's preferred size at construction. Its advance restores that
	 * size after a component state has resized the bar.
	 */
	private final ReaderFooterState emptyState;
	private ReaderFooterState currentState;

	private final ReaderUI readerUI;

	public DefaultReaderFooter(ProgressBar progressBar, ReaderUI ui)
	{
		Validate.notNull(progressBar, "Must have a non null progress bar");
		Validate.notNull(ui, "Must have a non null Reader UI");

		this.progressBar = progressBar;
		this.readerUI = ui;

        emptyState = new HiddenFooterState(progressBar, progressBar.getPreferredSize());

        switchState( () -> new ProgressFooterState(progressBar, emptyState) );
	}

    @Override
    public JComponent getFooterView()
    {
        return currentState.getComponent();
    }

    @Override
    public void setFooterView(JComponent footer)
    {
        Validate.notNull(footer, "Footer must not be null. Please use #clearFooter to set footer to null.");
        switchState( () -> new ComponentFooterState(footer, progressBar, emptyState) );
    }

	private void switchState(Supplier<ReaderFooterState> newState)
	{
        ReaderFooterState nextState = newState.get();

	    // No state class overrides equals, so states compare by identity. Only
	    // ProgressFooterState.advance returns the same object, and in that case the bar is left in
	    // place and added again.
	    boolean diffState = !Objects.equals(currentState, nextState);
	    // currentState is null on the first call. The old component must be removed because adding
	    // to the south region does not take it out of the panel.
	    if ( diffState && Objects.nonNull(currentState) && Objects.nonNull(currentState.getComponent()) )
        {
            this.readerUI.getRootPanel().remove(currentState.getComponent());
        }

		this.currentState = nextState;
        this.readerUI.getRootPanel().add(currentState.getComponent(), BorderLayout.SOUTH);
		this.readerUI.getRootPanel().revalidate();
		this.readerUI.getRootPanel().repaint();
	}

	@Override
	public void show()
	{
		switchState(this.currentState::advance);
	}

	@Override
	public void hide()
	{
	    if ( Objects.nonNull(this.currentState.getComponent()) )
        {
            this.readerUI.getRootPanel().remove(this.currentState.getComponent());
        }

		// The panel is revalidated and repainted here, as in switchState.
		this.currentState = this.emptyState;
		this.readerUI.getRootPanel().revalidate();
		this.readerUI.getRootPanel().repaint();
	}

	@Override
	public boolean isShown()
    {
        return currentState.hasComponent();
    }

	@Override
	public boolean isAnimating()
	{
		return this.currentState.isProgressBarShown();
	}
}
