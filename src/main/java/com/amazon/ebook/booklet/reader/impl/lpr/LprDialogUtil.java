package com.amazon.ebook.booklet.reader.impl.lpr;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.reader.impl.LastPageReadProvider;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.annotation.AnnotationSync;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprSheetMetrics;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MrprSheetModelState;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.position.PositionManager;
import com.amazon.ebook.booklet.reader.sdk.position.PositionType;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.utils.TextUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.util.unicode.TimeZoneUtil;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.apps.util.ComponentUtils;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.fastmetrics.FastMetricsUtils;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.util.MetricsPublisherUtils;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;

import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

/**
 * Utility class for displaying the last page read dialog
 */
public class LprDialogUtil {

    /**
     * Logger
     */
    private static final Log LOG = Log.getLogger("LprDialogUtil");

    /**
     * Name of LPR string resources
     */
    private static final String bundleName = "com.amazon.ebook.booklet.reader.resources.LprResources";

    /**
     * Log message that includes why locations are being used for positions
     */
    private static final LogMessage usingLocationsLogMessage = new LogMessage("LprUsingLocations",
            new String[] { "reason" });

    /**
     * The currently active dialog
     */
    private static SyncDialog activeDialog ;

    /**
     * Data publisher to be used across the multiple possible dialog options.
     */
    private static LprDataPublisher dataPublisher ;

    private LprDialogUtil() {
    }

    /**
     * Returns the updated LPR for the book, if one exists
     * 
     * @throws CommunicationException
     */
    private static UpdatedLpr fetchUpdatedLpr(ReaderSDK sdk, LprType type) throws CommunicationException {

        // Fails fast on a null SDK, because every step below dereferences it.
        if (sdk == null) {
            throw new IllegalArgumentException("ReaderSDK cannot be null");
        }

        Booklet booklet = (Booklet) sdk.getBooklet();

        // With wireless off, the user is shown the wireless-off dialog and null is returned. The
        // caller then treats this like an empty result instead of a communication failure.
        if (!CommunicationUtils.isWirelessEnabled(booklet)) {
            ComponentUtils.showWirelessOffDialog(booklet.getContext().getName());
            return null;
        }

        // Wireless on but no link is a communication failure; the caller reports a sync error
        // rather than showing a result dialog.
        if (!CommunicationUtils.hasConnection(booklet)) {
            throw new CommunicationException("No connection available");
        }

        BookMetadata bookMetadata = sdk.getCurrentBook().getMetadata();
        LprJournal journal = LprUtil.loadJournal(bookMetadata.getCdeKey(), bookMetadata.getCdeType(),
                bookMetadata.getGUID());

        // The local journal entry for this type (furthest or most recent) goes with the request,
        // so the server response can be compared with what this device has recorded.
        return LprUtil.requestUpdatedLpr(sdk, sdk.getCurrentBook(), type.selectEntry(journal));

    }

    /**
     * Shows the sync dialog unless one is already showing.
     */
    public static void showSyncDialog(final ReaderSDK sdk, final LprType type) {

        // Only one sync dialog at a time. A repeated tap while one is showing is ignored, because
        // constructing SyncDialog posts it and starts a fetch.
        if (activeDialog == null || !activeDialog.isShowing()) {
            activeDialog = new SyncDialog(sdk, type, ((BookletContext)sdk.getBookletContext()).getName());
        }
    }

    /**
     * Handles the UpdatedLpr. It goes to the UpdatedLpr in the book.
     * 
     * @param sdk
     *            ReaderSDK
     * @param type
     *            type of the last page read
     * @param lpr
     *            UpdatedLpr to be handled
     * @param prompt
     *            true if this method should display a dialog if the last page read could not be
     *            retrieved from the server or is not ahead of the reader.
     * @param furthestPage
     *            reader's furthest page read position when retrieving the updated lpr.
     */
    public static void handleUpdatedLpr(ReaderSDK sdk, LprType type, final UpdatedLpr lpr, boolean prompt, final Position furthestPage) {

        if (sdk == null) {
            throw new IllegalArgumentException("ReaderSDK cannot be null");
        }

        ResourceBundle bundle;
        Position savedPosition = sdk.getNavigator().getCurrentPosition();
        // -1 means no dialog answer. Navigation happens only on 0; reaction 2 only ends the sync
        // scope.
        int reaction = -1;
        final String syncTag = "Sync" + type.name().toUpperCase();
        // A null lpr means nothing was retrieved; the user is told only when prompt is set.
        if (lpr == null) {
            if (prompt) {
                bundle = ResourceBundle.getBundle(bundleName);
                ConfirmationDialog.showDialog(((BookletContext) sdk.getBookletContext()).getName(),
                        MessageFormat.format(bundle.getString("dialog.no.perform.empty.message"),
                                new String[] { type.name() }),
                        bundle.getString("dialog.no.perform.sync.title"),
                        4, "UnableToRetrieveFurthestLocationRead");
                MetricsPublisherUtils.publishPerformAction("ereader_sync_metrics", 0,
                        "sync_cx_context",
                        "unable_to_retrieve_fpr");
            }
        }
        // if the new LPR is not further than either the current
        // position or the furthest page read, don't prompt the user to go to a less or
        // equally as far as they've read or are currently
        else {
            // The server position must be ahead of both the furthest page read and the current
            // position before the user is offered a jump.
            boolean shouldSync = type.isAhead(lpr, furthestPage);
            if (shouldSync && type.isAhead(lpr, savedPosition)) {
                // Created lazily and kept static. The goto and sync events below depend on this.
                if (dataPublisher == null) {
                    dataPublisher = new LprDataPublisher(sdk);
                }
                // A null device name skips the dialog and acts as if OK were pressed, so the goto
                // below runs directly.
                if (lpr.getDeviceName() == null) { // it's already at lpr return OK pressed
                    reaction = 0;
                } else {
                    dataPublisher.publishShowContextEvent(type);

                    bundle = ResourceBundle.getBundle(bundleName);
                    LOG.info("Showing updatedLPR dialog for pos - " + lpr.getPosition());
                    long start = 0;
                    // For MRPR only, the time around the blocking dialog is recorded as sheet
                    // latency and usage; start stays 0 for other types.
                    if (LprType.MRPR.equals(type)) {
                        start = System.currentTimeMillis();
                        LprHandler.recordSheetLatency(start);
                    }
                    reaction = ConfirmationDialog.showDialog(
                            ((BookletContext) sdk.getBookletContext()).getName(),
                            buildDialogMessage(sdk, type, lpr, savedPosition),
                            MessageFormat.format(bundle.getString("dialog.perform.sync.title"),
                                    new String[] { type.name() }), 1,
                            "GoToSyncLocation");
                    if (LprType.MRPR.equals(type)) {
                        long stop = System.currentTimeMillis();
                        LprHandler.recordSheetUsage(start, stop);
                        MrprSheetMetrics.recordAction("mrpr_dialog_dimiss",
                                (reaction == 0) ? MrprSheetModelState.AT_MRPR
                                        : MrprSheetModelState.AT_LOCAL, 0);
                    } else if (LprType.FPR.equals(type)) {
                        MetricsPublisherUtils.publishPerformAction("ereader_sync_metrics", 0,
                                "sync_cx_context",
                                (reaction == 0) ? "accept_fpr"
                                        : "reject_fpr");
                    }
                    DeviceMetricsCapture.capture("RdrSync", String.format("%s:%s", syncTag, (reaction == 0) ? "Sync" : "Cancel"), 1, false);
                }
            } else {
                // The server position is not ahead; with prompt set, the user is told they are
                // already at or past it.
                if (prompt) {
                    bundle = ResourceBundle.getBundle(bundleName);
                    ConfirmationDialog.showDialog(((BookletContext) sdk.getBookletContext()).getName(),
                            MessageFormat.format(bundle.getString("dialog.no.perform.sync.message"),
                            new String[] { type.name() }),
                            bundle.getString("dialog.no.perform.sync.title"),
                            0, "AlreadyAtFurthestReadLocation");
                    MetricsPublisherUtils.publishPerformAction("ereader_sync_metrics", 0,
                            "sync_cx_context",
                            "already_at_fpr");
                    DeviceMetricsCapture.capture("RdrSync", String.format("%s:%s", syncTag, "OK"), 1, false);
                }
            }
        }
        // This path runs only when the dialog answer was 0 or 2, both of which require the branch
        // above that created dataPublisher.
        if (lpr != null) {
            if (reaction == 0) {
                dataPublisher.publishGotoEvent(type);

                // if embedded page navigation is shown, hide it.
                sdk.getReaderUI().getActiveView().hideEmbeddedNavigation();
                // Embedded navigation is hidden before the jump, and the page is shown and
                // refreshed after it, so the new page is visible in split-screen mode.
                sdk.getNavigator().goTo(lpr.getPosition());
                // Make sure to show the page that was navigated to if in split screen mode.
                sdk.getReaderUI().showCurrentPage(true, 0);
                sdk.getReaderUI().refresh();

                dataPublisher.publishSyncEvent(type);
            } else if (reaction == 2) {
                dataPublisher.publishSyncEvent(type);
            }
        } else {
            LOG.error("UpdatedLpr was removed from State since dialog was posted!");
        }
    }

    /**
     * Builds the message of the sync confirmation dialog for displaying lpr information.
     * 
     * @param sdk
     *            ReaderSDK
     * @param type
     *            type of the last page read
     * @param lpr
     *            Lpr
     * @param savedPosition
     *            The User's current position in the book.
     * @return String message
     */
    static private String buildDialogMessage(ReaderSDK sdk, LprType type, final UpdatedLpr lpr,
            final Position savedPosition) {
        // Location strings are the default description. They are replaced with page labels only
        // when both labels exist, are of the same kind and differ.
        String userCurrentDescription = savedPosition.getUIString();
        String furthestPageDescription = lpr.getPosition().getUIString();

        String deviceNameForLpr = lpr.getDeviceName();
        Date when = new Date(lpr.getTime());
        final String relativeDayLabel = getRelativeDayLabel(lpr, new Date());

        /*
         * by default, use the message with location option and change it later if page numbers are
         * available.
         */
        StringBuffer messageKey = new StringBuffer("dialog.perform.sync.message");

        // if device name string is empty, then use the no device dialog
        if (deviceNameForLpr.length() == 0) {
            // An empty device name selects the ".nodevice" message variant. A null name never
            // reaches here, because handleUpdatedLpr skips the dialog in that case.
            messageKey.append(".nodevice");
        }

        PositionManager positionManager = sdk.getPositionManager();
        final boolean pageNumbersEnabled = isPageNumbersEnabled(sdk);
        // Locations are used when page numbers are hidden, or when the position manager itself
        // reports LOCATION positions.
        if (!pageNumbersEnabled || !(positionManager.getPositionType() != PositionType.LOCATION)) {

            LOG.infoEvent(usingLocationsLogMessage, new String[] { "PageNumbersUnsupported" }, "Using locations due to absence of page numbers");

            messageKey.append(".location");
            // params[4] and params[6] both hold the same Date. formatSyncMessage overwrites them
            // with the time string and the date string, so their order must match the bundle
            // patterns.
            final Object[] params = new Object[] { type.name(), userCurrentDescription,
                    furthestPageDescription, deviceNameForLpr, when, relativeDayLabel, when };
            return formatSyncMessage(messageKey.toString(), params, getLprTimeZone(lpr));
        } else {
            PageNumberManager pageNumberManager = sdk.getPageNumberManager();
            String savedPageNumber = pageNumberManager
                    .getPageLabel((ByteOffsetBasedPosition) savedPosition);
            String furthestPageNumber = pageNumberManager
                    .getPageLabel((ByteOffsetBasedPosition) lpr.getPosition());

            if (StringUtil.isEmpty(savedPageNumber)
                    || StringUtil.isEmpty(furthestPageNumber)) {
                LOG.infoEvent(usingLocationsLogMessage, new String[] { "EmptyPositionLabels" }, "Using locations due to empty position labels");

                userCurrentDescription = savedPosition.getUIString();
                furthestPageDescription = lpr.getPosition().getUIString();

                messageKey.append(".location");
                final Object[] params = new Object[] { type.name(), userCurrentDescription,
                        furthestPageDescription, deviceNameForLpr, when, relativeDayLabel,
                        when };
                return formatSyncMessage(messageKey.toString(), params, getLprTimeZone(lpr));
            }

            // One label is a roman numeral and the other is not (for example "xii" and "5"), so
            // the two page numbers cannot be compared meaningfully.
            if (TextUtils.isRomanNumeral(savedPageNumber) != TextUtils
                    .isRomanNumeral(furthestPageNumber)) { // different type, must use Locations
                LOG.infoEvent(usingLocationsLogMessage, new String[] { "MixedDigitsAndRomanNumerals" }, "Using locations due to having mixed digits and roman numerals");

                userCurrentDescription = savedPosition.getUIString();
                furthestPageDescription = lpr.getPosition().getUIString();

                messageKey.append(".location");
                final Object[] params = new Object[] { type.name(), userCurrentDescription,
                        furthestPageDescription, deviceNameForLpr, when, relativeDayLabel,
                        when };
                return formatSyncMessage(messageKey.toString(), params, getLprTimeZone(lpr));
            } else if (savedPageNumber.equals(furthestPageNumber)) { // labels are the same, so
                // use Locations
                LOG.infoEvent(usingLocationsLogMessage, new String[] { "SameLabels" }, "Using locations due to labels being the same");

                userCurrentDescription = savedPosition.getUIString();
                furthestPageDescription = lpr.getPosition().getUIString();

                messageKey.append(".location");
                final Object[] params = new Object[] { type.name(), userCurrentDescription,
                        furthestPageDescription, deviceNameForLpr, when, relativeDayLabel,
                        when };
                return formatSyncMessage(messageKey.toString(), params, getLprTimeZone(lpr));
            } else {
                // user has page numbers enabled, positions come from same source, just use page
                // numbers
                userCurrentDescription = savedPageNumber;
                furthestPageDescription = furthestPageNumber;

                messageKey.append(".page");
                final Object[] params = new Object[] { type.name(), userCurrentDescription,
                        furthestPageDescription, deviceNameForLpr, when, relativeDayLabel,
                        when };
                return formatSyncMessage(messageKey.toString(), params, getLprTimeZone(lpr));
            }
        }
    }

    /**
     * Formats slots 4 and 6 in the sender's time zone, then fills the resource message. The params
     * array is changed in place.
     */
    private static String formatSyncMessage(String messageKey, Object[] params, TimeZone timeZone) {
        final ResourceBundle bundle = ResourceBundle.getBundle(bundleName);

        // need to explicitly set the time zone of the last page read so the time printed in the
        // Sync dialog message is in the correct time zone
        final DateFormat udf = (DateFormat) bundle.getObject("dialog.sync.time.format");
        // The formatter comes from the bundle and its time zone is set on each call, so the time
        // is shown as it was on the device that saved the position.
        udf.setTimeZone(timeZone);
        params[4] = udf.format((Date) params[4]);

        final DateFormat ddf = (DateFormat) bundle.getObject("dialog.sync.date.format");
        ddf.setTimeZone(timeZone);
        params[6] = ddf.format((Date) params[6]);

        return MessageFormat
                .format(bundle.getString(messageKey), params);
    }


    /*
     * Backup needs to be on to sync annotations
     */
    public static void showBackupRequiredDialog(final ReaderSDK sdk, final LprType type) {
        if (sdk == null) {
            LOG.error("ReaderSDK cannot be null, doing nothing");
            return;
        }

        try {
            // The dialog is posted through sdk.invokeLater, so callers on any thread can show it.
            // Failures are only logged.
            sdk.invokeLater(new Runnable() {
                @Override
                public void run() {
                    ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
                    ConfirmationDialog.showDialog(((BookletContext) sdk.getBookletContext()).getName(),
                            MessageFormat.format(
                                    bundle.getString("dialog.no.annotation.backup.message"),
                                    new String[] { type.name() }),
                            bundle.getString("dialog.no.annotation.backup.title"),
                            4, "ToSyncFPRAnnotationsBackupMustBeTurnedOn");
                }
            });
        } catch (Exception e) {
            LOG.errorEvent(Log.EXCEPTION, null, "", e);
        }
    }

    private static boolean isPageNumbersEnabled(ReaderSDK sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException("ReaderSDK cannot be null");
        }
        // Casts to ReaderSDKImpl; any other ReaderSDK implementation would throw
        // ClassCastException here.
        BookController controller = ((ReaderSDKImpl) sdk).getBookController();
        if (controller == null) {
            LOG.error("BookController is null, returning false!");
            return false;
        }
        return controller.getReaderSettings().arePageNumbersShown();
    }

    /*
     * Returns "yesterday", "today" or "other" depending upon the difference
     * between the last page read date and the given current date.
     */
    private static String getRelativeDayLabel(UpdatedLpr lpr, Date currentDate) {
        // Compares Julian day numbers in the default calendar zone. A difference of -1 is
        // yesterday and 0 is today; future dates and older dates both give "other".
        final Calendar cal = Calendar.getInstance();

        /* Get the current date. */
        cal.setTime(currentDate);
        final int today = cal.get(Calendar.JULIAN_DAY);

        /* Get the last page read date. */
        cal.setTime(new Date(lpr.getTime()));
        final int daysAgo = cal.get(Calendar.JULIAN_DAY) - today;

        switch (daysAgo) {
        case -1:
            return "yesterday";
        case 0:
            return "today";
        default:
            return "other";
        }
    }

    private static TimeZone getLprTimeZone(UpdatedLpr lpr) {
        // The offset is in minutes, for example -300 becomes -18,000,000 ms. The long multiplier
        // keeps large offsets from overflowing int.
        final long localTimeInMs = lpr.getTimeZoneOffset() * 60L * 1000; // convert offset in minutes to offset in
        // milli seconds
        return TimeZone.getTimeZone(TimeZoneUtil.a(localTimeInMs, false));
    }

    /**
     * The enabled state is set once on creation; later changes in the view or sync availability
     * need another updateEnabledState call.
     */
    public static ReaderAction createSyncAction(ReaderSDK sdk, LprType type, String name) {
        LprAction result = new LprAction(sdk, type, name);
        result.updateEnabledState();
        return result;
    }

    public static class LprAction extends ReaderAction {
        private final ReaderSDK sdk;
        private final LprType lprType;

        public LprAction(ReaderSDK sdk, LprType type, String name) {
            super(name);
            this.sdk = sdk;
            lprType = type;
            putValue("lab126TestID", "Lpr_Action");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The pending sync timer is cancelled first, so a manual sync does not race with it.
            LprHandler.cancelTimer();

            DeviceMetricsCapture.capture("RdrSync", "FurthestPageReadButtonPressed", 1, false);
            FastMetricsUtils.record("tapSync", "Reader", "Tap", "null");

            // Annotation backup is required for sync. Without it, only an explanation dialog is
            // shown.
            if (ReaderUtils.isAnnotationBackupEnabled()) {
                LprDialogUtil.showSyncDialog(sdk, lprType);
            } else {
                LprDialogUtil.showBackupRequiredDialog(sdk, lprType);
            }
        }

        @Override
        public int getPriority() {
            return 3007;
        }

        public int getType() {
            return 130;
        }

        /**
         * The Sync action is enabled only when no reader UI overlay is displayed and syncing is
         * available for the current book.
         */
        public void updateEnabledState() {
            ReaderUI readerUI = sdk.getReaderUI();
            
            // only enable if not currently displaying a reader UI overlay
            setEnabled(readerUI.getActiveView() == readerUI.getBookView()
                    && LprUtil.isSyncAvailable((Booklet) sdk.getBooklet(), sdk.getCurrentBook()));
        }
    }

    /**
     * Thrown in a NonFatal way when the LPR server could not be communicated with.
     */
    public static class SyncLprException extends ReaderException {

        public SyncLprException() {
            super(SYNC_FAILED);
        }

        /**
         *
         * @param cause
         *            reason for the failure
         */
        public SyncLprException(String cause) {
            super(SYNC_FAILED, cause);
        }
    }

    /***
     * This dialog displays a simple 'fetching' message with a "Close" button.
     */
    private static class SyncDialog extends ConfirmationDialog {
        private final ReaderSDK sdk;
        private boolean dismissed;
        private boolean lprFetchDone;

        public SyncDialog(final ReaderSDK sdk, final LprType type, final String targetComponentName) {
            super(targetComponentName);
            this.sdk = sdk;
            dismissed = false;
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
            setTitleBarEnabled(true);
            String action = "dialog.perform.sync.title";
            setTitle(MessageFormat.format(bundle.getString(action), new String[] { type.name() }));
            final String waitingMessageBundleKey = "dialog.perform.sync.waiting";
            setMessage(MessageFormat.format(bundle.getString(waitingMessageBundleKey), new String[] { type.name() }));
            // Add close action
            getCommandBar().add(new CloseAction(bundle.getString("dialog.close.button.label")));
            setDialogBounds(getPreferredDialogBounds());
            // Post dialog but do not prompt
            postDialog(false);
            // Fetch the lpr in a background thread
            fetchLprInBackground(type);
            //Schedule an uploadCurrentState task to run once fetchLprInBackground is done.
            scheduleUploadAfterFetch();
        }

        /**
         * A pool thread polls lprFetchDone every 500 ms and uploads local state only after the
         * fetch and its dialog handling finish. The flag is not volatile, and an unchecked
         * exception in the fetch would leave this loop running.
         */
        private void scheduleUploadAfterFetch() {
            ThreadPool.getInstance().execute(
                    () -> {
                        while (!lprFetchDone) {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                LOG.error("Thread interrupt while waiting for invokeLPR finish");
                            }
                        }
                        uploadCurrentState();
                    },
                    "invokeUploadCurrentState");
        }

        /**
         * Uploads this device's LPR and the annotation journal once the fetch path is done. Each
         * missing component is logged and skipped on its own.
         */
        private void uploadCurrentState() {
            LastPageReadProvider lprProvider = (LastPageReadProvider) sdk.getComponent("Last Page Reader Provider");
            if (lprProvider == null) {
                LOG.error("Unable to get LastPageReadProvider, LPR are not synced");
            } else {
                lprProvider.uploadLpr(sdk.getCurrentBook());
            }

            AnnotationSync annotationSync = (AnnotationSync) sdk.getComponent(AnnotationSync.class
                    .getName());
            if (annotationSync == null) {
                LOG.error("Unable to get AnnotationSync, Journal not uploaded.");
            } else {
                annotationSync.onBookClosed(sdk.getCurrentBook());
            }
        }


        /**
         * Retrieve LPR in background thread. If it could not be retrieved, then report a sync
         * error. Otherwise, it closes the currently opened dialog; and shows update lpr dialog.
         *
         */
        private void fetchLprInBackground(final LprType type) {
            // Reset before the fetch thread starts, so the polling thread waits for this fetch.
            lprFetchDone = false;
            // Get the furthest page read in background
            ThreadPool.getInstance().execute(new Runnable() {

                @Override
                public void run() {
                    UpdatedLpr lpr = null;
                    try {

                        lpr = fetchUpdatedLpr(sdk, type);
                        LOG.info("Successfully retrieved Lpr from server");
                        // Close dialog only if LPR was fetched.
                        closeDialog();
                        // Stop timer
                        LprHandler.cancelTimer();
                        final UpdatedLpr fetchedLpr = lpr;
                        // Get back on iris thread before we do anything with the booklet.
                        sdk.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // If the user pressed Close during the fetch, the result is
                                    // dropped silently.
                                    if (!dismissed) {
                                        handleUpdatedLpr(sdk, type, fetchedLpr, true, sdk.getNavigator().getFurthestPageRead()
                                                .getPosition());
                                    }
                                } finally {
                                    // Set in finally, so the upload still runs if handling throws.
                                    // On the success path it is set only here, on the UI thread.
                                    lprFetchDone = true;
                                }
                            }
                        });

                    } catch (CommunicationException e) {

                        closeDialog();
                        LOG.info("Failed to retrieve Lpr from server");
                        sdk.reportError(new SyncLprException());
                        // On failure lprFetchDone is set at once, so the upload still runs after
                        // the error is reported.
                        lprFetchDone = true;
                    }
                }

            }, "InvokeLpr");
        }

        private class CloseAction extends AbstractAction {

            /**
             * Constructs an Close action.
             */
            public CloseAction(String label) {
                super(label);

                setEnabled(true); // always enabled
            }

            /**
             * Invoked when the user selects the Close action.
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                // Set before closing, so a fetch that completes later skips handleUpdatedLpr.
                dismissed = true;
                // Hide Close Dialog
                closeDialog();
            }
        }
    }
}
