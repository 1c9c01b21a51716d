package com.amazon.ebook.booklet.reader.impl.annotation;

import com.amazon.ebook.booklet.reader.impl.todo.LoggingConstants;
import com.amazon.ebook.booklet.reader.utils.JSONUtils;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.authentication.TokenAuthenticationService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * The AnnotationMappingServiceAdapter is used to map annotations from older editions to a newer
 * edition via the Annotation Mapping Service (AMS).
 *
 */
public class AnnotationMappingServiceAdapter {

    private static final Log LOG = Log.getLog("AnnotationMappingServiceAdapter");

    /** This key is used to get the correct endpoint value from the dynamic config. */
    private static final String MIGRATION_COMMAND_KEY = "cmd.reader.get.annotations.migration";

    private static final LogMessage MALFORMED_URL_MESSAGE = new LogMessage("MalformedURL",
            new String[] { "url" });

    private static final LogMessage MIGRATION_FAILURE_MESSAGE = new LogMessage(
            "AnnotationMigrationFailure", new String[] { "cdeKey", "oldAssetID", "newAssetID" });

    private static final LogMessage PARSING_FAILURE_MESSAGE = new LogMessage(
            "AnnotationParsingFailure", new String[] { "cdeKey" });

    /** Any request with more than this many annotations is rejected without migrating any
     * of the annotations in the list.
     */
    private static final int MAX_ANNOTATION_COUNT = 250;

    /**
     * Index of the first annotation in the annotation array passed to AMS.
     * The first annotation will be given a client key of 1 and each successive one will have
     * their client-keys increased by 1.
     */
    private static final int FIRST_CLIENT_KEY_INDEX = 1;

    /**
     * @param sourceCdeKey source cdeKey.
     *
     * @param sourceAssetId source assetID.
     *
     * @param destinationAssetId destination assetID.
     *
     * @param annotationsToMigrate List of annotations to migrate
     *
     * @return List of old annotations with updated position if they were successfully remapped
     *    by the server on top of the new version.
     *
     * @throws CommunicationException if the connection to the server fails.
     *
     */
    public static List<AnnotationMigration> migrateAnnotations(String sourceCdeKey,
            String sourceAssetId, String destinationAssetId,
            List<AnnotationMigration> annotationsToMigrate) throws CommunicationException {

        if (StringUtil.isNullOrEmpty(sourceCdeKey) || StringUtil.isNullOrEmpty(sourceAssetId)
                || StringUtil.isNullOrEmpty(destinationAssetId)) {
            LOG.logError(LoggingConstants.INVALID_INPUT,
                    "Input parameters required for annotation migration cannot be null.");
            // Every failure in this method returns null instead of throwing. Only connection
            // problems raise CommunicationException, so callers must treat null as "nothing
            // migrated".
            return null;
        }
        if (annotationsToMigrate == null || annotationsToMigrate.isEmpty()) {
            if(Log.isDebugEnabled()) {
                LOG.logInfo(MIGRATION_FAILURE_MESSAGE, new String[] {sourceCdeKey, sourceAssetId, destinationAssetId},
                    "The annotation list is null or empty");
            }
            LOG.warning("The annotation list is null or empty");
            return null;
        }
        // One annotation over the limit rejects the whole batch. Nothing is sent, and no
        // annotation gets a client key.
        if (annotationsToMigrate.size() > MAX_ANNOTATION_COUNT) {
            if(Log.isDebugEnabled()) {
                LOG.logInfo(MIGRATION_FAILURE_MESSAGE, new String[] {sourceCdeKey, sourceAssetId, destinationAssetId},
                    "The size of annotation list exceeds the max limit permissible.");
            }
            LOG.warning("The size of annotation list exceeds the max limit permissible.");
            return null;
        }
        // Counter used to generate client-keys corresponding to every annotation.
        int clientKeyIndex =  FIRST_CLIENT_KEY_INDEX;
        Map<String, AnnotationMigration> map = new HashMap<String, AnnotationMigration>();
        // Client keys are assigned in list order and overwrite any id the annotation already had.
        // For three annotations the ids become "1", "2" and "3". The limit of 250 caps them at
        // "250". These ids are set before any later failure, so the caller's list is changed even
        // when null is returned.
        for (AnnotationMigration currAnnotation : annotationsToMigrate) {
            String clientKey = Integer.toString(clientKeyIndex++);
            map.put(clientKey, currAnnotation);
            currAnnotation.setId(clientKey);
        }
        // Create the JSON string
        JSONObject requestJson = AnnotationJson.buildRequest(sourceCdeKey, sourceAssetId,
                destinationAssetId, annotationsToMigrate);
        // buildRequest returns null only when an annotation fails position validation.
        if (requestJson == null) {
            if(Log.isDebugEnabled()) {
                LOG.logInfo(MIGRATION_FAILURE_MESSAGE, new String[] {sourceCdeKey, sourceAssetId, destinationAssetId},
                    "JSON creation failed.");
            }
            LOG.error("JSON creation failed.");
            return null;
        }
        // The debug check keeps the JSON string from being built when debug logging is off.
        if(Log.isDebugEnabled()) {
            LOG.debug("RequestJSONString for AMS: " + requestJson.toJSONString());
        }
        // Get the response from the server
        String responseJSONString = postRequest(MIGRATION_COMMAND_KEY, requestJson.toJSONString());
        // An empty response body is treated the same as no response.
        if (StringUtil.isNullOrEmpty(responseJSONString)) {
            if(Log.isDebugEnabled()) {
                LOG.logInfo(MIGRATION_FAILURE_MESSAGE, new String[] {sourceCdeKey, sourceAssetId, destinationAssetId},
                    "Null response from AMS.");
            }
            LOG.error("Null response from AMS.");
            return null;
        }
        if(Log.isDebugEnabled()) {
            LOG.debug("ResponseJSONString from AMS: " + responseJSONString);
        }
        // Parsing sets the migrated flag and the response positions directly on the caller's
        // objects through this map. The list returned below is the same instance that was passed
        // in.
        if (!AnnotationJson.parseResponse(responseJSONString, sourceCdeKey, map)) {
            if(Log.isDebugEnabled()) {
                LOG.logInfo(MIGRATION_FAILURE_MESSAGE, new String[] {sourceCdeKey, sourceAssetId, destinationAssetId},
                    "Parsing of AMS response failed.");
            }
            LOG.error("Parsing of AMS response failed.");
            return null;
        }
        // Entries the server did not map keep migrated false and their -1/null response positions.
        // Callers must check isMigrated per entry.
        return annotationsToMigrate;
    }

    /**
     * Perform a Post request through the KindleConnectionService.
     * @param provider The command key to be used to get appropriate endpoint from the dynamic config
     * @param data The request string to be sent to server
     * @return The response string obtained from service, or null if the endpoint URL is malformed
     * @throws CommunicationException if the connection cannot be made
     */
    private static String postRequest(String provider, String data) throws CommunicationException {

        final KindleConnectionService kindleConnectionService =
            Framework.getService(KindleConnectionService.class);
        if (null == kindleConnectionService) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] { "KindleConnectionService" },
                "Failed to make request");
            // A missing connection service is reported as a communication failure, not as a null
            // result.
            throw new CommunicationException("Unable to get connection service");
        }
        final String commandURL = Framework.getService(SystemServices.class)
                .getDynamicConfigService().getDynamicConfigValue(provider);
        URL url = null;
        try {
            url = new URL(commandURL);
        } catch (MalformedURLException mue) {
            LOG.logException(MALFORMED_URL_MESSAGE, new String[] { provider }, null, mue);
            // A bad endpoint value returns null instead of throwing. migrateAnnotations then
            // treats it the same as an empty response.
            return null;
        }
        // Headers are derived from the final URL and body. They must be built after the URL is
        // resolved and from the same data that gets posted.
        final Map headers = createAuthHeaders(url, data, "POST");
        try {
            final URLConnection urlConnection = kindleConnectionService.openConnection(url);
            if (null == urlConnection) {
                throw new CommunicationException(
                        "Unable to open connection to url, possibly due to device connection not available at this time");
            }
            return HTTPUtil.post(urlConnection, data, HTTPUtil.ContentEncoding.DEFAULT, headers);
        } catch (IOException ex) {
            // IOException is wrapped so callers only have to handle CommunicationException.
            throw new CommunicationException("Unable to connect to server", ex);
        }
    }

    /**
     * Creates authentication header to be attached to the HTTP request
     * @param url The endpoint url to be sent on request
     * @param data The request string to be sent to server
     * @param httpMethod The method of request to be sent (PUT, POST, etc.)
     * @return A map with appropriate authentication header details
     */
    private static Map createAuthHeaders(URL url, String data, String httpMethod) {

        final TokenAuthenticationService tokenAuthenticationService =
            Framework.getService(TokenAuthenticationService.class);
        if (null == tokenAuthenticationService) {
            LOG.logError(Log.SERVICE_UNAVAILABLE, new String[] { "TokenAuthenticationService" },
                "Failed to make request");
            // Null headers are handed on to postRequest, which still sends the request.
            return null;
        }

        try {
            // The body bytes passed here are UTF-8, so the headers depend on the exact request
            // body. The data posted later must be the same string.
            return tokenAuthenticationService.getAuthenticationHeaders(url, httpMethod, ((null != data) ? data.getBytes("UTF-8") : null), null);
        } catch (UnsupportedEncodingException ex) {
            LOG.error("UTF-8 is unsupported", ex);
        }
        return null;
    }

    /**
     * Contains utility methods for creating and parsing request and response JSON.
     */
    private static class AnnotationJson {
        private static final String SOURCE_ID_KEY = "sourceContentIdentifier";

        private static final String DESTINATION_ID_KEY = "destinationContentIdentifier";

        private static final String ASIN = "asin";

        private static final String EMBEDDED_ID_KEY = "embeddedId";

        private static final String ANNOTATIONS_KEY = "annotations";

        private static final String ANNOTATION_ID_KEY = "annotationId";

        private static final String ANNOTATION_TYPE_KEY = "annotationType";

        private static final String START_POSITION_KEY = "startPosition";

        private static final String END_POSITION_KEY = "endPosition";

        private static final String LONG_POSITION_KEY = "longPosition";

        private static final String SHORT_POSITION_KEY = "shortPosition";

        /** Indicates whether all annotations were successfully outputted by AMS. */
        private static final String BEHAVIOR_ALL_VALUE = "ALL";

        /** Key in the response for getting the mapping between the AMS annotationIds and
         * client keys of all annotations outputted by the AMS.
         */
        public static final String ANNOTATION_MAPPING_KEY = "annotationMapping";

        /** Key in the response for getting the created annotations with their updated positions.  */
        public static final String ANNOTATIONS_CREATED_KEY = "annotationsCreated";

        public static final String BEHAVIOR_KEY = "behavior";

        /** Key in response from AMS that contains annotations which have been orphaned.  */
        public static final String ORPHANED_ANNOTATIONS_KEY = "orphanedAnnotations";

        public static final String SUMMARY_KEY = "summary";


        /**
         * Builds a request to be sent to AMS using the source, destination and annotation.
         *
         * @param sourceCdeKey source cdeKey.
         * @param sourceAssetId asset id from which annotation needs to be migrated from.
         * @param destinationAssetId asset id to which annotation needs to be migrated to
         * @param annotationsToMigrate annotation which needs to be migrated.
         * @return requestJSON
         */
        private static JSONObject buildRequest(String sourceCdeKey,
                String sourceAssetId, String destinationAssetId,
                List<AnnotationMigration> annotationsToMigrate) {
            // The request holds a source identifier, a destination identifier and the annotation
            // array. Both identifiers use the same cdeKey and differ only by asset id.
            JSONObject requestJSON = new JSONObject();

            // Add source asset identifier
            requestJSON.put(SOURCE_ID_KEY, buildContentIdentifier(sourceCdeKey, sourceAssetId));

            // Add destination asset identifier
            requestJSON.put(DESTINATION_ID_KEY, buildContentIdentifier(sourceCdeKey, destinationAssetId));

            // Add annotations to migrate
            JSONArray annotationJson = buildAnnotationArray(annotationsToMigrate, sourceCdeKey);
            if (annotationJson == null) {
                if(Log.isDebugEnabled()) {
                    LOG.logInfo(MIGRATION_FAILURE_MESSAGE, new String[] {sourceCdeKey, sourceAssetId, destinationAssetId},
                        "Failed to create annotationJSON");
                }
                LOG.error("Failed to create annotationJSON");
                return null;
            }
            requestJSON.put(ANNOTATIONS_KEY, annotationJson);

            return requestJSON;
        }

        private static JSONObject buildContentIdentifier(String cdeKey, String assetId) {
            JSONObject contentIdentifierJSON = new JSONObject();
            contentIdentifierJSON.put(ASIN, cdeKey);
            contentIdentifierJSON.put(EMBEDDED_ID_KEY, assetId);
            return contentIdentifierJSON;
        }

        /**
         * Iterates over the annotations and constructs the annotation json string array and
         * returns the same.
         *
         * @param sourceCdeKey source cdeKey.
         * @param annotations annotation which needs to be migrated.
         * @return the annotation array, or null if an annotation has an invalid position
         */
        private static JSONArray buildAnnotationArray(List<AnnotationMigration> annotations , String sourceCdeKey) {
            JSONArray returnArray = new JSONArray();
            for (AnnotationMigration currAnnotation : annotations) {
                // One annotation with an invalid position aborts the whole array, so the request
                // is never built or sent.
                if (!isPositionValid(currAnnotation)) {
                    if(Log.isDebugEnabled()) {
                        LOG.debug(" Position validation failed for annotation id: " + currAnnotation.getId() +
                                " type: " + currAnnotation.getAnnotationType());
                    }
                    return null;
                }
                JSONObject currObject = new JSONObject();
                currObject.put(ANNOTATION_ID_KEY, currAnnotation.getId());
                currObject.put(ANNOTATION_TYPE_KEY, currAnnotation.getAnnotationType().getValue());
                currObject.put(START_POSITION_KEY,
                        buildPositionJson(currAnnotation.getStartPosition(), currAnnotation.getStartLongPosition()));
                currObject.put(END_POSITION_KEY,
                        buildPositionJson(currAnnotation.getEndPosition(), currAnnotation.getEndLongPosition()));

                returnArray.add(currObject);
            }
            return returnArray;
        }

        private static JSONObject buildPositionJson(int shortPosition, String longPosition) {
            // Null is returned only when both forms are missing. A short position of -1 with a
            // long position present is still sent as -1. For annotation types without an end
            // position this can put a null end position into the request.
            if (!(shortPosition >= 0 || longPosition != null)) {
                return null;
            }
            JSONObject returnJSON = new JSONObject();
            returnJSON.put(SHORT_POSITION_KEY, new Integer(shortPosition));
            returnJSON.put(LONG_POSITION_KEY, longPosition);
            return returnJSON;
        }

        private static boolean isPositionValid(AnnotationMigration currAnnotation) {
            int startPosition = currAnnotation.getStartPosition();
            String startLongPosition = currAnnotation.getStartLongPosition();
            // A start position counts as valid if either the short position is at least 0 or the
            // long position is non-null.
            if (startPosition < 0 && startLongPosition == null) {
                if(Log.isDebugEnabled()) {
                    LOG.debug("Invalid start position: " + startPosition);
                }
                return false;
            }
            // Only annotation types that have an end position need a valid one.
            if (currAnnotation.getAnnotationType().hasEndPosition()) {
                int endPosition = currAnnotation.getEndPosition();
                String endLongPosition = currAnnotation.getEndLongPosition();
                if (endPosition < 0 && endLongPosition == null) {
                    if(Log.isDebugEnabled()) {
                        LOG.debug("Invalid end position : " + endPosition);
                    }
                    return false;
                }
            }
            return true;
        }


        /**
         * Parse the response obtained from the AMS endpoint. If success, each annotation that
         * the server mapped is marked as migrated and gets its updated positions. Annotations
         * are looked up by their clientKey.
         *
         * @param responseJSONString JSON string response from the server
         * @param sourceCdeKey source cdeKey of the book for which annotations are migrated
         * @param clientKeyToAnnotationMapping map mapping client keys to annotations
         * @return Whether parsing of response was successful.
         */
        private static boolean parseResponse(String responseJSONString,
                                      String sourceCdeKey,
                                      Map<String, AnnotationMigration> clientKeyToAnnotationMapping) {
            JSONObject responseJSON;
            try {
                JSONParser parser = new JSONParser();
                // Only ParseException is caught here. Any other exception thrown while reading the
                // response is not handled by this method.
                responseJSON = (JSONObject) parser.parse(responseJSONString);
                String behaviorValue = (String) responseJSON.get(BEHAVIOR_KEY);

                // Anything other than exactly "ALL" fails the whole batch, including a missing
                // behavior key. No annotation is marked migrated when this happens.
                if (!BEHAVIOR_ALL_VALUE.equals(behaviorValue)) {
                    if(Log.isDebugEnabled()) {
                        LOG.logInfo(PARSING_FAILURE_MESSAGE, new String[] {sourceCdeKey},
                            "Failed to migrate all annotations");
                    }
                    LOG.error("Failed to migrate all annotations");
                    return false;
                }
                JSONArray annotationsCreatedArray = (JSONArray) responseJSON
                        .get(ANNOTATIONS_CREATED_KEY);
                // A missing array is a failure. An empty array passes, and parsing returns true
                // with nothing marked migrated.
                if (annotationsCreatedArray == null) {
                    if(Log.isDebugEnabled()) {
                        LOG.debug("annotationsCreated list is empty in server response "
                                +  responseJSONString);
                    }
                    return false;
                }

                // Iterate over the annotations successfully migrated
                Iterator<JSONObject> iterator = annotationsCreatedArray.iterator();
                while (iterator.hasNext()) {
                    JSONObject currAnnotation = iterator.next();
                    String amsAnnotationId = (String) currAnnotation.get(ANNOTATION_ID_KEY);
                    JSONObject annotationsMapping = (JSONObject) responseJSON.get(ANNOTATION_MAPPING_KEY);
                    List<String> clientKeys = getClientKeys(annotationsMapping, amsAnnotationId);
                    // A server id with no mapping entry is skipped rather than failing the parse.
                    if (clientKeys == null) {
                        if(Log.isDebugEnabled()) {
                            LOG.debug("No valid client-key mapping found for server key " + amsAnnotationId);
                        }
                        continue;
                    }
                    // A single server key may map to several client keys.
                    for (String clientKey : clientKeys) {
                        // Keys the server returns that were never sent are ignored.
                        if (clientKeyToAnnotationMapping.containsKey(clientKey)) {
                            AnnotationMigration migratedAnnotation = clientKeyToAnnotationMapping
                                    .get(clientKey);
                            migratedAnnotation.setMigrated(true);
                            applyPositions(currAnnotation, migratedAnnotation);
                        }
                    }
                }

            } catch (ParseException e) {
                if(Log.isDebugEnabled()) {
                    LOG.logInfo(PARSING_FAILURE_MESSAGE, new String[] {sourceCdeKey},
                        "Failed to migrate all annotations");
                }
                LOG.error("Failed to migrate all annotations");
                return false;
            }

            return true;
        }

        /**
         * Copies the updated positions from the server annotation onto the migrated annotation.
         * @param annotation Annotation json received from the server side.
         * @param migratedAnnotation Annotation that receives the updated positions.
         */
        private static void applyPositions(
                JSONObject annotation,
                AnnotationMigration migratedAnnotation) {

            JSONObject startPositionJson = (JSONObject) annotation.get(START_POSITION_KEY);
            // A missing position object leaves the response fields at their -1/null defaults.
            if (startPositionJson != null) {
                migratedAnnotation.setResponseStartPosition(JSONUtils.getInt(startPositionJson, SHORT_POSITION_KEY));
                migratedAnnotation.setResponseStartLongPosition(JSONUtils.getString(startPositionJson, LONG_POSITION_KEY));
            }
            JSONObject endPositionJson = (JSONObject) annotation.get(END_POSITION_KEY);
            if (endPositionJson != null) {
                migratedAnnotation.setResponseEndPosition(JSONUtils.getInt(endPositionJson, SHORT_POSITION_KEY));
                migratedAnnotation.setResponseEndLongPosition(JSONUtils.getString(endPositionJson, LONG_POSITION_KEY));
            }
        }

        /**
         * Returns the client keys associated with an annotationId returned by the server.
         *
         * @param annotationMappings contains mappings of client keys and server generated ids
         * @param serverKey unique identifier generated by AMS for transformed annotation
         * @return list of client keys that map to the server key
         */
        private static List<String> getClientKeys(JSONObject annotationMappings, String serverKey) {
            // Null means the server id is absent from the mapping. An empty array yields an empty
            // list, not null.
            JSONArray clientKeys = (JSONArray) annotationMappings.get(serverKey);
            if (clientKeys == null) {
                return null;
            }

            List<String> returnValue = new ArrayList<String>();
            for (int i = 0; i < clientKeys.size(); i++) {
                returnValue.add((String) clientKeys.get(i));
            }
            return returnValue;
        }
    }
}
