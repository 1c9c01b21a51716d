package com.amazon.ebook.booklet.reader.sdk.ui;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tracks whether a plug-in shows its own dialog over the reader, one per reader UI.
 */
public class DialogManager {
    /**
     * The map is keyed weakly by reader UI, so a UI that nothing else holds drops its manager.
     * Only forReaderUI touches the map, under the class lock.
     */
    private static final Map MANAGERS = new WeakHashMap();

    private boolean dialogShowing;

    /**
     * @return the dialog manager of the given reader UI, created on first use
     */
    public static synchronized DialogManager forReaderUI(ReaderUI readerUI) {
        // The class lock covers the get and the put together, so two threads never create two
        // managers for one UI.
        DialogManager manager = (DialogManager) MANAGERS.get(readerUI);
        if (manager == null) {
            manager = new DialogManager();
            MANAGERS.put(readerUI, manager);
        }
        return manager;
    }

    public synchronized void setDialogShowing(boolean showing) {
        dialogShowing = showing;
    }

    public synchronized boolean isDialogShowing() {
        return dialogShowing;
    }

    /**
     * The id of the dialog shown: 0 when none; a plug-in's dialog is not told apart here and
     * answers -1.
     */
    public synchronized int getCurrentDialogId() {
        // No positive id is ever returned; any non-zero answer only means some plug-in dialog is
        // up.
        return dialogShowing ? -1 : 0;
    }
}
