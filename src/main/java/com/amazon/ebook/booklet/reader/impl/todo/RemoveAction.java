/*
 * Handles a remove action for an asset: it cancels any pending transfer keyed by the asset id,
 * then deletes the asset file and its sidecar file. If the cancel fails, it logs the failure and
 * returns false without touching either file.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadCompleteHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;

/**
 * A manifest action that handles remove specific actions.
 *
 */
public class RemoveAction extends AbstractManifestAction
{

    private static final Log LOG = Log.getLogger("RemoveAction");
    private final ToDoItem toDoItem;
    private final TransferService transferService;

    private final DownloadCanceler downloadCanceler;

    public RemoveAction(ToDoItem item, ServiceAccessor serviceAccessor)
    {
        super(item, serviceAccessor);
        this.toDoItem = item;
        this.transferService = (TransferService) serviceAccessor.getService(TransferService.class);
        // Fails fast here so that cancelAndRemove can use transferService without a null check.
        if (this.transferService == null)
        {
            throw new RuntimeException("TransferService not loaded");
        }
        this.downloadCanceler = new DownloadCanceler();
    }

    @Override
    protected boolean cancelAndRemove(Asset asset, ItemPayloadAttributes attributes,
            DownloadCompleteHandler downloadCompleteHandler)
    {

        // Cancel any pending actions
        String key = asset.getId();
        boolean canceled = downloadCanceler.cancelByKey(transferService, key);
        if (!canceled)
        {
            LOG.logEvent(LoggingConstants.TRANSFER_CANCEL_ERROR,
                new String[] {"unableToCancelPendingTransfer", this.toDoItem.getId(), this.toDoItem.getAction()},
                    "Unable to cancel the transfer for asset id " + asset.getId());

            // Returning before the deletes keeps the files on disk while a transfer may still be
            // writing them.
            return false;
        }

        // remove asset and sidecar
        remove(asset.getFilePath());
        // Each path is handled on its own, and an empty path or a missing file is skipped. The
        // method returns true once the cancel succeeds, whether or not these deletes succeed.
        remove(asset.getSidecarPath());

        return true;
    }

    private void remove(String path)
    {
        if (StringUtil.isNotEmpty(path))
        {
            File file = new File(path);
            if (file.exists())
            {
                // The boolean result of delete is not checked here.
                file.delete();
            }
        }
    }
}
