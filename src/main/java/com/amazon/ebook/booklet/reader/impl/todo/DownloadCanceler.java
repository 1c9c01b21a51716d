/*
 * Cancels transfers held by a TransferService whose deduplication key matches one key or a set of
 * keys. Each entry point scans getTransfers().values() and delegates to cancelTransfer.
 * cancelTransfer settles the reason: the one given, otherwise "reader_cancellation" when the
 * item's ContentTransferStatus has a pending user download, otherwise empty. It then calls
 * TransferService.cancel.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;

import java.util.Collection;
import java.util.Set;

/**
 * Make the decision on how to cancel the running transfers in the system
 */
public class DownloadCanceler {
    private static final Log LOG = Log.getLogger("DownloadCanceler");

    public boolean cancelByKey(TransferService transferService, String deduplicationKey) {
        return cancelByKeyWithReason(transferService, deduplicationKey, null);
    }

    /**
     * Stops at the first matching transfer and returns that cancel's result. When nothing matches
     * it returns true, so an absent key counts as success.
     */
    public boolean cancelByKeyWithReason(TransferService transferService, String deduplicationKey, String cancelReason) {
        if (transferService == null || deduplicationKey == null) {
            throw new IllegalArgumentException("TransferService/deduplicationKey cannot be null");
        }

        for (Transfer t : (Collection<Transfer>) transferService.getTransfers().values()) {
            if (t != null && deduplicationKey.equals(t.getDeduplicationKey())) {
                return cancelTransfer(transferService, t, cancelReason);
            }
        }
        return true;
    }

    public boolean cancelByKeys(TransferService transferService, Set<String> deduplicationKeys) {
        return cancelByKeysWithReason(transferService, deduplicationKeys, null);
    }

    /**
     * Unlike the single-key variant, this cancels every match and returns true even if some
     * cancels fail.
     */
    public boolean cancelByKeysWithReason(TransferService transferService, Set<?> deduplicationKeys, String cancelReason) {
        Validate.notNull(transferService);
        Validate.notNull(deduplicationKeys);

        for (Transfer t : (Collection<Transfer>) transferService.getTransfers().values()) {
            if (t != null && deduplicationKeys.contains(t.getDeduplicationKey())) {
                cancelTransfer(transferService, t, cancelReason);
            }
        }
        return true;
    }

    private boolean cancelTransfer(TransferService transferService, Transfer t, String cancelReason) {
        if (cancelReason == null) {
            cancelReason = "";
        }
        String deduplicationKey = t.getDeduplicationKey();

        // The to-do id comes from the transfer's client data; when it is empty no status is looked
        // up, and a missing reason stays empty.
        final String todoId = ToDoHandlerHelper.extractToDoId(t.getClientData());
        ReaderTransferStatus status = null;
        if (StringUtil.isNotEmpty(todoId)) {
            status = ContentTransferStatus.getInstance().getStatus(todoId);
        }

        // If an explicit reason isn't provided, use the reader cancellation reason
        // when the transfer status asks for it.
        if (!StringUtil.isNotEmpty(cancelReason)) {
            // Example: a null reason became "" above, then turns into "reader_cancellation" if the
            // status reports a pending user download.
            cancelReason = (status != null && status.hasPendingUserDownload() ? "reader_cancellation" : "");
        }

        // "profile_switch" only adds logging, and the reason reaches cancel unchanged.
        if ("profile_switch".equals(cancelReason)) {
            if (Log.isDebugEnabled()) {
                LOG.logEvent(LoggingConstants.CANCEL_DOWNLOAD, new String[] { todoId, deduplicationKey }, "Canceling due to a profile switch");
            }
            LOG.info("Canceling due to a profile switch");
        }

        // A refused cancel is reported as false after logging a warning.
        if (!transferService.cancel(t, cancelReason)) {
            if (Log.isDebugEnabled()) {
                LOG.logEvent(LoggingConstants.CANCEL_DOWNLOAD, new String[] { todoId, deduplicationKey }, "Unable to cancel download");
            }
            LOG.warning("Unable to cancel download");
            return false;
        }
        if (Log.isDebugEnabled()) {
            LOG.logEvent(LoggingConstants.DOWNLOAD_CANCELED, new String[] { deduplicationKey }, null);
        }
        return true;
    }

    /**
     * Identical to cancelByKeysWithReason, with the same arguments and result.
     */
    public boolean cancelAll(TransferService transferService, Set<?> deduplicationKeys, String cancelReason) {
        return cancelByKeysWithReason(transferService, deduplicationKeys, cancelReason);
    }
}
