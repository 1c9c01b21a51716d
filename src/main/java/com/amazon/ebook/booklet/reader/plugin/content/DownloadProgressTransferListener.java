/*
 * Drives the buy footer's download progress panel from matching transfer statuses, and cancels a
 * pending timer as soon as the first matching status arrives.
 */
package com.amazon.ebook.booklet.reader.plugin.content;

import com.amazon.ebook.booklet.reader.impl.ui.BuyFromFooter;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.Timer;

/**
* Listener for the book download progress, process the status and update/show the bffooter
* accordingly
* 
*/
public class DownloadProgressTransferListener extends BuyFromContentTransferListener {

    public static final float PROGRESS_START = 0f;
    public static final float PROGRESS_COMPLETE = 1.0f;
    private BuyFromFooter footer = null;
    /**
     * Set after construction through setTimer; if it is never set it stays null and processStatus
     * skips the cancel.
     */
    private Timer timer = null;

    public DownloadProgressTransferListener(BuyFromFooter footer, final String expectedCdeKey) {
        super(expectedCdeKey);
        this.footer = footer;
    }

    /**
     * @param timer
     *            the timer to set
     */
    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    @Override
    public void processStatus(TransferStatus status) {

        // Any matching status, whatever its code, stops the timer and drops the reference, so
        // later statuses don't try to cancel it again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Codes 4, 5, 6 and 8 each act on the footer panel, and every other code is ignored. For
        // code 5 the current and total sizes are passed on as they are, for example 512 and 2048.
        switch (status.getStatus()) {
            case 4:
                footer.createFooterPanel().setProgress(PROGRESS_START);
                break;
            case 5:
                footer.createFooterPanel().updateProgress(status.getCurrentSize(),
                        status.getTotalSize());
                break;
            case 6:
                footer.updatePanel(footer.createFooterPanel());
                break;
            case 8:
                footer.createFooterPanel().setProgress(PROGRESS_COMPLETE);
                // unregister the listener after the download is finished
                final TransferService service = Framework.getService(TransferService.class);
                // After progress is set to 1.0 the listener unregisters from the transfer service,
                // so no further statuses reach it by that route.
                service.removeTransferListener(this);
                break;
            default:
                break;
        }
    }

}
