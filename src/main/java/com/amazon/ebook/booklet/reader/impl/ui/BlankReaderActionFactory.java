/*
 * A factory whose actions are disabled placeholders: each one carries the given action string and
 * the factory's priority, reports type 0 and does nothing when performed.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderActionFactory;

import java.awt.event.ActionEvent;

/**
 * Creates disabled actions that do nothing.
 */
public class BlankReaderActionFactory implements ReaderActionFactory {
    private final int priority;

    public BlankReaderActionFactory(int priority) {
        this.priority = priority;
    }

    /**
     * @see ReaderActionFactory#createAction(java.lang.String, String)
     */
    public ReaderAction createAction(String actionString, String actionArg) {
        // A new action is made on every call, and actionArg is not used.
        ReaderAction action = new ReaderAction(actionString) {

            @Override
            public void actionPerformed(ActionEvent ae) {
                // No-op
            }

            public int getType() {
                return 0;
            }

            @Override
            public int getPriority() {
                return BlankReaderActionFactory.this.priority;
            }

        };
        // The action is disabled after construction, so it starts off unavailable.
        action.setEnabled(false);
        return action;
    }

}
