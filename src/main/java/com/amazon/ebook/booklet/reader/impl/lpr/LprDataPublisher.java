/*
 * Publishes usage metrics and reading-streams scope events when the sync dialogs for the furthest
 * page read (FPR) and most recent page read (MRPR) are shown, accepted or finished. Each public
 * method ignores a null type. It looks up the ReadingStreamsService from the SDK on every call,
 * logs a warning and returns if the service is absent, and otherwise hands its work to the service
 * as a task. Types other than FPR and MRPR publish nothing.
 */
package com.amazon.ebook.booklet.reader.impl.lpr;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;
import com.amazon.kindle.util.MetricsPublisherUtils;

public class LprDataPublisher {

    private static final Log LOG = Log.getLogger("LprReadingStreamsPublisher");
    /**
     * Each scope string is built once from the reader identifier plus a sync suffix. For a given
     * type, the same string goes to both performAction and endScope, so the goto action and the
     * scope ending refer to one scope.
     */
    private static final String syncFurthestScope = ScopeBuilder.build(new String[] { ReadingStreamsIdentifiers.READER,
            "SyncToFurthest" });
    private static final String syncMostRecentScope = ScopeBuilder.build(new String[] { ReadingStreamsIdentifiers.READER,
            "SyncToMostRecent" });
    private static final String GOTO_FURTHEST = "GotoFurthest";
    private static final String GOTO_MOST_RECENT = "GotoMostRecent";
    private final ReaderSDK sdk;

    public LprDataPublisher(ReaderSDK sdk) {
        // The sdk is checked here because every publish method calls sdk.getService.
        Validate.notNull(sdk);
        this.sdk = sdk;
    }

    public void publishShowContextEvent(final LprType type) {
        if (type == null) {
            return;
        }
        // The service is looked up on each call rather than cached in a field, so a service that
        // becomes available after construction is still used.
        final ReadingStreamsService service = (ReadingStreamsService) sdk
                .getService(ReadingStreamsService.class);
        if (service == null) {
            LOG.warning("Reading streams service not available; could not collect lpr data");
            return;
        }
        // The metric is published from the task run by the service, not on the caller's thread.
        // FPR and MRPR pass different dialog context identifiers.
        service.runTask(new Runnable() {
            @Override
            public void run() {
                if (type == LprType.FPR) {
                    MetricsPublisherUtils.publishShowContext(MetricsIdentifiers.NS_EREADER_SYNC,
                            MetricsIdentifiers.CONTEXT_SYNC_CX, MetricsIdentifiers.CONTEXT_FPR_DIALOG);
                } else if (type == LprType.MRPR) {
                    MetricsPublisherUtils.publishShowContext(MetricsIdentifiers.NS_EREADER_SYNC,
                            MetricsIdentifiers.CONTEXT_SYNC_CX, MetricsIdentifiers.CONTEXT_MRPR_DIALOG);
                }

            }
        });
    }

    public void publishGotoEvent(final LprType type) {
        if (type == null) {
            return;
        }
        final ReadingStreamsService service = (ReadingStreamsService) sdk
                .getService(ReadingStreamsService.class);
        if (service == null) {
            LOG.warning("Reading streams service not available; could not collect lpr data");
            return;
        }
        service.runTask(new Runnable() {
            @Override
            public void run() {
                if (type == LprType.FPR) {
                    // The goto action is recorded under the scope for the type. For example, FPR
                    // pairs syncFurthestScope with the GotoFurthest action.
                    service.performAction(syncFurthestScope, GOTO_FURTHEST);
                } else if (type == LprType.MRPR) {
                    service.performAction(syncMostRecentScope, GOTO_MOST_RECENT);
                }
            }
        });
    }

    public void publishSyncEvent(final LprType type) {
        if (type == null) {
            return;
        }
        final ReadingStreamsService service = (ReadingStreamsService) sdk
                .getService(ReadingStreamsService.class);
        if (service == null) {
            LOG.warning("Reading streams service not available; could not collect lpr data");
            return;
        }
        service.runTask(new Runnable() {
            @Override
            public void run() {
                if (type == LprType.FPR) {
                    // This ends the same scope that publishGotoEvent recorded its action under for
                    // this type.
                    service.endScope(syncFurthestScope);
                } else if (type == LprType.MRPR) {
                    service.endScope(syncMostRecentScope);
                }
            }
        });
    }
}
