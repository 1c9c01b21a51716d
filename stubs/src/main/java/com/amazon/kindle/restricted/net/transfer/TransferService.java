// Stand-in for the device's download/upload service: see LocalTransferService.
package com.amazon.kindle.restricted.net.transfer;

import java.util.Iterator;
import java.util.Map;

public interface TransferService {
    Transfer submitDownload(TransferDownloadRequestDesc desc);
    Transfer startTransfer(TransferDownloadRequestDesc desc);
    Transfer b(TransferDownloadRequestDesc desc);
    Transfer b(TransferRequestDesc desc);
    Transfer createTransfer(String url, String path, int priority, Map headers, java.util.List transports, String stateKey, String clientData, int maxRetries, TransferListener listener);
    Transfer createTransfer(String url, String auth, String path, int priority, Map headers, java.util.List transports, String transferKey, String clientData, int maxRetries, TransferListener listener, com.amazon.kindle.profile.Profile profile);
    Transfer queue(TransferDownloadRequestDesc desc);
    Transfer requestDownload(TransferDownloadRequestDesc desc);
    Transfer getTransfer(int id);
    /** @return the id under which the server deletes the transfer's item once it is acknowledged */
    String getDeleteId(int id);
    /** Waits up to timeoutMs for the transfer; @return whether it completed */
    boolean a(Transfer transfer, int timeoutMs, String auth, Map headers, String clientData);
    void failTransfer(Transfer transfer);
    void onTransferFailed(Transfer transfer);
    void onTransferCompleted(Transfer transfer);
    Transfer rC(int id);
    Transfer rK(int id);
    /** @return the transfers by id */
    Map getTransfers();
    Map cPa();
    void addTransferListener(TransferListener listener);
    void b(TransferListener listener);
    void removeTransferListener(TransferListener listener);
    void c(TransferListener listener);
    boolean acknowledge(String id);
    boolean acknowledge(Transfer transfer);
    boolean acknowledgeTransfer(Transfer transfer);
    boolean j(Transfer transfer);
    boolean k(Transfer transfer);
    boolean l(Transfer transfer);
    void abortTransfer(Transfer transfer);
    void cancel(Transfer transfer);
    boolean cancel(Transfer transfer, String reason);
    boolean cancelTransfer(Transfer transfer);
    boolean cancelTransfer(Transfer transfer, String reason);
    void a(Transfer transfer, String reason);
    void completeTransfer(Transfer transfer);
    void finishTransfer(Transfer transfer);
    void remove(Transfer transfer);
    void requeue(Transfer transfer);
    void retry(Transfer transfer);
}
