/*
 * Holds the data keys to fetch and one payload per key, and renders them as the GetData request
 * body with a dataKeys array and a payloadByDataKey object.
 */
package com.amazon.ebook.bookwizard.servicewrapper;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class DataRequest {

    private final List keys;

    private final Map payloadByDataKey;

    public DataRequest(final List dataKeys, final Map payloadByDataKey) {
        super();
        this.keys = dataKeys;
        this.payloadByDataKey = payloadByDataKey;
    }

    /**
     * @return the keys
     */
    public List getKeys() {
        return keys;
    }

    /**
     * @return the payloadByDataKey
     */
    public Map getPayloadByDataKey() {
        return payloadByDataKey;
    }

    public boolean isValid() {
        // The key list and the payload map must both be non-empty, or fetchData will not send the
        // request.
        return (keys != null && !keys.isEmpty() && payloadByDataKey != null && !payloadByDataKey.isEmpty());
    }

    @SuppressWarnings("unchecked")
	public String toJsonString() {
        final JSONObject object = new JSONObject();
        // Each member is written only when its source is non-empty, so a request with neither
        // becomes an empty JSON object.
        if(keys != null && !keys.isEmpty()) {
        	final JSONArray array = new JSONArray();
        	for (int i = 0; i < keys.size(); i++) {
        		// Every key must be a String or this cast fails; a list holding relatedBooks
        		// becomes the array ["relatedBooks"].
        		array.add((String)keys.get(i));
			}
            object.put("dataKeys", array);
        }
        
        if(payloadByDataKey != null && !payloadByDataKey.isEmpty()) {
        	final JSONObject object1 = new JSONObject();
        	for (Iterator iterator = payloadByDataKey.entrySet().iterator(); iterator.hasNext();) {
        		final Entry type = (Entry)iterator.next();
        		// Payload values are passed to json-simple unchanged, so nested maps and lists are
        		// rendered by its own rules when toJSONString runs.
        		object1.put((String)type.getKey(), type.getValue());
			}
            object.put("payloadByDataKey", object1);
        }
        return JSONValue.toJSONString(object);
    }

}
