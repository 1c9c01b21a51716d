// Stand-in for the device's transfer client data: the same data as restricted.net.transfer.TransferClientData.
package com.amazon.kindle.control.behavior;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/** The content a transfer is for, kept in its client data. */
public class TransferClientData extends com.amazon.kindle.restricted.net.transfer.TransferClientData {

    public TransferClientData(JSONObject data) {
        super(data);
    }

    /** @return the client data read from its JSON form; empty if it cannot be read */
    public static TransferClientData parse(String json) {
        Object o = json == null ? null : JSONValue.parse(json);
        return new TransferClientData(o instanceof JSONObject ? (JSONObject) o : null);
    }
}
