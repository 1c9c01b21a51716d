/*
 * Builds the map payloads sent over LIPC. Each builder starts from a book key map holding asin,
 * cde_type and guid, then adds the fields its operation needs. Every value goes through
 * putRequired, which checks it for null before storing it.
 */
package com.amazon.ebook.booklet.reader.impl.whisperstore;

import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.HashMap;
import java.util.Map;

public class WhisperStoreLipcPayloadGenerator {
    private static final String ASIN_KEY = "asin";
    private static final String CDE_TYPE_KEY = "cde_type";
    private static final String GUID_KEY = "guid";

    private static final String START_POSITION_KEY = "start_position";
    private static final String END_POSITION_KEY = "end_position";
    private static final String ONE_POSITION_KEY = "one_position";
    private static final String CUSTOMER_TEXT_KEY = "customer_text";
    private static final String JSON_METADATA_KEY = "json_metadata";
    private static final String ANNOTATION_TYPE_KEY = "annotation_type";
    private static final String IS_ADD_KEY = "is_add";

    private WhisperStoreLipcPayloadGenerator() {}

    /**
     * Holds only the three book key fields, the same content as the clean-sync and get-all
     * payloads.
     */
    public static Map<String, Object> createBookKeyPayload(String asin, String cdeType, String uuid) {
        return createBookKeyMap(asin, cdeType, uuid);        
    }

    /**
     * start_position is always checked. A null end_position stores start_position under
     * one_position instead, so a start of 10 with no end gives one_position 10. With an end, both
     * start_position and end_position are stored. The key's cde_type and guid take content_name
     * and last_change_key.
     */
    public static Map<String, Object> createAnnotationEditPayload(String guid, String asin, String content_name,String last_change_key, Integer start_position,
        Integer end_position, String customer_text, String metadata) {
        Validate.notNull(start_position, "startPosition can not be null");
        Map<String, Object> payload = createBookKeyMap(asin, content_name, last_change_key);
        if (end_position == null){
            payload.put(ONE_POSITION_KEY, start_position);
        } else {
            payload.put(START_POSITION_KEY, start_position);
            payload.put(END_POSITION_KEY, end_position);
        }
        putRequired(payload, CUSTOMER_TEXT_KEY, customer_text);
        putRequired(payload, JSON_METADATA_KEY, metadata);
        return payload;
    }

    public static Map<String, Object> createCleanSyncPayload(String asin, String cdeType, String uuid) {
        return createBookKeyMap(asin, cdeType, uuid);
    }

    /**
     * All three positions must be non-null, so callers pass -1 for unused ones. isAlert is stored
     * under is_add.
     */
    public static Map<String, Object> createAddOrUpdateAnnotationPayload(String annotationType, String asin, String cdeType, String uuid,
            Integer start_position, Integer end_position, Integer one_position, String customer_text, String metadata, Integer isAlert) {
        Map<String, Object> payload = createBookKeyMap(asin, cdeType, uuid);
        putRequired(payload, ANNOTATION_TYPE_KEY, annotationType);
        putRequired(payload, START_POSITION_KEY, start_position);
        putRequired(payload, END_POSITION_KEY, end_position);
        putRequired(payload, ONE_POSITION_KEY, one_position);
        putRequired(payload, CUSTOMER_TEXT_KEY, customer_text);
        putRequired(payload, JSON_METADATA_KEY, metadata);
        putRequired(payload, IS_ADD_KEY, isAlert);

        return payload;
    }    
    
    /**
     * Carries no end position; an annotation is identified by type, book key and either
     * start_position or one_position.
     */
    public static Map<String, Object> createDeleteAnnotationPayload(String annotationType, String asin, String cdeType, String uuid,
            Integer start_position, Integer one_position) {
        Map<String, Object> payload = createBookKeyMap(asin, cdeType, uuid);
        putRequired(payload, ANNOTATION_TYPE_KEY, annotationType);
        putRequired(payload, START_POSITION_KEY, start_position);
        putRequired(payload, ONE_POSITION_KEY, one_position);

        return payload;
    }

    public static Map<String, Object> createGetAllAnnotationsPayload(String asin, String cdeType, String uuid) {
        return createBookKeyMap(asin, cdeType, uuid);
    }

    /**
     * Uses a HashMap, so payload key order is not kept.
     */
    private static Map<String, Object> createBookKeyMap(String asin, String cdeType, String uuid) {
        Map<String, Object> payload = new HashMap<>();
        putRequired(payload, ASIN_KEY, asin);
        putRequired(payload, CDE_TYPE_KEY, cdeType);
        putRequired(payload, GUID_KEY, uuid);
        return payload;
    }

    /**
     * Checks each value for null before storing it, and the message names the key, for example
     * "guid can not be null".
     */
    private static void putRequired(Map<String, Object> payload, String key, Object value) {
        Validate.notNull(value, key+ " can not be null");
        payload.put(key, value);
    }
}
