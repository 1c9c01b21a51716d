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
    Transfer getTransfer(int id);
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
