/*
 * Sends book and annotation events to another process over LIPC and reads stored annotations back.
 * Each public method builds its map payload with WhisperStoreLipcPayloadGenerator. It then goes
 * through invokeLipcProperty, which uses a static LipcTarget fetched on first use and shared by
 * every call. A LipcException becomes a null result, so each boolean method reports whether the
 * call went through. Before invoking, the annotation methods drop unknown types and books rejected
 * by isAnnotationSyncDisabled. The add, delete and ingest-all calls also mark the book as pending
 * validation.
 */
package com.amazon.ebook.booklet.reader.impl.whisperstore;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class WhisperStoreLipcBridge
{
    private static final Log LOG = Log.getLog("WhisperStoreLipcBridge");
    
    private static final String WHISPERSTORE_PACKAGE = "com.torvolor.whisperstore";
    /**
     * Null until the first invocation calls ensureTarget; after that it is reused by every
     * property call in this class.
     */
    private static LipcTarget lipcTarget;
    
    private static final String lprType = "lpr";
    
    private static final String INGEST_LPR_SIDECAR_PROPERTY = "ingest_lpr_sidecar";
    private static final String CLEAN_SYNC_TABLE_PROPERTY = "clean_sync_table_on_book_delete";
    
    private static final String INGEST_ALL_ANNOTATION_PROPERTY = "ingest_all_annotation";
    private static final String ADD_OR_UPDATE_ANNOTATION_EDIT_PROPERTY = "add_or_update_annotation_edit";
    private static final String DELETE_ANNOTATION_EDIT_PROPERTY = "delete_annotation_edit";    
    private static final String GET_ALL_ANNOTATION_PROPERTY = "get_all_annotation";
    private static final String CREATION_TIME_KEY = "creationTime";
    private static final String SOURCE_DEVICE_KEY = "sourceDevice";
    /**
     * LipcException error code that publishes an error metric, but only when it comes from the
     * ingest-all property.
     */
    private static final int ERROR_CODE_RETRY_LATER = 80;
    
    private WhisperStoreLipcBridge()
    {
        
    }
    
    /**
     * Looks up the target for WHISPERSTORE_PACKAGE on the default LIPC source and caches it;
     * invokeLipcProperty calls this only while lipcTarget is null.
     */
    private static void ensureTarget(){
        if (Log.isDebugEnabled())
        {
            LOG.debug("Trying to fetch LIPC Target for "+WHISPERSTORE_PACKAGE);
        }
        lipcTarget = LipcService.getInstance().getDefaultSource()
                .getTarget(WHISPERSTORE_PACKAGE);
        LOG.info("Fetched whisperStoreLipc LIPC Target");
    }

    public static boolean ingestUpdatedLpr(String asin, String cdeType, String uuid, UpdatedLpr lpr)
    {
        // LPR sidecar ingestion is not performed
        return false;
    }

    /**
     * Builds a JSON string holding the LPR's time under creationTime and its source device name
     * under sourceDevice.
     */
    private static String lprToJson(UpdatedLpr lpr)
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(CREATION_TIME_KEY, lpr.getTime());
        jsonObject.put(SOURCE_DEVICE_KEY, lpr.getSourceDeviceName());
        return jsonObject.toJSONString();
    }

    /**
     * Returns true when the LIPC call completes without a LipcException, even if the response is
     * empty.
     */
    public static boolean cleanSyncTableOnBookDelete(String asin, String cdeType, String uuid)
    {      
        List<Map<String, Object>> payload = new LinkedList<Map<String, Object>>();
        payload.add(WhisperStoreLipcPayloadGenerator.createCleanSyncPayload(asin, cdeType, uuid));
        return invokeLipcProperty(CLEAN_SYNC_TABLE_PROPERTY, payload) != null;
    }

    /**
     * The property name comes from updateOperation rather than a fixed constant. The payload's
     * cde_type and guid slots are filled from content_name and last_change_key.
     */
    public static boolean sendAnnotationEdit(String guid, String asin, String content_name, String last_change_key, Integer start_position,
            Integer end_position, String customer_text, String metadata, String updateOperation)
    {
        List<Map<String, Object>> payload = new LinkedList<Map<String, Object>>();
        payload.add(WhisperStoreLipcPayloadGenerator.createAnnotationEditPayload(guid, asin, content_name, last_change_key, start_position,
                end_position, customer_text, metadata));
        return invokeLipcProperty(updateOperation, payload) != null;
     }

    /**
     * accessProperty takes a list of maps, so a single payload is sent as a one-element list.
     */
    private static List<Map<String, Object>> invokeProperty(String methodName, Map<String, Object> payload) {
        return invokeLipcProperty(methodName, Collections.singletonList(payload));
    }

    /**
     * Has three outcomes: the target's response, an empty list when the response is null, or null
     * when a LipcException is caught. Callers test only for null, so an empty reply still counts
     * as success.
     */
    private static List<Map<String, Object>> invokeLipcProperty(final String methodName, final List<Map<String, Object>> payload)
    {
        try
        {
            // Fetches the target lazily, so no lookup happens until the first property call.
            if (lipcTarget == null)
            {
                ensureTarget();
            }

            if (Log.isDebugEnabled())
            {
                LOG.debug("Invoking WhisperStore LIPC Property - " + methodName + " with payload : " + payload);
            }
            List<Map<String, Object>> response = lipcTarget.accessProperty(methodName, payload);
            LOG.info("invokeLipcProperty succeeded for "+methodName);
            
            if(response != null){
                return response;
            } else {
                return Collections.emptyList();
            }
        }
        catch (LipcException e)
        {
            // For ingest-all, payload.get(0) is the single map built by invokeProperty, and its
            // all_annotations string gives the count reported with the metric.
            if(ERROR_CODE_RETRY_LATER == e.getErrorCode() && INGEST_ALL_ANNOTATION_PROPERTY.equals(methodName)){
                int annotationCount = getAnnotationCount(payload.get(0));
                // A count of -1 means the annotation JSON could not be parsed, and then no metric
                // is sent.
                if (annotationCount >=0 ){
                    WhisperStoreMetrics.publishErrorMetric(INGEST_ALL_ANNOTATION_PROPERTY, annotationCount);
                }
            }
            LOG.error("Failed to send event to WhisperStore Process", e);
        }
        return null;
    }

    /**
     * Parses the all_annotations value as a JSON array and returns its length, so a two-element
     * array gives 2; on a ParseException it logs and returns -1.
     */
    private static int getAnnotationCount(Map<String, Object> payload) {
        String param = (String) payload.get("all_annotations");
        JSONParser parser = new JSONParser();
        try {
            JSONArray array = (JSONArray) parser.parse(param);
            return array.size();
        } catch (ParseException e) {
            LOG.error("parsing error when getting annotation count for error metric" + e);
        }
        return -1;
    }

    public static boolean ingestAllAnnotations(Map<String, Object> payload, final Book book)
    {  
        // Returns before the book is marked pending validation.
        if (payload == null) {
            LOG.info("Empty ingestAllAnnotaitons payload");
            return false;
        }
        // The pending flag is set before the call, so it stays set even when the call fails.
        WhisperStoreAnnotationUtils.recordPendingValidation(true, book);
        return invokeProperty(INGEST_ALL_ANNOTATION_PROPERTY, payload)!= null;
    }


    public static boolean addOrUpdateAnnotation(Annotation annotation, Book book,boolean isAlert)
    {
        // A null type makes the method return false without marking the book or sending anything.
        String annotation_type = getAnnotationTypeName(annotation);
        if (annotation_type == null || isAnnotationSyncDisabled(book) ) {
            return false;
        }
        // Unused position fields stay -1 so that every position key still gets a non-null value. A
        // highlight from 100 to 250 sends start 100, end 250, one -1. A bookmark at 42 sends start
        // -1, end -1, one 42.
        int start_position = -1;
        int end_position = -1;
        int one_position = -1;
        if (annotation.getEndPosition() != null) {
            start_position = annotation.getStartPosition().getIntValue();
            end_position = annotation.getEndPosition().getIntValue();   
        } else {
            one_position = annotation.getStartPosition().getIntValue();
        }

        // Defaults to an empty string, so a non-String extra still gives a non-null customer_text.
        String customer_text = "";
        // The customer's text is the annotation's extra data (a note's text).
        if (annotation.getExtra() instanceof String) {
            customer_text = (String) annotation.getExtra();
        }

        // Metadata holds the created and modified times in epoch milliseconds, with JSON null when
        // a date is missing.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("createdTime", annotation.getCreated() == null ? null : Long.valueOf(annotation.getCreated().getTime()));
        jsonObject.put("lastModifiedTime", annotation.getModified() == null ? null : Long.valueOf(annotation.getModified().getTime()));

        WhisperStoreAnnotationUtils.recordPendingValidation(true, book);
        // isAlert is sent as 1 or 0 under the payload's is_add key.
        Map<String, Object> payload = WhisperStoreLipcPayloadGenerator.createAddOrUpdateAnnotationPayload(annotation_type, book.getMetadata().getASIN(), book.getMetadata().getCdeType()
                , book.getMetadata().getGUID(), start_position, end_position, one_position, customer_text, jsonObject.toString(),isAlert?1:0);
        return invokeProperty(ADD_OR_UPDATE_ANNOTATION_EDIT_PROPERTY, payload)!= null;
    }

    

    /**
     * Identifies the annotation without an end position. A ranged annotation sends only its start
     * with one_position -1, and a point annotation sends one_position with start -1.
     */
    public static boolean deleteAnnotation(Annotation annotation, Book book)
    {
        String annotation_type = getAnnotationTypeName(annotation);
        if (annotation_type == null || isAnnotationSyncDisabled(book)) {
            return false;
        }
        int start_position = -1;
        int one_position = -1;

        if (annotation.getEndPosition() != null) {
            start_position = annotation.getStartPosition().getIntValue();
        } else {
            one_position = annotation.getStartPosition().getIntValue();
        }      
        
        WhisperStoreAnnotationUtils.recordPendingValidation(true, book);
        Map<String, Object> payload = WhisperStoreLipcPayloadGenerator.createDeleteAnnotationPayload(annotation_type,book.getMetadata().getASIN(), book.getMetadata().getCdeType()
                , book.getMetadata().getGUID(), start_position, one_position);
        return invokeProperty(DELETE_ANNOTATION_EDIT_PROPERTY, payload)!= null;
    }


    /**
     * Maps type codes 0 to 2 to the names sent in payloads. Any other code is logged and returns
     * null, which makes add and delete return false.
     */
    private static String getAnnotationTypeName(Annotation annotation) {
        //0 - Bookmark, 1 - Highlight, 2 - Note
        switch(annotation.getType()) {
            case 0:
                return "bookmark";
            case 1:
                return "highlight";
            case 2:
                return "note";
        }
        LOG.warning("Invalid Annotation Type = "+annotation.getType()+" for Whisperstore ingestion");
        return null;
    }

    /**
     * The checks run in order, and the null check comes first because every later check
     * dereferences book. A path ending in .txt, a PDF book type, or content type 1 or 2 each
     * disable sync.
     */
    private static boolean isAnnotationSyncDisabled(Book book) {
        if(book == null){
            if (Log.isDebugEnabled())
            {
                LOG.debug("Annotation Disabled true as book is null");
            }
            return true;
        }
        if(book.getPath().endsWith(".txt")){
            if (Log.isDebugEnabled())
            {
                LOG.debug("Annotation Disabled for Text files");
            }
            return true;
        }
        if(book.getBookType() == IBook.BookType.PDF){
            if (Log.isDebugEnabled())
            {
                LOG.debug("Annotation Disabled for PDFBook...");
            }
        
            return true;
        }
        // Periodical content types
        switch(book.getMetadata().getContentType()){
            case 2:
            case 1:
            if (Log.isDebugEnabled())
            {
                LOG.debug("Annotation Sync Disabled for Periodicals");
            }
                return true;
            default:
                return false;
        }
    }


    /**
     * Returns null when sync is disabled or the LIPC call failed. Otherwise the response list,
     * possibly empty, is handed to WhisperStoreAnnotationUtils.parseAnnotations.
     */
    public static Map<String, List<Annotation>> getAllAnnotations(Book book)
    {      
        if(book == null ||isAnnotationSyncDisabled(book)){
            return null;
        }
        List<Map<String, Object>> payload = invokeProperty(GET_ALL_ANNOTATION_PROPERTY, WhisperStoreLipcPayloadGenerator
                .createGetAllAnnotationsPayload(book.getMetadata().getASIN(), book.getMetadata().getCdeType(), book.getMetadata().getGUID()));
        if(payload == null){
            return null;
        }
        return WhisperStoreAnnotationUtils.parseAnnotations(payload);
    }

}
