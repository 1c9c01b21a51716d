package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.awt.event.ActionEvent;

/**
 * A reader action that navigates the book (a go-to target such as a page or a location):
 * performing it calls navigate.
 */
public abstract class ReaderOption extends ReaderAction {

    /**
     * @param name the action's name (Action.NAME)
     * @param readerSdk the reader the option navigates (subclasses keep it)
     */
    public ReaderOption(String name, ReaderSDK readerSdk) {
        // readerSdk is not stored here, so a subclass that navigates through it must keep its own
        // reference.
        super(name);
    }

    public void actionPerformed(ActionEvent e) {
        navigate(e);
    }

    /** Moves the reader to the option's target. */
    public abstract void navigate(ActionEvent e);

    /** No rank of its own among the menu actions. */
    public int getPriority() {
        // Always 0, so options never rank above other actions by priority.
        return 0;
    }
}
