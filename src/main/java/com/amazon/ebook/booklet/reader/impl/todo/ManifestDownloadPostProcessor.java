/*
 * Handles a finished manifest download for one to-do item: it checks the transfer status,
 * acknowledges the transfer with the transfer service, moves the file to its manifest path and
 * hands it to a DownloadAction that parses it and starts the next downloads. Progress is written
 * to the shared StateManager under a key built from the item's key and type, as
 * MANIFEST_DOWNLOADED, CANCELLED or FAILED. Status, move and parse failures all go through one
 * routine that removes partial content, replies to the to-do service, logs metrics and clears the
 * item's transfer status. A per-instance counter limits how often an unacknowledged transfer is
 * requeued.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.impl.contentdownloadmanager.ContentDownloadProfiler;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetDownloadedCallback;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;

import org.json.simple.parser.ParseException;

/**
 * This class is responsible for processing the downloaded manifest and beginning the next download steps.
 */
public class ManifestDownloadPostProcessor implements AssetDownloadedCallback {
    /**
     * Upper bound for requeues after failed acknowledgements; compared against ackAttempts both in
     * acknowledgeTransfer and in onDownloadComplete.
     */
    private static final int MAX_ACK_ATTEMPTS = 4;
    private static final Log LOG = Log.getLogger("ManifestDownloadPostProcessor");
    private static final String MANIFEST_EXTENSION = "mf";
    /**
     * Response header whose value is passed to the transfer metrics on failure; when the header is
     * absent the value is null.
     */
    private static final String TRANSPORT_HEADER = "X-ADP-Transport";

    private final ToDoItem toDoItem;
    private final ItemPayloadAttributes payloadAttributes;
    private final ServiceAccessor serviceAccessor;
    private final boolean bypassChecks;
    /**
     * Counts failed acknowledgements for this instance; it is incremented only in
     * acknowledgeTransfer and never reset, so it carries across repeated onDownloadComplete calls
     * on the same object.
     */
    private int ackAttempts = 0;

    /**
     * Chosen in the constructor: CUContentRemover for silent updates, ContentRemover otherwise; it
     * is used only when a download fails.
     */
    private final IContentRemover contentRemover;
    private final ToDo toDo;
    private final Asset asset;
    /**
     * Process-wide singleton, so states written under stateKey are shared with any other code
     * using StateManagerImpl.getInstance().
     */
    private final StateManager stateManager = StateManagerImpl.getInstance();
    /**
     * Built once from the payload's key and type and used for every state change and for the
     * profiler entry.
     */
    private final String stateKey;

    private final TransferService transferService;

    public ManifestDownloadPostProcessor(ToDoItem toDoItem,
                                         ItemPayloadAttributes payloadAttrs,
                                         ServiceAccessor accessor,
                                         boolean bypassChecks,
                                         Asset manifest) {
        this.toDoItem = toDoItem;

        if (payloadAttrs != null && accessor != null)  {
            this.payloadAttributes = payloadAttrs;
            this.serviceAccessor = accessor;
            this.transferService = (TransferService) serviceAccessor.getService(TransferService.class);
            this.bypassChecks = bypassChecks;
            this.contentRemover = payloadAttrs.isSilentUpdate() ? new CUContentRemover(accessor, payloadAttrs, null) : new ContentRemover(accessor, toDoItem, payloadAttrs);
            this.toDo = (ToDo) accessor.getService(ToDo.class);
            this.asset = manifest;
            this.stateKey = ToDoHandlerHelper.buildStateKey(payloadAttrs.getKey(), payloadAttrs.getType());
        } else {
            throw new IllegalArgumentException("payloadAttributes/accessor cannot be null");
        }
    }

    /**
     * Returns true only when the transfer succeeded, was acknowledged, the manifest reached its
     * final path and the manifest action succeeded; every other path returns false.
     */
    @Override
    public boolean onDownloadComplete(Transfer transfer, TransferStatus transferStatus) {
        ToDoHandlerHelper.logTransferResponse(transfer, transferStatus, "Logging download response for Manifest");
        // The transport header is read before the status check so it can be included in the
        // failure metrics.
        String transport = (String) transfer.getResponseHeaders().get(TRANSPORT_HEADER);

        // Any status other than 8 is handled as a failed download, and the acknowledgement and
        // file steps are skipped.
        if (transferStatus.getStatus() != 8) {
            handleDownloadFailure(transport, transferStatus);
            return false;
        } else if (!acknowledgeTransfer(transfer)) {
            if (Log.isMetricLoggingEnabled()) {
                LOG.logMetric(
                        LoggingConstants.ACK_FAILURE_MESSAGE, new String[] {
                            "unableToAckTMD", payloadAttributes.getKey(), asset.getType().name()
                        }, null);
            }
            LOG.error("unableToAckTMD");
            // ackAttempts already includes the current failure, since acknowledgeTransfer
            // increments it; starting from 0, the fourth failed acknowledgement leaves it at 4 and
            // marks the state FAILED.
            if (ackAttempts >= MAX_ACK_ATTEMPTS) {
                stateManager.setState(stateKey, DownloadStateEnum.FAILED);
            }

            return false;
        }

        // State is advanced before the file move and the parse; if either fails,
        // handleDownloadFailure overwrites it with FAILED.
        stateManager.setState(stateKey, DownloadStateEnum.MANIFEST_DOWNLOADED);
        ContentDownloadProfiler.getInstance().record(stateKey + "_manifest");
        if(Log.isMetricLoggingEnabled()) {
            LOG.logMetric(LoggingConstants.INFO_MESSAGE, new String[]{"postProcessing", payloadAttributes.getKey(), payloadAttributes.getType()}, null);
        }
        LOG.info("postProcessing");
        File tempFile = new File(transfer.getPath());
        // The final path comes from the payload key, passed twice, and the payload type, with the
        // mf extension.
        File realFileName =
                 new File(FileNameGenerator.getFilePath(payloadAttributes.getKey(), payloadAttributes.getType(), payloadAttributes.getKey(), MANIFEST_EXTENSION));

        //move the downloaded manifest to its final file name
        if (!(tempFile.renameTo(realFileName))) {
            //if the rename fails, copy the file and delete the original before bailing
            try {
                // renameTo can fail, for example across file systems; the copy fallback then
                // deletes the temporary file and ignores the result of that delete.
                FileSystemUtil.copyFile(tempFile.getAbsolutePath(), realFileName.getAbsolutePath());
                tempFile.delete();
            } catch (IOException e) {
                if(Log.isMetricLoggingEnabled()) {
                    LOG.logMetric(LoggingConstants.ERROR_MESSAGE, new String[]{"ManifestMoveFailed", payloadAttributes.getKey()}, e.getMessage());
                }
                LOG.error("ManifestMoveFailed");
                // A failed copy is treated like a failed download; since the status here is 8, the
                // cancel branch in handleDownloadFailure cannot apply.
                handleDownloadFailure(transport, transferStatus);
                return false;
            }
        }

        //parse manifest & handle further actions
        DownloadAction manifestAction = new DownloadAction(this.toDoItem, this.serviceAccessor, this.bypassChecks);
        // The manifest action gets the renamed file, and its outcome alone decides success, since
        // runManifestAction turns every exception into false.
        if (runManifestAction(manifestAction, realFileName, payloadAttributes, transferStatus)) {
            if(Log.isMetricLoggingEnabled()) {
                LOG.logMetric(LoggingConstants.INFO_MESSAGE, new String[]{"success", payloadAttributes.getKey(), payloadAttributes.getType()}, "Successfully enqueued asset download from manifest to the device");
            }
            LOG.info("Successfully enqueued asset download from manifest to the device");
            // Looked up from the shared StateManager; if no state is stored under stateKey, the
            // attributes are not attached and success is still returned.
            DownloadStateObject state = (DownloadStateObject) (Object) stateManager.getState(stateKey);
            if(state != null) {
                state.setPayloadAttributes(payloadAttributes);
            }
        } else {
            if(Log.isMetricLoggingEnabled()) {
                LOG.logMetric(LoggingConstants.ERROR_MESSAGE, new String[]{"ManifestParseFailed", payloadAttributes.getKey(), payloadAttributes.getType()}, "Failed to parse the manifest");
            }
            LOG.error("Failed to parse the manifest");
            handleDownloadFailure(transport, transferStatus);
            return false;
        }
        return true;
    }

    /**
     * Runs the download action and logs any failure or exception.
     *
     * @param manifestAction : The action to preform
     * @param manifestFile   : The file to perform it on
     * @param attributes     : Item Attributes
     * @param status         : Transfer status passed to the action
     * @return true if the action succeeded
     */
    private boolean runManifestAction(AbstractManifestAction manifestAction,
                                      File manifestFile,
                                      ItemPayloadAttributes attributes,
                                      TransferStatus status) {
        // Every exception is caught here, so callers see only true or false; FileNotFoundException
        // must come before its superclass IOException, and Exception must come last, or the later
        // catches would be unreachable.
        try {
            if (manifestAction.processManifestOptions(manifestFile, attributes, asset, status, false)) {
                return true;
            } else {
                if (Log.isMetricLoggingEnabled()) {
                    LOG.logMetric(
                            LoggingConstants.ERROR_MESSAGE, new String[] {
                                "DownloadActionFailed", attributes.getKey(), attributes.getType()
                            }, "downloadActionFailed");
                }
                LOG.error("DownloadActionFailed");
            }
        } catch (FileNotFoundException e) {
            if (Log.isMetricLoggingEnabled()) {
                LOG.logMetric(
                        LoggingConstants.ERROR_MESSAGE, new String[] {
                            "ManifestFileNotFound", attributes.getKey()
                       }, e.getMessage());
            }
            LOG.error("ManifestFileNotFound");
        } catch (IOException e) {
            if (Log.isMetricLoggingEnabled()) {
                LOG.logMetric(
                        LoggingConstants.ERROR_MESSAGE, new String[] {
                            "IOExceptionWhileParsingManifest", attributes.getKey()
                        }, e.getMessage());
            }
            LOG.error("IOExceptionWhileParsingManifest");
        } catch (ParseException e) {
            if (Log.isMetricLoggingEnabled()) {
                LOG.logMetric(
                        LoggingConstants.ERROR_MESSAGE, new String[] {
                            "ParseExceptionInManifest", attributes.getKey()
                        }, e.getMessage());
            }
            LOG.error("ParseExceptionInManifest");
        } catch (Exception e) {
            if (Log.isMetricLoggingEnabled()) {
                LOG.logMetric(
                        LoggingConstants.ERROR_MESSAGE, new String[] {
                            "UnknownErrorParsingManifest", attributes.getKey()
                        }, e.getMessage());
            }
            LOG.error("UnknownErrorParsingManifest");
        }

        // Reached both from a false result of the action and from every catch block.
        return false;
    }

    /**
     * Updates appropriate item attributes during download failure
     */
    private void handleDownloadFailure(String transport, TransferStatus status) {
        boolean transferCancelled = false;
        boolean downloadForbidden = false;
        // The defaults describe the generic failure: not cancelled, not forbidden, code 200 sent
        // to the to-do service and reason unableToCreateTransfer.
        int judasResponse = 200;
        String reason = "unableToCreateTransfer";

        // Partial content is removed first, for every kind of failure, before any state or
        // response is updated.
        contentRemover.removeContent();

        // The status check comes before the HTTP response code, so a status of 1000 is reported as
        // a cancellation even when the response code is 403.
        if (status.getStatus() == 1000) {
            transferCancelled = true;
            downloadForbidden = false;
            judasResponse = 3;
            reason = "manifestDownloadCanceled";
            stateManager.setState(stateKey, DownloadStateEnum.CANCELLED);
        } else if (status.getResponseCode() == 403) {
            transferCancelled = false;
            downloadForbidden = true;
            judasResponse = 3;
            reason = "manifestDownloadForbidden";
            stateManager.setState(stateKey, DownloadStateEnum.FAILED);
        } else{
            stateManager.setState(stateKey, DownloadStateEnum.FAILED);
        }

        // Failure time is taken from the wall clock in every failure branch.
        payloadAttributes.setFailureTime(System.currentTimeMillis());
        ToDoHandlerHelper.sendToDoResponse(toDo, toDoItem, judasResponse, reason, status.getReason());
        ToDoMetricsHelper.logTransferMetrics(
                serviceAccessor, this.asset, status, Collections.EMPTY_LIST, payloadAttributes, null, transport, downloadForbidden, transferCancelled);
        // A failure event is logged only when the payload asks for it and the status reason is not
        // profile_switch; equals is called on the literal, so a null reason is handled.
        if(payloadAttributes.shouldReportFailure() && !"profile_switch".equals(status.getReason())) {
            CatalogService cs = (CatalogService) serviceAccessor.getService(CatalogService.class);
            CatalogEntry ce = CatalogEntryFactory.getEntry(cs, payloadAttributes.getKey(), new String[] {payloadAttributes.getType()}, null, false, true);
            // guid stays null when no catalog entry is found, and is then passed as null in both
            // guid arguments.
            String guid = null;
            if(ce != null) {
                guid = (String) ce.getProperty("guid");
            }
            ToDoMetricsHelper.logFailureEvent(serviceAccessor, null, "FAILED_OTHER", payloadAttributes, guid, guid);
        }

        // Clearing the item's transfer status is the last step, after all responses and metrics.
        ContentTransferStatus.getInstance().clearStatus(payloadAttributes.getKey());
    }

    /**
     * Acknowledges this transfer in the system, requeueing it while attempts remain.
     *
     * @param transfer the finished transfer
     * @return true if the transfer was acknowledged.
     */
    private boolean acknowledgeTransfer(Transfer transfer) {
        // Acknowledgement uses the delete id that the transfer service maps from the transfer id,
        // not the transfer id itself.
        String deleteId = transferService.getDeleteId(transfer.getId());
        if(!transferService.acknowledge(deleteId)) {
            // The post-increment compares the count from before this failure: with
            // MAX_ACK_ATTEMPTS at 4, failures at counts 0 to 3 requeue the transfer, so it is
            // requeued at most four times. From the fifth failure on, only an error is logged, and
            // false is returned either way.
            if(ackAttempts++ < MAX_ACK_ATTEMPTS) {
                transferService.requeue(transfer);
            } else {
                if(Log.isMetricLoggingEnabled()) {
                    LOG.logMetric(LoggingConstants.ERROR_MESSAGE, new String[]{"acknowledgeTransferFailed", payloadAttributes.getKey(), asset.getType().name()}, null);
                }
                LOG.error("acknowledgeTransferFailed");
            }
            return false;
        } else {
            return true;
        }
    }
}
