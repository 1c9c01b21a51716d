// Stand-in for the device's transfer service: the content a transfer is for, kept in its client data.
package com.amazon.kindle.restricted.net.transfer;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class TransferClientData {
    private final JSONObject data;
    
    public TransferClientData(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }
    
    /** @return the client data read from its JSON form; empty if it cannot be read */
    public static TransferClientData parse(String json) {
        Object o = json == null ? null : JSONValue.parse(json);
        return new TransferClientData(o instanceof JSONObject ? (JSONObject) o : null);
    }
    
    public String getCdeKey() {
        return (String) data.get("cdeKey");
    }
    
    public String getCdeType() {
        return (String) data.get("cdeType");
    }
    
    public boolean isNotificationSuppressed() {
        return Boolean.TRUE.equals(data.get("suppressNotification"));
    }
    
    public boolean isReaderTransfer() {
        return Boolean.TRUE.equals(data.get("reader"));
    }
    
    public Boolean isSample() {
        return Boolean.valueOf(Boolean.TRUE.equals(data.get("sample")));
    }
    
    public String toString() {
        return data.toJSONString();
    }
}
