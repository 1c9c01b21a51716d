// Stand-in for the device's transfer service: a download to a local path.
package com.amazon.kindle.restricted.net.transfer;

import java.util.List;
import java.util.Map;

public class TransferDownloadRequestDesc extends TransferRequestDesc {
    public TransferDownloadRequestDesc(String url, String auth, String path, int priority, String stateKey, Map headers,
            List transports, String deduplicationKey, String clientData, int maxRetries, TransferListener listener) {
        super(url, auth, path, priority, stateKey, headers, transports, deduplicationKey, clientData, maxRetries, listener);
    }
    
    public TransferDownloadRequestDesc(String url, String auth, String path, int priority, String stateKey, Map headers,
            List transports, String deduplicationKey, String clientData, int maxRetries, TransferListener listener,
            int timeout, String requestType) {
        this(url, auth, path, priority, stateKey, headers, transports, deduplicationKey, clientData, maxRetries, listener);
    }
}
