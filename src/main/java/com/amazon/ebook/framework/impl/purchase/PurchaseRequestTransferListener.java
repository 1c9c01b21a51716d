/*
 * Relays the progress of one transfer for one purchase request back to the purchase manager that
 * started it. Each reported status is turned into a completed file, a failure reported as null, or
 * a cleanup call.
 */
package com.amazon.ebook.framework.impl.purchase;

import com.amazon.ebook.pl.service.PendingTransfer;
import com.amazon.ebook.pl.service.event.TransferListener;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import java.io.File;
import java.net.HttpURLConnection;

public class PurchaseRequestTransferListener implements TransferListener {
    AbstractPurchaseManager handler;
    PurchaseRequest request;

    private static final Logger LOG = Logger.getInstance( "PurchaseRequestTransferListener");
    private static final LogEvent ERROR_TAG = new LogEvent( "RequestTransferError");
    
    public PurchaseRequestTransferListener(AbstractPurchaseManager handler, PurchaseRequest request) {
        this.handler = handler;
        this.request = request;
    }

    /**
     * @see com.amazon.ebook.pl.service.event.TransferListener#onTransferProgress(com.amazon.ebook.pl.service.PendingTransfer)
     */
    public void onTransferProgress(PendingTransfer response) {
        
        // Status 8 reports the downloaded file only when an HTTP response came back with code 200
        // or 206; any other outcome is logged and reported as null.
        switch (response.getStatus()) {
        
        case 8:
            if ( (response.hasHttpResponse()) && 
                 ((response.getResponseCode() == HttpURLConnection.HTTP_OK) ||
                  (response.getResponseCode() == HttpURLConnection.HTTP_PARTIAL)) ) {
                handler.onTransferCompleted(request, new File( response.getFilePath()));
            } else {
                LOG.error( ERROR_TAG, "Received HTTP error response");
                handler.onTransferCompleted( request, null);
            }
            break;
            
        // Statuses 0 and 9 log the transfer's own error message and report completion with no
        // file.
        case 0:
        case 9:
            LOG.error( ERROR_TAG, response.getErrorMessage());
            handler.onTransferCompleted( request, null);
            return;

        // Status 6 hands the request to cleanup without reporting completion.
        case 6:
            handler.cleanupPurchaseAction(request);
            break;
            
        default:
            // other statuses are ignored
            break;
        }
        
    }

}
