/*
 * Process-wide registry of per-item transfer progress keyed by item key, which also passes
 * progress updates on to the rest of the system. Callers register a key with its asset list, which
 * is wrapped in a ReaderTransferStatus, or with null to mark the key as known without details.
 * onTransferStatus then folds each asset's update into that entry. Unless events are suppressed,
 * it fires a TransferEvent and republishes the status as an LIPC property followed by an event.
 * Many public methods are plain aliases of the same few map operations.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.control.behavior.event.TransferEvent;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ContentTransferStatus {
    /**
     * Each single call is synchronized. A containsKey followed by get or remove is two separate
     * locked steps.
     */
    private final Map statusMap = Collections.synchronizedMap(new HashMap());
    private static final Log LOG = Log.getLogger("ContentTransferStatus");
    private static final String downloadStatusProperty = "READER_DOWNLOAD_STATUS";
    private static final String transferStatusEvent = "READER_TRANSFER_STATUS";

    protected ContentTransferStatus() {
    }

    /**
     * INSTANCE is built when getInstance first touches this holder, and class initialisation makes
     * that happen once.
     */
    protected static final class ContentTransferStatusHolder {
        static final ContentTransferStatus INSTANCE = new ContentTransferStatus();
    }

    public static ContentTransferStatus getInstance() {
        return ContentTransferStatusHolder.INSTANCE;
    }

    public boolean containsStatus(String key) {
        return this.statusMap.containsKey(key);
    }

    public ReaderTransferStatus getStatus(String key) {
        return (ReaderTransferStatus) this.statusMap.get(key);
    }

    /**
     * A null list stores a null value, so containsStatus returns true while getStatus returns
     * null; isInProgress treats that as in progress.
     */
    public void putStatus(String key, List list) {
        if (list != null) {
            this.statusMap.put(key, new ReaderTransferStatus(list));
        } else {
            this.statusMap.put(key, null);
        }
    }

    public void removeStatus(String key) {
        if (this.statusMap.containsKey(key)) {
            this.statusMap.remove(key);
        }
    }

    /**
     * Manifest updates never touch the per-item status. With events suppressed they are dropped;
     * statuses 1 to 5 and 8 are ignored; any other status is fired and exported as it is.
     */
    public void onTransferStatus(String key, Asset asset, TransferStatus transferStatus, boolean suppressEvents) {
        ReaderTransferStatus readerTransferStatus = (ReaderTransferStatus) this.statusMap.get(key);
        boolean dynamicPath = FileNameGenerator.isDynamicPathEnabled();
        if (AssetTypeEnum.MANIFEST.equals(asset.getAssetType())) {
            if (suppressEvents) {
                return;
            }
            int status = transferStatus.getStatus();
            switch (status) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 8:
                    return;
                default:
                    LOG.debug("Firing ReaderTransferStatus to home for manifest. Status - " + status);
                    TransferEvent.getInstance().fire(transferStatus);
                    // With dynamic paths the framework is told about the raw manifest status as
                    // well.
                    if (dynamicPath) {
                        ReaderTransferStatus.notifyFramework(transferStatus);
                    }
                    exportStatusProperty(transferStatus);
                    return;
            }
        }
        // Other assets update the entry only when the key has a non-null status and the asset is
        // not optional. With dynamic paths, the framework is notified even when events are
        // suppressed.
        if (readerTransferStatus != null && !asset.isOptional()) {
            readerTransferStatus.update(asset, transferStatus);
            if (dynamicPath) {
                ReaderTransferStatus.notifyFramework(readerTransferStatus);
            }
            if (!suppressEvents) {
                LOG.debug("Firing ReaderTransferStatus to home for assset Status:" + readerTransferStatus.getStatus());
                TransferEvent.getInstance().fire(readerTransferStatus);
                exportStatusProperty(readerTransferStatus);
            }
        }
    }

    /** Re-exports the download status over LIPC and posts a transfer status event. */
    private void exportStatusProperty(TransferStatus transferStatus) {
        try {
            LipcSource defaultSource = LipcService.getInstance().getDefaultSource();
            ReaderTransferStatusPropertyProvider readerTransferStatusPropertyProvider = new ReaderTransferStatusPropertyProvider(new TransferStatusSnapshot(transferStatus));
            if (defaultSource.isPropertyExported("READER_DOWNLOAD_STATUS")) {
                defaultSource.removeExportedProperty("READER_DOWNLOAD_STATUS");
            }
            defaultSource.exportHasharrayProperty("READER_DOWNLOAD_STATUS", readerTransferStatusPropertyProvider);
            defaultSource.postEvent(new LipcEvent(defaultSource, transferStatusEvent, null));
        } catch (LipcException e) {
            LOG.error("There was an error in expoting or removal of property or posting a lipc event:" + e);
        }
    }

    /** True while the key is tracked and its transfer has not ended. */
    public boolean isInProgress(String key) {
        // For example, after putStatus(key, null) this returns true; after removeStatus(key) it
        // returns false; and it returns false when the tracked status is terminal.
        ReaderTransferStatus status = getStatus(key);
        return containsStatus(key) && (status == null || !status.isTerminal());
    }

    /**
     * These are aliases of getStatus, putStatus, removeStatus and onTransferStatus, with no extra
     * behaviour.
     */
    public ReaderTransferStatus getReaderStatus(String key) { return getStatus(key); }
    public void markInProgress(String key, List assets) { putStatus(key, assets); }
    public void startTracking(String key, List assets) { putStatus(key, assets); }
    public ReaderTransferStatus getTransferStatus(String key) { return getStatus(key); }
    public void clearStatus(String key) { removeStatus(key); }
    public void clear(String key) { removeStatus(key); }
    public void removeReaderStatus(String key) { removeStatus(key); }
    public void updateStatus(String key, Asset asset, TransferStatus transferStatus, boolean suppressEvents) {
        onTransferStatus(key, asset, transferStatus, suppressEvents);
    }
}
