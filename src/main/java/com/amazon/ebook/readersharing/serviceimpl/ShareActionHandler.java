/*
 * Turns a share request from the share dialog into a local annotation and an asynchronous post to
 * the sharing service. share first tries to save the shared selection as a highlight and optional
 * note, then closes the dialog, checks that there are networks or content to send, and adds each
 * chosen network to the shared ShareMetadata. It then builds a server caller from that metadata
 * plus the reading percentage from getPercentComplete, and hands the post to the thread pool. The
 * background task reports progress and outcome through a SharingStatusIndicator and records timing
 * and error labels in the perf metrics manager.
 */
package com.amazon.ebook.readersharing.serviceimpl;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.booklet.reader.utils.annotation.AnnotationUtils;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.readersharing.servercalls.AmazonSocialException;
import com.amazon.ebook.readersharing.servercalls.BaseSharingServerCaller;
import com.amazon.ebook.readersharing.servercalls.SharingServerCallerFactory;
import com.amazon.ebook.readersharing.service.MetricsTimer;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.readersharing.service.SharingPerfMetricsManager;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.readersharing.service.protocol.NetworkErrorException;
import com.amazon.ebook.readersharing.service.protocol.SharingProtocolException;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.apps.util.GrokUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

/**
 * Handler class to perform different actions after
 * the share button is clicked.
 */
public class ShareActionHandler {
    /**
     * Reference to the readerSdk
     */
    private final ReaderSDK readerSdk;

    /**
     * Reference to the metadata of the book to be shared
     */
    private final BookMetadata bookMetadata;

    /**
     * The metadata of the content being shared
     */
    private final ShareMetadata shareMetadata;

    /**
     * Instance of logger
     */
    private final static Log LOG = Log.uf("ShareActionHandler");

    /**
     * Each of these log messages has a single "Message" field. The highlight one is used both for
     * a failed local annotation in share and for a failed highlight in addShareAnnotation.
     */
    private static final LogMessage createHighlightErrorMessage = new LogMessage("CreateHighlightError", new String[]{"Message"});

    private static final LogMessage createNoteErrorMessage = new LogMessage("CreateNoteError", new String[]{"Message"});

    private static final LogMessage startPostMessage = new LogMessage("StartPostMessage", new String[]{"Message"});

    private static final LogMessage postMessageSuccessMessage = new LogMessage("PostMessageSuccess", new String[]{"Message"});

    private static final LogMessage addAnnotationMessage = new LogMessage("AddAnnotation", new String[]{"Message"});

    /**
     * This message is logged when unexpected error is thrown during the share action.
     * Check the stack trace for more details about what happened.
     */
    private static final LogMessage unexpectedErrorMessage = new LogMessage("UnexpectedErrorDueToException", new String[]{"request", "exception type", "exception message"});

    /**
     * This message is logged when the share request fails with an {@link AmazonSocialException}.
     * Open up the log to check more details about what happened.
     */
    private static final LogMessage shareFailedMessage = new LogMessage("ShareFailed", new String[]{"request", "exception type", "exception message"});

    /**
     * This message is logged when share message invalid. This failure happens when share mesage not populated.
     */
    private static final LogMessage invalidShareParamsMessage = new LogMessage("InvalidShareParamemeters", new String[] { "Error" });

    /**
     * String code for feed
     */
    private static String feedCdeType = "FEED";

    /**
     * {@link #feedShare} is true when a feed is being shared
     */
    private final boolean feedShare;

    /**
     * Receives the timer and the error label for each "ServicePostShare" call made on the
     * background thread.
     */
    private final SharingPerfMetricsManager perfMetricsManager;
    
    /**
     * Name of the resource bundle, used to load resource
     * bundle for all default text values.
     */
    protected static final String RESOURCE_BUNDLE_NAME = 
        "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    /**
     * Stores the collaborators only and validates nothing, so a null argument surfaces later when
     * share or getPercentComplete uses it.
     */
    public ShareActionHandler(final BookMetadata bookMetadata, final ReaderSDK readerSdk,
            final ShareMetadata shareMetadata, final boolean feedShare,
            final SharingPerfMetricsManager perfMetricsManager) {
        this.bookMetadata = bookMetadata;
        this.readerSdk = readerSdk;
        this.shareMetadata = shareMetadata;
        this.feedShare = feedShare;
        this.perfMetricsManager = perfMetricsManager;
    }

    /**
     * Forwards every argument unchanged to share, so both methods behave identically.
     */
    public void a(final Booklet booklet, final String noteMessage,
            final Action closeAction, final List<SocialNetwork.SocialNetworkType> networks,
            final SocialNetwork.SocialNetworkType networkType, final ShareEntryPointEnum entryPoint) {
        share(booklet, noteMessage, closeAction, networks, networkType, entryPoint);
    }

    /**
     * Start the actual sharing process
     * @param booklet where the shared entry point was clicked
     * @param noteMessage the note text to attach to the shared text
     * @param closeAction - action to perform to close the dialog
     * @param networks - networks to share to
     */
    public void share(final Booklet booklet, final String noteMessage,
            final Action closeAction, final List<SocialNetwork.SocialNetworkType> networks,
            final SocialNetwork.SocialNetworkType networkType, final ShareEntryPointEnum entryPoint) {

        // Any exception from saving the highlight or note is caught and logged here, so a local
        // annotation problem never blocks the post itself.
        try {
            addShareAnnotation(noteMessage);
        } catch (Exception e) {
            LOG.logWarning(createHighlightErrorMessage, new String[] {"Could not create highlight and/or note locally."}, null, e);
        }

        // The dialog is closed before validation, so a share rejected below still leaves the
        // dialog closed and any local highlight already saved.
        closeAction.actionPerformed(null);

        // A non-feed share needs at least one network, while a feed share may pass an empty list,
        // in which case the loop adds nothing. A null list throws NullPointerException here.
        if (networks.size() == 0 && feedShare == false) {
            LOG.a(invalidShareParamsMessage, new String[] {"No Network selected"}, "No network selected to share");
            throw new RuntimeException("No network selected to share");
        } else {
            // Each listed network is converted and added to shareMetadata, which the server caller
            // and the metrics timer read later.
            for (final SocialNetwork.SocialNetworkType networkInList : networks) {
                shareMetadata.addTargetNetwork(SocialSharingAppEnum.fromNetworkType(networkInList));
            }
        }

        // Stays null when shareMetadata holds no shared text, and the check below then passes that
        // null to StringUtil.pU.
        String selectedText = null;
        if (shareMetadata.getSharedText() != null) {
            selectedText = shareMetadata.getSharedText().getText();
            if (Log.beF()) {
                LOG.debug("shareable text: " + selectedText);
            }
        }

        // Only a non-feed share aimed at the lPe network type is checked for content. It is
        // rejected when StringUtil.pU holds for both the selected text and the note, after the
        // annotation attempt and the dialog close above have already happened.
        if (feedShare == false && SocialNetwork.SocialNetworkType.lPe.equals(networkType) &&
                StringUtil.pU(selectedText) && StringUtil.pU(noteMessage)) {
            LOG.a(invalidShareParamsMessage, new String[] {"No share content"}, "No content text and note message to share");
            throw new RuntimeException("No content text and note message to share");
        }

        //Create the server caller that posts the share
        final BaseSharingServerCaller serverCaller =
                (new SharingServerCallerFactory())
                    .a(booklet, readerSdk, shareMetadata, feedShare, getPercentComplete(bookMetadata), networkType);

        //Run the post in ThreadPool
        ThreadPool.getInstance().execute(new Runnable() {
            // Runs on a pool thread, so every outcome, failures included, reaches the user through
            // the indicator and is never thrown back to share's caller.
            public final void run() {
                LOG.logDebug(startPostMessage, new String[] { "Start posting share message." }, null);

                // A new indicator is made for each post and started before any network work. The
                // finally block always ends it with either notifySuccess or notifyFinished.
                SharingStatusIndicator indicator = new SharingStatusIndicator(booklet);
                indicator.notifySharingStarted();
                boolean success = false;
                String errorMessage = null;
                String errorTitle = null;
                SharingProtocolException sharingProtocolException = null;

                // Left null until the connection check passes, so the finally block stops only a
                // timer that was actually started.
                MetricsTimer postMetricsTimer = null;
                try {
                    // If ensureConnection returns false, nothing is thrown and success stays
                    // false. finally then calls notifyFinished with a null title and message, and
                    // the indicator falls back to its bundle's default error text. The timer name
                    // reads the target network from shareMetadata, so a null target there ends in
                    // the generic Exception branch.
                    if (CommunicationUtils.ensureConnection(booklet)) {
                        //Time the service post share call
                        postMetricsTimer =
                                perfMetricsManager.db("ServicePostShare",
                                        shareMetadata.getTargetNetwork().name());
                        // success is set only after amj returns normally. Any exception from amj
                        // skips to a catch block with success still false.
                        serverCaller.amj();
                        success = true;
                        LOG.logDebug(postMessageSuccessMessage, new String[] { "Posting share message is successful." }, null);

                        // Collects the selected networks into a new set, plus the lPe type for
                        // feed shares.
                        Set<SocialNetwork.SocialNetworkType> socialNetworkTypes = new HashSet<SocialNetwork.SocialNetworkType>();

                        socialNetworkTypes.addAll(networks);

                        if (feedShare) {
                            socialNetworkTypes.add(SocialNetwork.SocialNetworkType.lPe);

                            //If we got here, we have successfully shared this document.
                            if (success) {
                                // Reached only for feed shares, after the post has already
                                // succeeded, so this success check always holds here.
                                GrokUtils.bqZ();
                            }
                        }
                    }
                } catch (final AmazonSocialException ae) {
                    // Service errors keep the exception's own title and message for the error
                    // dialog. The exception is wrapped only to get an error label for the metrics
                    // record.
                    errorMessage = ae.getErrorMessage();
                    errorTitle = ae.getTitle();
                    LOG.logWarning(shareFailedMessage, new String[] { "Send share", ae.getClass().getName(), ae.getMessage() },
                        "Sending share request failed", ae);
                    sharingProtocolException = new NetworkErrorException(ae.getMessage(), ae);
                    perfMetricsManager.recordError("ServicePostShare", sharingProtocolException.getErrorLabel());
                } catch (Exception e) {
                    LOG.logWarning(unexpectedErrorMessage, new String[] { "Send share", e.getClass().getName(), e.getMessage() },
                            "Sending share request failed", e);
                    sharingProtocolException = new NetworkErrorException(e.getMessage(), e);
                    perfMetricsManager.recordError("ServicePostShare", sharingProtocolException.getErrorLabel());
                } finally {
                    // Stops the timer on success and failure alike, so failed posts are timed too.
                    if (postMetricsTimer != null) {
                    	postMetricsTimer.stop();
                    }
                    // notifyFinished is passed true, so every failed post, a missing connection
                    // included, shows an error dialog.
                    if (success) {
                        indicator.notifySuccess(null);
                    } else {
                        indicator.notifyFinished(true, errorTitle, errorMessage);
                    }
                }
            }
        }, "SharingRunnable");
    }

    /**
     * Saves the shared selection locally as a highlight, then an optional note over its last word.
     * Nothing is added for feeds or when there is no shared text. When AnnotationUtils.a returns
     * non-null for the selection bounds, neither a highlight nor a note is created.
     */
    private void addShareAnnotation(String noteMessage) {
        // No annotations for feeds
        if (StringUtil.equalsNullSafe(bookMetadata.getCdeType(), feedCdeType)) {
            return;
        }

        LOG.logDebug(addAnnotationMessage, new String[]{"Add share message as annotation."}, null);

        // The annotation manager is fetched before the shared-text check and serves both the
        // lookup and the creation calls below.
        AnnotationManager annotationManager = this.readerSdk.getContentSDK().getAnnotationManager();
        if (shareMetadata.getSharedText() != null) {
            SharedText sharedText = shareMetadata.getSharedText();

            // Highlight the shared text if there is no existing highlight
            boolean hasHighlight = AnnotationUtils.a(readerSdk, annotationManager, sharedText.getSelectionStartPosition(), sharedText.getSelectionEndPosition()) != null;
            if (!hasHighlight) {
                try {
                    // The metadata is tagged with the Share entry point before the Highlight call.
                    // An exception from either is logged here, and the return also skips the note.
                    AnnotationMetadata annotationMetadata = buildAnnotationMetadata(sharedText);
                    Highlight.a(readerSdk, annotationManager, sharedText.getSelectionStartPosition(), sharedText.getSelectionEndPosition(), annotationMetadata, false);
                } catch (Exception e) {
                    LOG.logWarning(createHighlightErrorMessage, new String[] {"Could not create highlight."}, null, e);
                    return;
                }

                // Get position of last word to attach note to
                WordIterator iterator = this.readerSdk.getCurrentBook().a(sharedText.getSelectionStartPosition());
                // Starts at the selection start, so a selection with no word before its end
                // position still gets a note position.
                Position notePosition = sharedText.getSelectionStartPosition();

                // Walks the words and keeps the dsz of the last word whose dsz lies before the
                // selection end. Example: for dsz values 10, 15 and 20 with an end of 20,
                // notePosition becomes 10, then 15, and the loop stops at 20, leaving 15.
                while (iterator.hasNext()) {
                    WordEntry wordEntry = iterator.next();
                    if (wordEntry.dsz.compareTo(sharedText.getSelectionEndPosition()) >= 0) {
                        break;
                    }
                    notePosition = wordEntry.dsz;
                }

                // A note is attempted only when StringUtil.vI holds for noteMessage. It runs from
                // notePosition to the selection end and passes sharedText.getAnnotationMetadata().
                // That is the same tagged object when it existed, but still null when
                // buildAnnotationMetadata had to create a fresh one.
                if (StringUtil.vI(noteMessage)) {
                    try {
                    // Only AnnotationException is caught here. Any other exception propagates to
                    // share, where it is logged with the highlight error message.
                    AnnotationUtils.a(readerSdk, annotationManager, noteMessage, notePosition,
                            sharedText.getSelectionEndPosition(), sharedText.getAnnotationMetadata());
                    } catch (AnnotationException e) {
                        LOG.logWarning(createNoteErrorMessage, new String[] {"Could not create Note."}, null, e);
                    }
                }
            }
        }
    }

    /**
     * When the shared text already has metadata, that very object is tagged and returned, so the
     * Share tag is visible through sharedText too. Otherwise a new instance is tagged and returned
     * without being stored back.
     */
    static AnnotationMetadata buildAnnotationMetadata(SharedText sharedText) {
        AnnotationMetadata result = sharedText.getAnnotationMetadata();
        if (result == null) {
            result = new AnnotationMetadata();
        }

        // Tag the annotation as created by sharing
        result.setActionEntryPoint("Share");
        return result;
    }

    /**
     * Returns the book completion percentage.
     * @return the book completion percentage
     */
    public int getPercentComplete(BookMetadata bookMetadata) {
        // With no current book, the percentage comes from the catalog entry for the book's ASIN
        // and type, rounded to a whole number. Otherwise it is computed from the viewport.
        if (this.readerSdk.getCurrentBook() == null) {
            // Fall back to the rounded percent finished from the catalog
            return Math.round(CatalogEntryFactory
                              .a(
                                 Framework.getService(CatalogService.class),
                                 bookMetadata.getASIN(),
                                 new String[] { bookMetadata.getCdeType() },
                                 null,
                                 false).getPercentFinished());
        } else {
            Viewport viewport = this.readerSdk.getBookNavigator().getViewport();
            Validate.requireNonNull(viewport);
            // With no next page, the book counts as finished and 100 is returned without reading
            // the viewport position.
            if (!this.readerSdk.getBookNavigator().hasNextPage()) {
                return 100;
            }
            // Both the viewport and its position go through Validate.requireNonNull before they
            // are used.
            Position position = viewport.mv();
            Validate.requireNonNull(position);

            // Scales avF by 100 and rounds half up. For example, a value of 0.125 gives 12.5 and
            // returns 13.
            return (int) Math.round(position.avF() * 100.0D);
        }
    }
}
