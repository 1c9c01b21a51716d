/*
 * Builds the notes-and-marks components when the reader initializes the plugin. A decorator, a
 * selection dialog provider and a view provider are registered with the reader registry, and two
 * element action handlers are created, one for notes and one for user highlights. The handlers and
 * view provider sit in static fields, so other classes reach them through getActionHandler and
 * getViewProvider without a plugin instance. teardown unregisters the three registered components
 * and clears the view provider.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;

public class AnnotationPlugin extends ReaderPlugin {
    private static final String LOG_TAG = "AnnotationPlugin";

    private AnnotationDecorator decorator;
    private AnnotationsSelectionDialogProvider selectionDialogProvider;
    private ReaderSDK readerSdk;
    /**
     * Null before initialize and after teardown, so getViewProvider returns null at those times.
     */
    private static AnnotationViewProvider viewProvider;
    /**
     * Both handlers stay null until initialize runs, and teardown leaves them set.
     */
    private static ElementActionHandler noteActionHandler;
    private static ElementActionHandler userHighlightActionHandler;

    public static enum ActionHandlerType {
        NOTE, USER_HIGHLIGHT
    };

    /**
     * A null type throws NullPointerException from the switch. The default branch matches no
     * current constant and falls back to the note handler.
     */
    public static ElementActionHandler getActionHandler(ActionHandlerType type) {
        switch (type) {
        case NOTE:
            return noteActionHandler;
        case USER_HIGHLIGHT:
            return userHighlightActionHandler;
        default:
            return noteActionHandler;
        }
    }

    protected void initialize(final ReaderSDK readerSdk) throws BookException {
        this.readerSdk = readerSdk;
        decorator = new AnnotationDecorator(readerSdk);
        Registry registry = readerSdk.getRegistry();
        registry.register(decorator);
        selectionDialogProvider = new AnnotationsSelectionDialogProvider(readerSdk);
        registry.register(selectionDialogProvider);
        // The note handler shares this plugin's selection dialog provider, so tapping a note opens
        // that same provider's notes dialog.
        noteActionHandler = new AnnotationElementActionHandler(selectionDialogProvider);
        userHighlightActionHandler = new UserHighlightElementActionHandler();
        viewProvider = new AnnotationViewProvider(readerSdk);
        registry.register(viewProvider);
    }

    protected void teardown() {
        // Uses the SDK saved in initialize, so teardown must come after initialize.
        Registry registry = readerSdk.getRegistry();
        registry.unregister(decorator);
        registry.unregister(selectionDialogProvider);
        registry.unregister(viewProvider);
        viewProvider = null;
    }

    protected void onContentSdkReady(final ReaderContentSDK contentSdk) throws BookException {

    }

    protected void onStop() {

    }

    public static AnnotationViewProvider getViewProvider() {
        return viewProvider;
    }

    public String getName() {
        return LOG_TAG;
    }
}
