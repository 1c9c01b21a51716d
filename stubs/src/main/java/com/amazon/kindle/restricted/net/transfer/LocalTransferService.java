// Stand-in for the device's download/upload service: keeps the transfers it is given; with no network off the device none runs.
package com.amazon.kindle.restricted.net.transfer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Transfers are queued by id and stay queued (the stand-in device never connects) until they are
 * cancelled, failed, acknowledged or removed. Listeners are kept; no status ever changes.
 */
public class LocalTransferService implements TransferService {

    private final Map transfers = new HashMap();
    private final List listeners = new ArrayList();

    public synchronized Transfer submitDownload(TransferDownloadRequestDesc desc) {
        return add(desc);
    }

    private synchronized Transfer add(TransferRequestDesc desc) {
        Transfer transfer = new Transfer(desc);
        transfers.put(new Integer(transfer.getId()), transfer);
        return transfer;
    }

    public Transfer startTransfer(TransferDownloadRequestDesc desc) { return add(desc); }
    public Transfer b(TransferDownloadRequestDesc desc) { return add(desc); }
    public Transfer b(TransferRequestDesc desc) { return add(desc); }
    public Transfer queue(TransferDownloadRequestDesc desc) { return add(desc); }
    public Transfer requestDownload(TransferDownloadRequestDesc desc) { return add(desc); }

    public Transfer createTransfer(String url, String path, int priority, Map headers, List transports, String stateKey,
            String clientData, int maxRetries, TransferListener listener) {
        return add(new TransferDownloadRequestDesc(url, null, path, priority, stateKey, headers, transports, null, clientData,
                maxRetries, listener));
    }

    public Transfer createTransfer(String url, String auth, String path, int priority, Map headers, List transports,
            String transferKey, String clientData, int maxRetries, TransferListener listener,
            com.amazon.kindle.profile.Profile profile) {
        TransferDownloadRequestDesc desc = new TransferDownloadRequestDesc(url, auth, path, priority, transferKey, headers,
                transports, null, clientData, maxRetries, listener);
        if (profile != null) {
            desc.setProfileId(profile.getProfileId());
        }
        return add(desc);
    }

    public synchronized Transfer getTransfer(int id) {
        return (Transfer) transfers.get(new Integer(id));
    }

    public Transfer rC(int id) { return getTransfer(id); }
    public Transfer rK(int id) { return getTransfer(id); }

    /** No server item stands behind a transfer here. */
    public String getDeleteId(int id) {
        return null;
    }

    /** The transfer never completes. */
    public boolean a(Transfer transfer, int timeoutMs, String auth, Map headers, String clientData) {
        return false;
    }

    public synchronized Map getTransfers() {
        return new HashMap(transfers);
    }

    public Map cPa() { return getTransfers(); }

    public synchronized void addTransferListener(TransferListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeTransferListener(TransferListener listener) {
        listeners.remove(listener);
    }

    public void b(TransferListener listener) { addTransferListener(listener); }
    public void c(TransferListener listener) { removeTransferListener(listener); }

    /** Drops the transfer; @return whether it was there. */
    public synchronized boolean acknowledgeTransfer(Transfer transfer) {
        return transfer != null && transfers.remove(new Integer(transfer.getId())) != null;
    }

    public synchronized boolean acknowledge(String id) {
        try {
            return transfers.remove(Integer.valueOf(id)) != null;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean acknowledge(Transfer transfer) { return acknowledgeTransfer(transfer); }
    public boolean j(Transfer transfer) { return acknowledgeTransfer(transfer); }
    public boolean k(Transfer transfer) { return acknowledgeTransfer(transfer); }
    public boolean l(Transfer transfer) { return acknowledgeTransfer(transfer); }
    public boolean cancel(Transfer transfer, String reason) { return acknowledgeTransfer(transfer); }
    public boolean cancelTransfer(Transfer transfer) { return acknowledgeTransfer(transfer); }
    public boolean cancelTransfer(Transfer transfer, String reason) { return acknowledgeTransfer(transfer); }
    public void cancel(Transfer transfer) { acknowledgeTransfer(transfer); }
    public void a(Transfer transfer, String reason) { acknowledgeTransfer(transfer); }
    public void abortTransfer(Transfer transfer) { acknowledgeTransfer(transfer); }
    public void failTransfer(Transfer transfer) { acknowledgeTransfer(transfer); }
    public void onTransferFailed(Transfer transfer) { acknowledgeTransfer(transfer); }
    public void onTransferCompleted(Transfer transfer) { acknowledgeTransfer(transfer); }
    public void completeTransfer(Transfer transfer) { acknowledgeTransfer(transfer); }
    public void finishTransfer(Transfer transfer) { acknowledgeTransfer(transfer); }
    public void remove(Transfer transfer) { acknowledgeTransfer(transfer); }

    /** Queued transfers stay queued. */
    public void requeue(Transfer transfer) { }
    public void retry(Transfer transfer) { }
}
