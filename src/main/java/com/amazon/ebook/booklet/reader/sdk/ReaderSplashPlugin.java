package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.ui.PluginSplashScreen;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;

import java.io.IOException;

/**
 * Reader plugins that require a splash screen should inherit from this class.
 */
public abstract class ReaderSplashPlugin extends ReaderPlugin
{
    /** Whether the plug-in shows a splash screen when a book opens. */
    protected boolean splashEnabled;

    /**
     * Called to show a PluginSplashScreen once the Reader UI has been initialized.
     * @param uiContext
     * @param bookOpening 
     */
    public abstract void showSplash(ReaderUIContext uiContext, boolean bookOpening);

    /** A context the reader shows while this plugin's splash is up: shown through the splash. */
    public void showContext(ReaderUIContext uiContext, boolean show) {
        if (show) {
            showSplash(uiContext, false);
        }
    }

    /**
     * Called to request a new splash screen UI frame window. If splash screen is
     * not supported or should be removed, returns null.
     * @return PluginSplashScreen window to show during plugin initialization, or null
     *
     * @throws IOException
     */
    public abstract PluginSplashScreen createSplashScreen() throws IOException;
}
