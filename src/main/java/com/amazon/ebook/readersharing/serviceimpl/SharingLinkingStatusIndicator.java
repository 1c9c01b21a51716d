/*
 * Shows a per-network linking message in the chrome header bar for a booklet, and clears it when
 * the current book closes. The constructor registers the instance with the ReaderSDK registry as a
 * close-book handler. bookClosed then clears the header message and unregisters the instance.
 * Header bar failures are logged and never thrown to the caller.
 */
package com.amazon.ebook.readersharing.serviceimpl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;

import java.util.ResourceBundle;

/**
 * Visually indicates the linking status.  Delegates to services:
 * <ul>
 *  <li> ChromeHeaderBar
 * </ul>
 *
 */
public class SharingLinkingStatusIndicator implements CloseBookHandler<Book> {

    /**
     * Instance of logging
     */
    private final static Log LOG = Log.uf("SharingLinkingStatusIndicator");

    /** Name of the resource bundle */
    static final String RESOURCE_BUNDLE_NAME =
            "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    /**
     * Logged when the header bar call for the linking message throws ChromeException.
     */
    private static final LogMessage openLinkingStartFailedMessage = new LogMessage("OpenLinkingPageStartNotificationFailed", new String[]{"State"});

    private static final LogMessage shareStopFailedMessage = new LogMessage("ShareStopNotificationFailed", new String[]{"State"});

    private final Booklet booklet;

    /**
     * Connect to the service using the {@code booklet}.
     *
     * @param booklet The booklet
     */
    public SharingLinkingStatusIndicator(final Booklet booklet) {
        // Registration happens in the constructor, so creating an instance ties it to the registry
        // until bookClosed removes it.
        this.booklet = booklet;

        /**
         * Register for automatic clear
         */
        registerCloseHandler();
    }

    /**
     * Forwards to notifyLinkingStarted with the same network type.
     */
    public void show(final SocialNetwork.SocialNetworkType socialNetworkType) { notifyLinkingStarted(socialNetworkType); }

    public void notifyLinkingStarted(final SocialNetwork.SocialNetworkType socialNetworkType) {

        final ResourceBundle socialSharingResourceBundle =
            ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        final ChromeHeaderBar service = getHeaderBar();

        try {
            // The network enum's name is the only format argument. A null network type throws
            // NullPointerException before the header bar is called.
            String quoteDisplayMessage = MessageFormat.format(socialSharingResourceBundle.getString(
                    "share.dialog.info.connect.quote"), new Object[] { socialNetworkType.name() });
            // The timeout and delay entries are cast to Integer, so the bundle must hold Integer
            // objects under those keys. A ClassCastException or missing-resource exception is not
            // caught here; only ChromeException is.
            service.a(this.booklet.aPI().getName(), ((Integer) (socialSharingResourceBundle.getObject(
                    "share.pillow.message.connected.timeout"))),
                    ((Integer) (socialSharingResourceBundle.getObject(
                            "share.pillow.message.connected.delay"))),
                    quoteDisplayMessage,
                    true);
        } catch (final ChromeException ce) {
            LOG.logWarning(openLinkingStartFailedMessage, new String[] { "ChromeHeaderBar call failed" },
                "Exception while notifiying start open linking page ", ce);
        }
    }

    private void registerCloseHandler() {
        final ReaderSDK readerSdk = Framework.getService(ReaderSDK.class);
        readerSdk.getRegistry().a(this);
    }

    private void unregisterCloseHandler() {
        final ReaderSDK readerSdk = Framework.getService(ReaderSDK.class);
        readerSdk.getRegistry().unregister(this);
    }

    @Override
    public void bookClosed(final Book book, final boolean arg1) {
        // Clears the message first, then removes the instance from the registry so later book
        // closes no longer reach it.
        clearMessage();
        unregisterCloseHandler();
    }

    /**
     * Get the {@code ChromeHeaderBar} services.
     *
     * @return ChromeHeaderBar service
     */
    protected ChromeHeaderBar getHeaderBar() {
        // Looked up on every call rather than stored. It is protected, so a subclass can supply a
        // different header bar.
        return Framework.getService(ChromeHeaderBar.class);
    }

    /**
     * Remove the status bar message
     */
    protected void clearMessage() {
        final ChromeHeaderBar service = getHeaderBar();

        try {
            // Clears by the booklet's name, the same value passed when the message was shown. A
            // ChromeException is logged, not rethrown.
            service.zA(this.booklet.aPI().getName());
        } catch (final ChromeException ce) {
            LOG.logWarning(shareStopFailedMessage, new String[]{ "ChromeHeaderBar call failed" },
                    "Exception while clearing message ", ce);
        }
    }
}
