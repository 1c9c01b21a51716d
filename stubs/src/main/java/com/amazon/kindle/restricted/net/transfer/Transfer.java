// Stand-in for the device's transfer service: one transfer and what it was asked to fetch.
package com.amazon.kindle.restricted.net.transfer;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transfer {
    private static int nextId = 1;
    private final int id;
    private final TransferRequestDesc desc;
    private TransferStatus status;
    private Map responseHeaders = new HashMap();
    private int responseCode;
    private int errorCode;
    
    public Transfer(TransferRequestDesc desc) {
        synchronized (Transfer.class) {
            this.id = nextId++;
        }
        this.desc = desc;
    }
    
    public int getId() {
        return id;
    }
    
    public String getUrl() {
        return desc.url;
    }
    
    public String getPath() {
        return desc.path;
    }
    
    public int getPriority() {
        return desc.priority;
    }
    
    public String getStateKey() {
        return desc.stateKey;
    }
    
    public String getTransferKey() {
        return desc.stateKey;
    }
    
    public String getRequestKey() {
        return desc.stateKey;
    }
    
    public String cQa() {
        return getTransferKey();
    }
    
    public String getDeduplicationKey() {
        return desc.deduplicationKey;
    }
    
    public String getClientData() {
        return desc.clientData;
    }
    
    public String getDescription() {
        return desc.clientData;
    }
    
    public String getProfileId() {
        return desc.profileId;
    }
    
    public String getRequestType() {
        return desc.auth;
    }
    
    public String cuK() {
        return getRequestType();
    }
    
    /** The transports the transfer was requested with (the to-do handler retries with them). */
    public List cpk() {
        return getQueryParams();
    }
    
    public Map getHeaders() {
        return desc.headers;
    }
    
    public Map getRequestHeaders() {
        return desc.headers == null ? new HashMap() : desc.headers;
    }
    
    public Map dcb() {
        return getRequestHeaders();
    }
    
    /** @return the list the request was made with (query parameters or transports) */
    public List getQueryParams() {
        return desc.transports == null ? new ArrayList() : desc.transports;
    }
    
    public Map getResponseHeaders() {
        return responseHeaders;
    }
    
    public Map aCE() {
        return getResponseHeaders();
    }
    
    public int getResponseCode() {
        return responseCode;
    }
    
    public int getErrorCode() {
        return errorCode;
    }
    
    /** @return the state code of the last status (0 before any) */
    public int getStatus() {
        return status == null ? 0 : status.getStatus();
    }
    
    public void setStatus(TransferStatus status) {
        this.status = status;
        if (status != null) {
            this.responseCode = status.getResponseCode();
            this.errorCode = status.getErrorCode();
            if (status.getHeaders() != null) {
                this.responseHeaders = status.getHeaders();
            }
        }
    }
    
    public long getTotalBytes() {
        return status == null ? 0 : status.getTotalBytes();
    }
    
    public long getTotalLength() {
        return getTotalBytes();
    }
    
    public long MG() {
        return getTotalBytes();
    }
    
    TransferListener getListener() {
        return desc.listener;
    }
}
