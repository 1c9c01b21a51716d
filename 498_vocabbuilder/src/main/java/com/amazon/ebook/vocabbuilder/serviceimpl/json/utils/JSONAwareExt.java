package com.amazon.ebook.vocabbuilder.serviceimpl.json.utils;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * Extended version of {@link JSONAware} interface, which also includes method
 * for filling JSONObject from Record object.
 * 
 */
public interface JSONAwareExt extends JSONAware {

    /**
     * Fills {@link JSONObject} based on this record values.
     * 
     */
    void fillJson(JSONObject json);
}
