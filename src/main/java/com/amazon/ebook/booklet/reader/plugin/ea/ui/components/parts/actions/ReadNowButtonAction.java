/*
 * Handles a click on the read-now button by choosing between blocking the click, waiting for a
 * network connection, asking for wireless confirmation or launching straight away, each chosen
 * from the content state in the shared ReadNowStateHandler. Every path that goes on past the store
 * check emits metrics tagged with the ingress controller's source name and getActionLabel. Each
 * launch ends in launchReadNow, which may post the ingress dialog and then hands the state handler
 * to the executor on a ThreadPool thread. The offline path registers a dialog listener before
 * closing the dialog, and that listener continues the launch once the dialog closes.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.actions;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.ReadNowMetricsEmitter;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.StoreUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.util.ErrorDialogDisplayer;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.readnow.ContentState;
import com.amazon.kindle.content.readnow.ReadNowStateHandler;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractAction;

public class ReadNowButtonAction extends AbstractAction {
    private static final Log LOG = Log.getLogger("ReadNowButtonAction");
    private static final String WINDOW_LISTENER_THREAD_NAME = "WindowListenerThread";
    private static final String READ_NOW_EXECUTOR_THREAD_NAME = "ReadNowExecutorThread";
    /**
     * Setting reloaded by handleStoreBlocked each time a click on unowned content is refused.
     */
    private static final String STORE_DISABLED_KEY = "pcKindleStoreDisabled";

    private ReadNowStateHandler stateHandler;
    ContentIngressActionController.ActionHost ingressController;
    private ReadNowActionExecutor executor;
    private String contentId;
    private String contentSource;
    ReadNowMetricsEmitter metricsEmitter;

    public ReadNowButtonAction(final ReadNowStateHandler stateHandler,
                           final ReadNowActionExecutor executor,
                           final ContentIngressActionController.ActionHost contentIngressActionController,
                           final String contentId,
                           final String contentSource,
                           final ReadNowMetricsEmitter readNowMetricsEmitter) {
        this.stateHandler = stateHandler;
        this.ingressController = contentIngressActionController;
        this.executor = executor;
        this.contentId = contentId;
        this.contentSource = contentSource;
        this.metricsEmitter = readNowMetricsEmitter;
    }

    /**
     * The label also serves as the action name in every metric, so borrowing states report
     * "ReadForFree" and all other states, ARCHIVED included, report "ReadNow".
     */
    public String getActionLabel() {
        if (this.stateHandler.getContentState() != ContentState.BORROW && this.stateHandler.getContentState() != ContentState.BORROWING) {
            return "ReadNow";
        } else {
            return "ReadForFree";
        }
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Check if store is blocked
        if (this.stateHandler.getContentState().getOwnership() == ContentState.OwnerShip.UNOWNED && StoreUtil.isStoreDisabled()) {
            // Only unowned content is gated, so owned content opens even while the store is
            // disabled. Returning here skips the generic click metric, so a blocked click is
            // recorded only by handleStoreBlocked's metric.
            handleStoreBlocked();
            return;
        }

        // Emitted once for every click that passes the store check, before any connection test.
        final ReadNowMetricsEmitter.ReadNowFMSchemaConfig clickConfig = this.metricsEmitter.newSchemaConfig();
        clickConfig.setSourceName(this.ingressController.getSourceName());
        clickConfig.setEventName("ButtonClicked");
        clickConfig.setActionName(getActionLabel());
        this.metricsEmitter.emit(clickConfig);

        // archived or borrowed content without a connection opens the network dialog first
        if ((ContentState.ARCHIVED == this.stateHandler.getContentState() || ContentState.BORROW == this.stateHandler.getContentState()) && (!CommunicationUtils2.isConnected(true, true))) {
            // Offline path: the content is ARCHIVED or BORROW and isConnected(true, true) reports
            // no connection.
            final ReadNowMetricsEmitter.ReadNowFMSchemaConfig networkConfig = this.metricsEmitter.newSchemaConfig();
            networkConfig.setSourceName(this.ingressController.getSourceName());
            networkConfig.setActionName(getActionLabel());
            networkConfig.setEventName("NetworkDialogContext");
            this.metricsEmitter.emit(networkConfig);
            ingressController.addDialogListener(new WindowAdapter() {
                @Override
                public void windowClosed(final WindowEvent e) {
                    // Keeps a reference to this adapter so that the pooled task can deregister it
                    // later.
                    final WindowListener listener = this;
                    // once the dialog closes, continue with read now if a connection is available
                    ThreadPool.getInstance().submit(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Waiting runs on a pool thread, not on the thread that
                                    // delivered windowClosed. On success the launch posts the
                                    // dialog again. The listener is removed whether or not a
                                    // connection arrives.
                                    if (CommunicationUtils2.waitForConnection(false, true)) {
                                        launchReadNow(true);
                                    }
                                    ContentIngressActionController.ActionHost IngressController = ingressController;
                                    IngressController.removeDialogListener(listener);
                                }
                            },
                            WINDOW_LISTENER_THREAD_NAME
                            );
                }
            });
            // The listener is added before this call, so it is already in place when the dialog
            // closes.
            ingressController.closeDialog();
        } else {
            // archived content may need a wireless connection before it can be opened
            if (this.stateHandler.getContentState() == ContentState.ARCHIVED && CommunicationUtils2.isConnected(false, true)) {
                // Only ARCHIVED content that is connected reaches this check. A BORROW item that
                // is connected goes straight to launchReadNow(false).
                final CatalogService catalogService = Framework.getService(CatalogService.class);
                if (catalogService == null) {
                    ingressController.showErrorDialog(
                            ErrorDialogDisplayer.DialogType.GENERIC_ERROR,
                            null,
                            null);
                    // The error dialog is shown first, and then the exception aborts the click, so
                    // nothing is launched.
                    throw new IllegalStateException("catalogService cannot be null");
                }
                // Looks up the catalog entry for this content id and source to find out whether it
                // is sideloaded or wireless-only.
                final CatalogEntry entry = CatalogEntryFactory.getCatalogEntry(catalogService, contentId, contentSource, null, true);
                if (MetadataUtils.isSideloadedContent(entry) || MetadataUtils.isWirelessOnlyContent(entry)) {
                    final ReadNowMetricsEmitter.ReadNowFMSchemaConfig wifiConfig = this.metricsEmitter.newSchemaConfig();
                    wifiConfig.setSourceName(this.ingressController.getSourceName());
                    wifiConfig.setActionName(getActionLabel());
                    wifiConfig.setEventName("ButtonClicked");
                    wifiConfig.setEventDetail("WifiRequiredContextOpened");
                    this.metricsEmitter.emit(wifiConfig);

                    // The dialog's boolean result counts as the user's confirmation.
                    final boolean isConfirmed = ingressController.showErrorDialog(
                            ErrorDialogDisplayer.DialogType.WIRELESS_REQUIRED,
                            null,
                            null);

                    if (isConfirmed) {
                        launchReadNow(true);
                    }
                    // Returns whether or not the user confirmed, so the plain launch below never
                    // runs for this content.
                    return;
                }
            }

            // Reached by owned, non-archived content, by BORROW while connected, and by archived
            // content that is neither sideloaded nor wireless-only.
            launchReadNow(false);
        }
    }

    /**
     * Posts the dialog if requested and runs the executor on a background thread.
     * @param mustPostDialog whether the dialog should be posted
     */
    final void launchReadNow(final boolean mustPostDialog) {
        // The dialog is posted on the calling thread before the executor task is queued.
        if (mustPostDialog) {
            this.ingressController.postDialog();
        }
        ThreadPool.getInstance().submit(
                new Runnable() {
                    @Override
                    public void run() {
                        // The executor gets the shared state handler and runs off the caller's
                        // thread, so a slow read-now never blocks the click handler.
                        executor.execute(ReadNowButtonAction.this.stateHandler);
                    }
                },
                READ_NOW_EXECUTOR_THREAD_NAME
                );
    }

    /** Handles a click on the read now action while the store is blocked. */
    private void handleStoreBlocked() {
        ReaderUtils.reloadSetting(STORE_DISABLED_KEY);
        LOG.error("Action cannot be performed as store is blocked");
        // emit metrics
        final ReadNowMetricsEmitter.ReadNowFMSchemaConfig schemaConfig =  this.metricsEmitter.newSchemaConfig();
        schemaConfig.setSourceName(this.ingressController.getSourceName());
        schemaConfig.setActionName(getActionLabel());
        schemaConfig.setEventName("ButtonClicked");
        schemaConfig.setEventDetail("ReadNowStoreBlocked");
        this.metricsEmitter.emit(schemaConfig);
    }
}
