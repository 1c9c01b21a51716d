package com.amazon.ebook.readersharing.service.protocol;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * An extension of {@link JSONAware} which provides JSON deserialization.
 */
public interface JSONAwareExt extends JSONAware {
    /**
     * Fills this object from the given JSON. Throws SharingProtocolException when a required key
     * is missing or has the wrong type.
     */
    void fromJson(JSONObject jsonObject) throws SharingProtocolException;
}
