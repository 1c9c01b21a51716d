package com.amazon.ebook.booklet.reader.plugin.common.ui.controllers;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.reader.plugin.common.ui.tutorial.TutorialUtil;
import com.amazon.ebook.booklet.reader.plugin.common.ui.widgets.GoodreadsShelfWidget;
import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsPluginController;
import com.amazon.ebook.booklet.reader.plugin.ea.common.goodreads.GoodreadsMetadata;
import com.amazon.ebook.booklet.reader.plugin.ea.common.goodreads.GoodreadsShelfManager;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.SubtleJITRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.util.GoodreadsUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.util.UserPreferencesUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog.SelectShelfDialog;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog.UpdatingDialog;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.GoodreadsShelf;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.ramp.utils.RAMPUtils;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.apps.util.wireless.EnsureConnectionHandler;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.net.Wireless;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.json.simple.JSONObject;

/**
 * Encapsulates goodreads shelving dialogs and row items
 */
public abstract class GoodreadsShelfController {

    private final static Log LOG = Log.getLogger("GoodreadsShelfController");

    /**
     * App ID
     */
    protected final String appId;

    /** Default shelf to apply if no shelf specified */
    protected static final String DEFAULT_SHELF = "none";

    /**
     * Widget
     */
    protected final GoodreadsShelfWidget widget;

    /**
     * Widget context
     */
    protected final Context context;

    /**
     * Whether the view is enabled.
     */
    protected final boolean enabled;

    /**
     * User preferences
     */
    protected final UserPreferences userPreferences;

    /**
     * Resource loader
     */
    protected final ResourceLoader resourceLoader;

    /**
     * Book ASIN
     */
    protected final String asin;

    /**
     * Goodreads shelving
     */
    protected final GoodreadsShelfManager shelfManager;

    /*
     * True if book is sensitive
     */
    protected final boolean isSensitive;

    /** Snapshot of whether the connection was not WiFi at construction time */
    protected final boolean notWifi;

    /** Updating dialog, visible while setShelf call in progress */
    protected UpdatingDialog updatingDialog;

    /**
     * Whether there is an in-progress network request for adding or removing this book from a shelf.
     */
    protected boolean pending = false;

    /**
     * Whether there was a failed network request for adding or removing this book from a shelf.
     */
    protected boolean failed = false;

    /**
     * Constructor
     *
     * @param appId
     * @param widget
     * @param dataPoint data point from metadata manager (may be null)
     * @param shelfManager GoodreadsShelfManager
     * @param enabled view enabled
     */
    public GoodreadsShelfController(String appId,
                                    GoodreadsShelfWidget widget,
                                    JSONObject dataPoint,
                                    GoodreadsShelfManager shelfManager,
                                    boolean enabled) {
        this.appId = appId;
        this.widget = widget;


        this.context = widget.getContext();

        // If the data point is null, use default values.
        if (dataPoint == null) {
            dataPoint = new JSONObject();
            dataPoint.put("is_sensitive", true);
            dataPoint.put("shelves", Collections.singletonList(DEFAULT_SHELF));
            // The default data point takes the ASIN from the open book. A supplied data point
            // without an "asin" entry leaves the field null.
            dataPoint.put("asin", context.getBook().getMetadata().getASIN());
        }

        Boolean isSensitive = (Boolean)dataPoint.get("is_sensitive");
        // A missing flag counts as sensitive, so only an explicit false marks the book as not
        // sensitive. The default data point also sets it to true.
        this.isSensitive = isSensitive == null || isSensitive;

        this.asin = (String)dataPoint.get("asin");

        this.shelfManager = shelfManager;
        this.userPreferences = UserPreferencesUtil.getUserPreferences();
        this.enabled = enabled;

        this.resourceLoader = context.getResourceLoader();
        // This is fixed at construction. setAutoShelving compares it with a fresh isNotWifi()
        // result to see whether the connection type changed in between.
        this.notWifi = isNotWifi();
    }

    private static boolean isRampEnabled() {
        return RAMPUtils.isRampEnabled();
    }

    /**
     * Show goodreads widget if certain conditions are met
     */
    public static boolean isGoodreadsEnabled() {
        return isRampEnabled() && GoodreadsUtil.isGoodreadsUser();
    }

    /** Auto-shelving is offered where the social reading widget is (see isGoodreadsEnabled). */
    public static boolean isAutoShelvingEnabled() {
        return isGoodreadsEnabled();
    }

    /**
     * Whether auto-shelving is active for this book
     */
    public abstract boolean isAutoShelvingActive();

    /**
     * Whether book is sensitive
     */
    public boolean isSensitive() {
        return isSensitive;
    }

    /**
     * Whether goodreads shelf functionality is supported
     */
    public abstract boolean isShelfSupported();

    protected abstract void applyShelf(GoodreadsShelf shelf);

    public abstract Map getShelfAttributes();

    /**
     * Brings up an ok/cancel warning dialog
     * @return depending on user selection
     */
    public boolean showWarning(String msg, String buttonPositive, String buttonNegative) {
        String title = ResourceLoader.getString("dialog.error.goodreads.warning.title");

        String[] buttonNames = new String[]{buttonNegative, buttonPositive};

        // The metrics params are built separately for enter and exit. Each reflects the toggle and
        // shelf state at that moment.
        ReadingStreams.enterContext("AnyActionsWarningAlert", buildMetricsParams());
        int selection = ConfirmationDialog.showDialog(appId, msg, title, buttonNames);
        ReadingStreams.exitContext("AnyActionsWarningAlert", buildMetricsParams());
        // The negative button is placed first, so index 0 means cancel. -1 (the dialog closed
        // without a choice) is also treated as cancel. Any other index confirms.
        return !(selection == 0 || selection == -1);
    }

    /**
     * Get current shelf
     *
     * @return  current GoodreadsShelf representing this book
     */
    public GoodreadsShelf getCurrentShelf() {
        return this.shelfManager.getLocalShelfStatus(context.getBook());
    }

    /**
     * Sets the current shelf to shelf.
     */
    public void updateShelf(GoodreadsShelf shelf) {
        // Set waiting while we're waiting for the server to respond
        widget.setToggleEnabled(false);

        String updatingShelf = ResourceLoader.getString("dialog.updatingshelf.title");

        updatingDialog = new UpdatingDialog(appId, resourceLoader, updatingShelf, getDialogHeight());
        updatingDialog.postDialog();
        // The server request starts before applyShelf runs. The listener closes updatingDialog, so
        // the dialog must already be assigned here or it would stay open.
        setShelfOnServer(shelf);
        applyShelf(shelf);
    }

    public void updateShelfView(GoodreadsShelf shelf, boolean setOnServer) {
        widget.setShelf(shelf);
        if (setOnServer) {
            // Only the toggle is disabled here. The widget has already shown the new shelf before
            // any server call completes.
            widget.setToggleEnabled(false);
        }
    }

    private List<GoodreadsShelf> getShelfOptions() {
        List<GoodreadsShelf> options = new ArrayList<>();
        options.add(GoodreadsShelf.TO_READ);
        options.add(GoodreadsShelf.CURRENTLY_READING);
        options.add(GoodreadsShelf.READ);
        GoodreadsShelf currentShelf = getCurrentShelf();
        // A custom (non-default) current shelf is listed between the standard shelves and NONE.
        // This keeps it selectable and adds one row to the dialog height.
        if (currentShelf != null && !currentShelf.isDefault()) {
            options.add(currentShelf);
        }
        options.add(GoodreadsShelf.NONE);
        return options;
    }

    /**
     * Gets the height of the shelf chooser dialog.
     *
     * @return height of the dialog
     */
    public int getDialogHeight() {
        int titleBarHeight = SelectShelfDialog.getTitleBarHeight(appId, resourceLoader);
        int touchTargetHeight = ResourceLoader.getInt("dialog.selectshelf.options.height");
        int optionCount = getShelfOptions().size();
        // The height grows with the option count. For example, a 40 title bar and 60 per row give
        // 40 + 60 * 4 = 280 for four options, or 340 when a custom shelf adds a fifth.
        return titleBarHeight + touchTargetHeight * optionCount;
    }

    /**
     * Returns whether the current connection is not WiFi.
     *
     * @return true unless connected via WiFi
     */
    public boolean isNotWifi() {
        // State 2 is the one this class treats as WiFi. Every other state, including 0 (no
        // connection), counts as not WiFi.
        return Framework.getService(Wireless.class).getNetworkState() != 2;
    }

    /**
     * Returns whether there is no network connection.
     *
     * @return true if no network connection is established
     */
    protected boolean isNoNetwork() {
        return Framework.getService(Wireless.class).getNetworkState() == 0;
    }

    /**
     * Brings up a shelf chooser and allows user to change shelf
     */
    private void showShelfChooser() {
        // The options and the current shelf are captured once. The listener compares against this
        // snapshot, not against a later local status.
        final List<GoodreadsShelf> options = getShelfOptions();
        final SelectShelfDialog shelfDialog = new SelectShelfDialog(appId, resourceLoader);
        final GoodreadsShelf currentShelf = getCurrentShelf();
        shelfDialog.setOptions(options, currentShelf, getDialogHeight());
        shelfDialog.setActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent event) {
                        GoodreadsShelf shelf = shelfDialog.getSelectedShelf();
                        if (Log.isDebugEnabled()) {
                            LOG.debug("Shelf chose for ASIN " + asin + ": " +  shelf.getName());
                        }
                        // Choosing the shelf already in place only closes the dialog, so no
                        // request is sent.
                        if (!shelf.equals(currentShelf)) {
                            if (confirmShelfChange(shelf, shelfDialog)) {
                                updateShelf(shelf);
                                shelfDialog.closeDialog();
                            } else {
                                // After a declined confirmation the chooser is posted again.
                                // confirmShelfChange closed it before showing the warning.
                                shelfDialog.postDialog();
                            }
                        } else {
                            shelfDialog.closeDialog();
                        }
                    }
                });
        shelfDialog.postDialog();
    }

    /**
     * Call when user triggers the manual shelf view button
     * Brings up a shelf chooser, or establishes a connection first when not on WiFi.
     */
    public void onManualShelfClicked() {
        sendMetric("ManualShelfButtonSelected");
        // On a non-WiFi connection the handlers hide the progress indicator and record a
        // metric. The chooser is opened once the connection succeeds.
        if (isNotWifi()) {
            /* show frills */
            widget.showProgress();
            /* establish network connection */
            EnsureConnectionHandler connectionHandler = new EnsureConnectionHandler() {

                @Override
                public void onConnectionFailed() {
                    // Connection callbacks may arrive off the Swing thread, so widget updates are
                    // posted to the event dispatch thread.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            LOG.error("chooseShelf: failed to establish network connection");
                            widget.hideProgress();
                        }
                    });
                    // The third argument records the outcome: 0 for a failed connection and 1 for
                    // a successful one.
                    DeviceMetricsCapture.recordMetric("ManualShelfButtonSelected", "ConnectionEstablished", 0, false);
                }

                @Override
                public void onConnectionSucceeded() {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            widget.hideProgress();
                            showShelfChooser();
                        }
                    });
                    DeviceMetricsCapture.recordMetric("ManualShelfButtonSelected", "ConnectionEstablished", 1, false);
                }
            };
            CommunicationUtils.ensureConnection((Booklet) context.getReaderSDK().getBooklet(), true, true,
                    connectionHandler);
        } else {
            showShelfChooser();
        }
    }

    private void sendMetric(String action) {
        final Metric metric = new Metric(action);
        Wireless wireless = Framework.getService(Wireless.class);
        // state of connectivity
        int connectivityState = wireless.getNetworkState();
        metric.addAttribute("WirelessSwitchOn", wireless.isWirelessOn());
        // These attributes match the states isNotWifi and isNoNetwork use: 0 means no
        // connectivity, 1 is WAN and 2 is WiFi.
        metric.addAttribute("HasNetworkConnectivity", connectivityState != 0);
        metric.addAttribute("WirelessInterface:WiFi", connectivityState == 2);
        metric.addAttribute("WirelessInterface:WAN", connectivityState == 1);
        metric.close();
    }

    /**
     * Ask user to confirm shelf change.
     *
     * @return whether the shelf change should proceed
     */
    private boolean confirmShelfChange(GoodreadsShelf shelf, SelectShelfDialog dialog) {
        GoodreadsShelf currentShelf = getCurrentShelf();
        // Removing the book is checked first, so removal always shows the remove warning even when
        // the current shelf is custom.
        if (GoodreadsShelf.NONE.equals(shelf)) {
            String msg = ResourceLoader.getString("dialog.error.goodreads.warning.remove.message");
            String buttonNegative = ResourceLoader.getString("dialog.error.goodreads.warning.remove.negative");
            String buttonPositive = ResourceLoader.getString("dialog.error.goodreads.warning.remove.positive");

            // Closes the select shelf dialog.
            dialog.closeDialog();
            return confirmShelfAction(shelf, msg, buttonPositive, buttonNegative);

        } else if (!currentShelf.isDefault()) {
             String msg = ResourceLoader.getString("dialog.error.goodreads.warning.custom.message");
             String buttonNegative = ResourceLoader.getString("dialog.error.goodreads.warning.custom.negative");
             String buttonPositive = ResourceLoader.getString("dialog.error.goodreads.warning.custom.positive");

             // Closes the select shelf dialog.
             dialog.closeDialog();
             return confirmShelfAction(shelf, msg, buttonPositive, buttonNegative);
         }
        return true;
    }

    private boolean confirmShelfAction(GoodreadsShelf shelf, String msg, String buttonPositive, String buttonNegative) {
        final Map params = buildMetricsParams();
        // The params map is built fresh here, so adding ShelfAction does not affect the maps
        // showWarning builds.
        params.put("ShelfAction", shelf.getName());
        if (!showWarning(msg, buttonPositive, buttonNegative)) {
        	ReadingStreams.recordAction("AnyActionsWarningAlert", "PerformCancel", params);
            return false;
        }
        ReadingStreams.recordAction("AnyActionsWarningAlert", "PerformConfirm", params);
        return true;
    }


    /**
     * Call goodreads server to set shelf.
     */
    protected void setShelfOnServer(final GoodreadsShelf shelf) {

        GoodreadsShelfManager.SetShelfStatusListener setShelfStatusListener =
                new GoodreadsShelfManager.SetShelfStatusListener() {

                    /**
                     * Displays the updated shelf status to the Kindle user.
                     */
                    public void handleShelf(GoodreadsShelf result) {
                      if (updatingDialog != null) {
                          updatingDialog.closeDialog();
                          updatingDialog = null;
                      }
                      // The widget shows the shelf that was requested, not the server's result.
                      // The result argument is unused.
                      widget.setShelf(shelf);
                    }

                    /**
                     * ERROR: called when a request to the Goodreads server fails.
                     */
                    @Override
                    public void onError(GoodreadsShelfManager.GoodreadsError error) {
                        if (updatingDialog != null) {
                            updatingDialog.closeDialog();
                            updatingDialog = null;
                        }
                        showShelfError(error);
                    }

                    @Override
                    public void onSuccess(GoodreadsShelf result) {
                        handleShelf(result);
                    }

                };

         // NONE means taking the book off Goodreads shelves, so it goes through removeShelf rather
         // than setShelf.
         if (GoodreadsShelf.NONE.equals(shelf)) {
             // remove the book from goodreads
             shelfManager.removeShelf(context.getBook(), getOrigin(), setShelfStatusListener);
         } else {
             // set the shelf for the book
             shelfManager.setShelf(context.getBook(), shelf, getOrigin(), setShelfStatusListener);
         }
    }

    /**
     *  Call goodreads server to refresh shelf status.
     */
    public void refreshShelfStatus() {
        // A refresh is skipped when not on WiFi or while a set-shelf call is in flight. In that
        // case no progress indicator is shown.
        if (isNotWifi() || GoodreadsShelfManager.isSetShelfCallInProgress()) {
            return;
        }
        /* show frills */
        widget.showProgress();
        // Both callbacks hide the progress shown just above, so no path leaves the indicator
        // visible.
        shelfManager.fetchShelf(context.getBook(), getOrigin(), new GoodreadsShelfManager.GetShelfStatusListener() {

            /**
             * Displays the current shelf status to the Kindle user.
             */
            public void handleShelf(GoodreadsShelf shelf) {
                LOG.info("Queried current shelf status: " + shelf.getName());
                widget.setShelf(shelf);
                widget.hideProgress();
            }

            @Override
            public void onError(GoodreadsShelfManager.GoodreadsError error) {
                LOG.error("Failed to retrieve current shelf status for ASIN. error : " + error);
                if (Log.isDebugEnabled()) {
                    LOG.debug("Failed to retrieve current shelf status for ASIN :" + asin + " error : " + error);
                }
                widget.hideProgress();
            }

            @Override
            public void onSuccess(GoodreadsShelf result) {
                handleShelf(result);
            }
        });
    }

    /**
     * Prefetch current shelf status from server. No UI frills are shown.
     */
    public void prefetchShelfStatus() {
        if (isNotWifi()) {
            return;
        }

        // Origin NA is used so that prefetches are not tagged with this controller's origin.
        shelfManager.fetchShelf(context.getBook(),
                GoodreadsMetadata.Origin.NA,
                new GoodreadsShelfManager.GetShelfStatusListener() {

                    /** No UI frills. */
                    public void handleShelf(GoodreadsShelf shelf) {
                        LOG.info("Prefetch current shelf status: " + shelf.getName());
                    }

                    @Override
                    public void onError(GoodreadsShelfManager.GoodreadsError error) {
                        LOG.error("Failed to prefetch current shelf status for ASIN, error : " + error);
                        if (Log.isDebugEnabled()) {
                            LOG.debug("Failed to prefetch current shelf status for ASIN" + asin + " error : " + error);
                        }
                    }

                    @Override
                    public void onSuccess(GoodreadsShelf result) {
                        handleShelf(result);
                    }
                });
    }

    /**
     * Displays the error message for the specified goodreads error.
     */
    private void showShelfError(GoodreadsShelfManager.GoodreadsError error) {
        String titleKey;
        String messageKey;
        // Only UNLINKED gets its own message. Every other error falls back to the generic
        // update-shelf text.
        if (GoodreadsShelfManager.GoodreadsError.UNLINKED.equals(error)) {
            titleKey = "dialog.error.goodreads.unlinked.title";
            messageKey = "dialog.error.goodreads.unlinked.message";
        } else {
            titleKey = "dialog.error.goodreads.updateshelf.title";
            messageKey = "dialog.error.goodreads.updateshelf.message";
        }

        String error_message = ResourceLoader.getString(messageKey);
        String error_title = ResourceLoader.getString(titleKey);
        // The value 4 is the message type passed to ConfirmationDialog for this error alert.
        int msgType = 4;
        ConfirmationDialog.showDialog(appId, error_message, error_title, msgType);
    }


    /**
     * Wires up toggle button to behavior maintained by this controller.
     *
     * @param autoShelvingToggle
     */
    public abstract void bindToggle(JToggleButton autoShelvingToggle);

    /**
     * Handle area for row item stuff.
     */
    public abstract void refreshRowItems();

    /**
     * Whether JIT is dismissed
     */
    protected abstract boolean isJitDismissed();

    /**
     * Whether to show jit
     *
     * @return whether we should show the shelving jit
     */
    public boolean shouldShowJit() {
        if (TutorialUtil.areTutorialsDisabled()) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Tutorials disabled for debug; suppressing JIT tutorial");
            }
            return false;
        }

        // if no dismissal, show
        return !isJitDismissed();
    }

    /**
     * Resolves the shelf to apply when auto-shelving.
     *
     * @param shelf essentially a local status shelf
     */
    protected abstract GoodreadsShelf resolveShelf(GoodreadsShelf shelf);

    /**
     * Grab the origin for this shelfcontroller
     */
    public abstract GoodreadsMetadata.Origin getOrigin();

    /**
     * Update the auto-shelving preference and call the auto-shelving API.
     *
     * @param autoShelvingEnabled User's intention of whether to enable auto-shelving.
     */
    public void setAutoShelving(boolean autoShelvingEnabled) {
        /* clear any registered pending listener */
        GoodreadsShelfManager.registerPendingListener(null);
        // Both the caller's intent and the widget's current toggle state must be on. Disabling
        // auto-shelving sends no request.
        if (autoShelvingEnabled && widget.isAutoShelvingToggled()) {
            // The request is queued only when the connection was non-WiFi at construction and
            // still is now. Otherwise it is sent immediately.
            if (notWifi && isNotWifi()) {
                shelfManager.queueShelf(context.getBook(), resolveShelf(getCurrentShelf()), getOrigin());
            } else {
                shelfManager.setShelf(context.getBook(), resolveShelf(getCurrentShelf()), getOrigin(), new GoodreadsShelfManager.SetShelfStatusListener() {

                    /*
                     * Sets the failed flag to false when shelving is successful.
                     */
                    public void handleShelf(GoodreadsShelf result) {
                        // The JIT flag stored under this ASIN records whether the last auto-shelve
                        // attempt failed. getJitTypeForKey reads and clears it.
                        getJitController().setPreference(asin, false);
                    }

                    /*
                     * Sets the failed flag to true when shelving is not successful.
                     */
                    @Override
                    public void onError(GoodreadsShelfManager.GoodreadsError error) {
                        getJitController().setPreference(asin, true);
                    }

                    @Override
                    public void onSuccess(GoodreadsShelf result) {
                        handleShelf(result);
                    }
                });
            }
        }
    }

    /** The widgets' name for setAutoShelving when they close. */
    public void finishAutoShelving(boolean autoShelvingEnabled) {
        setAutoShelving(autoShelvingEnabled);
    }

    /** The widgets' name for bindToggle: the auto-shelving tutorial, shown at the toggle. */
    public void resolveShelf(JToggleButton autoShelvingToggle) {
        bindToggle(autoShelvingToggle);
    }

    public abstract void syncAutoShelving();

    /**
     * Registers a listener that sets the shelf status when a request is successful.
     */
    public void syncShelfStatus() {
        if (GoodreadsShelfManager.isSetShelfCallInProgress()) {
            GoodreadsShelfManager.registerPendingListener(
                    new GoodreadsShelfManager.SetShelfStatusListener() {

                        public void handleShelf(GoodreadsShelf shelf) {
                            widget.setShelf(shelf);
                            widget.hideProgress();
                            widget.setToggleEnabled(isAutoShelvingActive());
                        }

                        @Override
                        public void onError(GoodreadsShelfManager.GoodreadsError error) {
                            showShelfError(error);
                            // This listener clears the failure flag on error, unlike
                            // setAutoShelving, which sets it.
                            getJitController().setPreference(asin, false);
                            widget.hideProgress();
                            widget.setToggleEnabled(isAutoShelvingActive());
                        }

                        @Override
                        public void onSuccess(GoodreadsShelf result) {
                            handleShelf(result);
                        }
                    });

            // The toggle and progress indicator are changed only when a call is in flight. The
            // registered listener restores both when the call ends.
            widget.setToggleEnabled(false);
            widget.showProgress();
        }
    }

    /**
     * Get current shelf status as an attribute map
     */
    public Map buildMetricsParams() {
    	final Map params = new HashMap();
        boolean autoShelvingToggled = widget.isAutoShelvingToggled();
        if (autoShelvingToggled) {
        	params.put("WidgetLayout", "AutoShelvingLayout");
        } else {
        	params.put("WidgetLayout", "ManualShelvingLayout");
        }

        /* report auto-shelving toggle status */
        params.put("AutoShelvingEnabled", autoShelvingToggled);

        // report current shelf status
        GoodreadsShelf curShelf = getCurrentShelf();
        // getCurrentShelf is expected to be non-null here, since getName is called on it without a
        // check.
        params.put("ShelfStatus", curShelf.getName());

        // report Asin and BookGuid
        final Book book = context.getBook();
        if (book != null) {
            params.put("Asin", book.getMetadata().getASIN());
            params.put("BookGuid", book.getMetadata().getGUID());
        }

        // Book Progress Attributes
        BookNavigator navigator = EndActionsPluginController.readerSDK.getBookNavigator();
        if (navigator != null) {
            Position position = navigator.getCurrentPosition();
            if (position != null) {
                params.put("CurrentPosition", position.getLocation());
            }

            Position maxPosition = navigator.getBook().getMaxPosition();
            if (maxPosition != null) {
                params.put("MaxPosition", maxPosition.getLocation());
            }
        }

        // Goodreads User Attribute
        params.put("IsGoodreadsUser", GoodreadsUtil.isGoodreadsUser());

        return params;
    }

    /**
     * Get subtle JIT row item
     */
    public abstract SubtleJITRowItem getRowItem(int index);

    /**
     * Get JIT controller.
     */
    protected abstract SubtleJITController getJitController();

    /**
     * Get metrics name
     */
    protected String getMetricName(GoodreadsShelf shelf) {
        if (GoodreadsShelf.TO_READ.equals(shelf)) {
            return  "ManualShelvingWantToRead";
        } else if (GoodreadsShelf.CURRENTLY_READING.equals(shelf)) {
            return  "ManualShelvingCurrentlyReading";
        } else if (GoodreadsShelf.READ.equals(shelf)) {
            return  "ManualShelvingRead";
        } else {
            // Any shelf other than the three standard ones maps to the remove metric, including
            // custom shelves and null.
            return  "ManualShelvingRemove";
        }
    }
}
