package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.impl.todo.DownloadCanceler;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.ReaderTransferStatus;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

public class CancelDownloadHandler
{
    private static final Log LOG = Log.getLog("CancelDownloadHandler");

    private final DownloadCanceler downloadCanceler;

    public CancelDownloadHandler()
    {
        downloadCanceler = new DownloadCanceler();
    }

    /**
     * Cancels the transfers of all downloads that have not reached a final state, then the
     * content download transfers still active, with the reason "profile_switch".
     */
    public void cancelDownloads()
    {
        // State-tracked downloads are canceled first, then any content transfers still active.
        // Both passes use the reason "profile_switch".
        cancelStateDownloads();
        cancelContentTransfers();
    }

    public void cancelAllDownloads()
    {
        cancelDownloads();
    }

    /**
     * Cancel active transfers whose client data marks them as content downloads.
     */
    private void cancelContentTransfers()
    {
        Set <Object> transferIds = new HashSet<Object>();
        TransferService transferService = Framework.getService(TransferService.class);
        Validate.notNull(transferService);
        Collection <Transfer> transfers = transferService.getTransfers().values();
        for (Transfer transfer : transfers)
        {
            // Transfers already in a stop status are skipped.
            if (transfer != null && !ReaderTransferStatus.stopStatuses.contains(transfer.getStatus()))
            {
                String clientData = transfer.getClientData();
                if (StringUtil.isEmpty(clientData))
                {
                    // without client data the transfer cannot be identified as a content download
                    continue;
                }
                try
                {
                    // Malformed client data is only logged; this transfer is left running and the
                    // rest are still checked.
                    Object obj = JSONValue.parseWithException(clientData);
                    if(obj instanceof JSONObject)
                    {
                        JSONObject jsonObj = (JSONObject)obj;
                        // Only a top-level JSON object whose downloadType is exactly
                        // "content_download" qualifies; arrays and other values are ignored.
                        if (jsonObj != null &&
                            jsonObj.containsKey ("downloadType") &&
                            "content_download".equals (jsonObj.get("downloadType")))
                        {
                            // The set holds each transfer key once, however many times it matches.
                            transferIds.add(transfer.getTransferKey());
                        }
                    }
                }
                catch (ParseException e)
                {
                    LOG.error("Error parsing client data JSON");
                }
            }
        }
        downloadCanceler.cancelByKeysWithReason(transferService, transferIds, "profile_switch");
    }

    /**
     * Cancel the transfers of downloads that have not reached a final state, including their dependencies.
     */
    private void cancelStateDownloads()
    {
        // Every value in the state map is cast to DownloadStateObject, so other value types would
        // fail here.
        Iterator iterator = StateManagerImpl.getInstance().getAllStates().entrySet().iterator();
        Set <Object> downloadKeys = new HashSet<Object>();
        // Get all of the download keys that have not reached a complete state, including the subtransfers.
        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            DownloadStateObject dsObject = (DownloadStateObject) entry.getValue();
            if (!DownloadStateMachine.FINAL_STATES.contains(dsObject.getCurrentState()))
            {
                // Dependency keys are added with the parent key so that sub-transfers of an
                // unfinished download are canceled too.
                downloadKeys.add(entry.getKey());
                // remove all the sub dependencies too
                downloadKeys.addAll (dsObject.getDependencyKeys());
            }
        }
        TransferService transferService = Framework.getService(TransferService.class);
        Validate.notNull(transferService);
        downloadCanceler.cancelByKeysWithReason(transferService, downloadKeys, "profile_switch");
    }
}
