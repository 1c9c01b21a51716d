/*
 * Cancels transfers for a while after a purchase has been undone. It registers itself with the
 * transfer service when constructed, so callers need not keep a reference. A one-shot Swing timer
 * deregisters it later. Each status it receives is looked up in the service and, if the transfer
 * is still known there, cancelled.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

import com.amazon.ebook.booklet.reader.plugin.content.BuyFromContentTransferListener;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class UnbuyTransferListener extends BuyFromContentTransferListener {
    private static final Log LOG = Log.getLogger("UnbuyTransferListener");
    private static final LogMessage TRANSFER_CANCELLED_MESSAGE = new LogMessage("TransferCancelled", new String[]{"cdeKey"});
    private TransferService transferService;

    public UnbuyTransferListener(String cdeKey, TransferService transferService) {
        super(cdeKey);
        this.transferService = transferService;
        // Registration happens before the timer exists. The timer's action then runs on the Swing
        // event dispatch thread.
        transferService.addTransferListener(this);
        // Stop listening for transfers after five minutes.
        final Timer timer = new Timer(300000, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                transferService.removeTransferListener(UnbuyTransferListener.this);
            }
        });
        // Without this, the timer would fire again every interval and keep removing the listener.
        timer.setRepeats(false);
        timer.start();
    }

    @Override
    public void processStatus(TransferStatus status) {
        Transfer transfer = this.transferService.getTransfer(status.getId());
        // A status whose transfer the service no longer knows is ignored.
        if (transfer == null) return;
        if (Log.isDebugEnabled()) {
            LOG.debugMessage(TRANSFER_CANCELLED_MESSAGE, new String[]{this.expectedCdeKey}, "Cancelling transfer because purchase was recently cancelled");
        }
        LOG.info("Cancelling transfer because purchase was recently cancelled");
        // No further check is made here, so any status delivered to processStatus leads to its
        // transfer being cancelled.
        this.transferService.cancelTransfer(transfer);
    }
}
