package com.amazon.ebook.booklet.reader.sdk.ui;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * Allows the user to provide input to the Reader using an on-screen keyboard.
 */
public interface KeyboardInputDialog {


    /**
     * Shows the keyboard.
     *
     * @param theTitleText Header for the keyboard
     * @param theInputField Field to which the keyboard's entry should be connected
     */
    public void show(final String theTitleText, final JComponent theInputField);

    /**
     * Gets the Action that handles closing the keyboard.
     * 
     * @see #setCloseAction(Action)
     * @return Action responsible for close-related tasks
     */
    public Action getCloseAction();
    
    /**
     * Replaces the Action returned by getCloseAction; that action carries the close-related tasks
     * run when the keyboard closes.
     */
    public void setCloseAction(final Action action);

    /**
     * @param theAction Action in question.
     * @return True if the component has the action
     */
    public boolean hasAction(final Action theAction);

    /** Removes an action run when the dialog closes; true if it was there. */
    public default boolean removeAction(final Action theAction) { return removeCloseAction(theAction); }

    public default boolean removeCloseAction(final Action theAction) { return false; }

    /**
     * Resets the keyboard.
     */
    void reset();
}
