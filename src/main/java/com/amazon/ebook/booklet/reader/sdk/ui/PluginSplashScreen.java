package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import javax.swing.JComponent;

/**
 * A screen a plug-in shows over the book while it starts up or on a book's first open (tips,
 * a welcome page). While it is up, the reader keeps its chrome hidden.
 */
public abstract class PluginSplashScreen extends ReaderUIContext {
    protected PluginSplashScreen(ReaderSDK sdk) {
        super(sdk);
    }

    /** Whether the screen takes all input until it is dismissed. */
    public boolean isModal() {
        // Subclasses override this to return false for a screen that does not hold the input.
        return true;
    }

    /** The component that shows the screen's content; the screen itself by default. */
    public JComponent getContent() {
        // This returns the screen itself, so a subclass that puts its content in a separate
        // component must override it.
        return this;
    }
}
