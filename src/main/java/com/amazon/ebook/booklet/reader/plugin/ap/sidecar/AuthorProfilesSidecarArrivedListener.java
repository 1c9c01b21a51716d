/*
 * Listens for sidecar downloads through the external registry. When a downloaded sidecar is the
 * AuthorProfile type and profile kind for the book that is currently open, it asks the integration
 * controller to rebuild the menu. setUp and tearDown add this listener to the registry and remove
 * it. The plugin sets this listener up after the controller it calls.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.sidecar;

import com.amazon.ebook.booklet.reader.plugin.ap.AuthorProfilesPluginController;
import com.amazon.ebook.booklet.reader.plugin.ap.reader.AuthorProfilesReaderIntegrationController;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarDownloadedListener;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarDownloadedListenerExternalRegistry;

/**
 * Handles the asynchronous download of the sidecar, triggers updating the reader integration.
 */
public class AuthorProfilesSidecarArrivedListener implements AuthorProfilesPluginController.ReaderPluginLifecycle, AcxSidecarDownloadedListener {

    private static final Log LOG = Log.tm("AuthorProfilesSidecarArrivedListener");

    private final ReaderSDK sdk;
    private final AuthorProfilesReaderIntegrationController controller;

    public AuthorProfilesSidecarArrivedListener(ReaderSDK sdk, AuthorProfilesReaderIntegrationController controller) {
        this.sdk = sdk;
        this.controller = controller;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setUp() {
        AcxSidecarDownloadedListenerExternalRegistry.a(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void tearDown() {
        AcxSidecarDownloadedListenerExternalRegistry.b(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSidecarDownloaded(String sidecarType, String sidecarKind, String contentASIN) {
        // Both checks must pass; for example, a matching type and kind for another book's ASIN is
        // ignored.
        if (isAuthorProfile(sidecarType, sidecarKind) && isCurrentBook(contentASIN)) {
            // This is the sidecar for this book - update the reader integration
            if (Log.baL()) {
                LOG.debug("Received Author Profiles sidecar for current ASIN");
            }
            controller.revalidateUi();
        }
    }

    private boolean isAuthorProfile(String sidecarType, String sidecarKind) {
        // The constants are the receivers, so a null type or kind gives false instead of throwing.
        return Sidecar.SIDECAR_TYPE.equals(sidecarType) && Sidecar.SIDECAR_KIND.equals(sidecarKind);
    }

    private boolean isCurrentBook(String contentASIN) {
        // Each link in the chain is null-checked before the comparison, and a null contentASIN
        // never matches because equals on a non-null ASIN returns false for null.
        return (sdk.getCurrentBook() != null) && (sdk.getCurrentBook().getMetadata() != null) && (sdk.getCurrentBook().getMetadata().getASIN() != null)
                && (sdk.getCurrentBook().getMetadata().getASIN().equals(contentASIN));
    }
}
