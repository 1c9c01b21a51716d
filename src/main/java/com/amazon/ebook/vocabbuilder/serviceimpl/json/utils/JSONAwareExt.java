package com.amazon.ebook.vocabbuilder.serviceimpl.json.utils;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * Extended version of {@link JSONAware} interface, which also includes method
 * for filling a Record object from JSON.
 * 
 */
public interface JSONAwareExt extends JSONAware {

    /**
     * Fills this record's values from JSON text or a {@link JSONObject}.
     * 
     */
    void fromJSONString(String aJSONString);

    /**
     * Fills this record from JSON already parsed into a JSONObject, instead of from text.
     */
    void fromJSONObject(JSONObject json);
}
