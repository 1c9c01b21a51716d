/*
 * Cancels the manifest download of a to-do item as the cancel step of AbstractManifestAction. The
 * constructor looks up the TransferService once and throws when it is missing, so
 * cancelManifestDownload can use the service without a null check. Each cancel goes through a
 * DownloadCanceler, keyed by the bundle's id.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadCompleteHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.osgi.ServiceAccessor;

public class CancelAction extends AbstractManifestAction {
    private static final Log LOG = Log.getLog("CancelAction");
   
    private final TransferService transferService;
    private final ToDoItem toDoItem;
    private final DownloadCanceler downloadCanceler;

    /**
     * @param item
     *            the todo item
     * @param serviceAccessor
     *            the {@link ServiceAccessor} that has access to the
     *            {@link TransferService}
     */
    public CancelAction(final ToDoItem item, final ServiceAccessor serviceAccessor) {
        super(item, serviceAccessor);
        transferService = (TransferService) serviceAccessor.getService(TransferService.class);

        if (transferService == null) {
            throw new RuntimeException("TransferService not loaded");
        }
        this.toDoItem = item;
        this.downloadCanceler = new DownloadCanceler();
    }

    /**
     * Returns true when the transfer keyed by the bundle id is cancelled; otherwise it logs a
     * manifest action failure with the to-do item's id and type, and returns false.
     */
    @Override
    protected boolean cancelManifestDownload(Asset boundle, ItemPayloadAttributes payloadAttributes,
            DownloadCompleteHandler dch) {
        final String boundleId = boundle.getId();
        if(!downloadCanceler.cancelByKey(transferService, boundleId)){
            LOG.logError(LoggingConstants.MANIFEST_ACTION_FAILURE, new String[] {
                     "unableToCancelManifestDownload", toDoItem.getId(), toDoItem.getItemType() },
                                   "Cancelling manifest download failed.");
                return false;
        }
        return true;
    }


}
