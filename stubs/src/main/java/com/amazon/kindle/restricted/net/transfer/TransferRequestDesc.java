// Stand-in for the device's transfer service: what a transfer is to fetch.
package com.amazon.kindle.restricted.net.transfer;

import java.util.List;
import java.util.Map;

public class TransferRequestDesc {
    protected String url;
    protected String auth;
    protected String path;
    protected int priority;
    protected String stateKey;
    protected Map headers;
    protected List transports;
    protected String deduplicationKey;
    protected String clientData;
    protected int maxRetries;
    protected TransferListener listener;
    protected String profileId;
    
    public TransferRequestDesc(String url, String auth, String path, int priority, String stateKey, Map headers,
            List transports, String deduplicationKey, String clientData, int maxRetries, TransferListener listener) {
        this.url = url;
        this.auth = auth;
        this.path = path;
        this.priority = priority;
        this.stateKey = stateKey;
        this.headers = headers;
        this.transports = transports;
        this.deduplicationKey = deduplicationKey;
        this.clientData = clientData;
        this.maxRetries = maxRetries;
        this.listener = listener;
    }
    
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void Qo(String profileId) {
        setProfileId(profileId);
    }
}
