/*
 * Plugin that wires up annotation dialog handling. Initialization stores the SDK and registers the
 * listeners of an AnnotationCardProvider created with this controller. Destruction unregisters
 * them, and the content-ready and book-closed events do nothing.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;

public class AnnotationDialogController extends ReaderPlugin {

    private static final String CONTROLLER_NAME = "AnnotationController";
    private AnnotationCardProvider lifecycle;
    private ReaderSDK sdk;

    /**
     * Must run before getSdk, getAnnotationManager or onDestroy; until then sdk and lifecycle are
     * null.
     */
    protected void initialize(ReaderSDK sdk) throws BookException {
        this.sdk = sdk;
        lifecycle = new AnnotationCardProvider(this);
        lifecycle.registerListeners();
    }

    protected void onContentReady(ReaderContentSDK contentSdk) throws BookException {
        // NOP
    }

    protected void onBookClosed() {
        // NOP
    }

    protected void onDestroy() {
        lifecycle.unregisterListeners();
    }

    public String getName() {
        return CONTROLLER_NAME;
    }

    /**
     * @return the sdk
     */
    public ReaderSDK getSdk() {
         return sdk;
    }

    /**
     * Resolves the manager through the content SDK on every call instead of caching it.
     */
    public AnnotationManager getAnnotationManager(){
        return sdk.getContentSDK().getAnnotationManager();
    }
}
