package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.kindle.restricted.runtime.Framework;

/**
 * Gives the layer the reader's current view: the panel the reader UI shows now (a ContentPanel
 * while a book page is on screen). The reader SDK is the one set here, else the framework's.
 */
public final class ReaderContextHolder {
    private static final ReaderContextHolder INSTANCE = new ReaderContextHolder();

    /**
     * Volatile so that a set on one thread is seen by getActivePanel on another.
     */
    private volatile ReaderSDK readerSdk;

    private ReaderContextHolder() {
    }

    public static ReaderContextHolder getInstance() {
        return INSTANCE;
    }

    /** Uses this SDK instead of the framework's (null: back to the framework's). */
    public void setReaderSdk(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
    }

    /** The reader UI's active context, or null when there is no reader or UI. */
    public Object getActivePanel() {
        // Read once into a local, so a concurrent set cannot slip in between the null check and
        // the use.
        ReaderSDK sdk = readerSdk;
        if (sdk == null) {
            sdk = Framework.getService(ReaderSDK.class);
        }
        final ReaderUI ui = sdk == null ? null : sdk.getReaderUI();
        return ui == null ? null : ui.getActiveContext();
    }
}
