package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content.AnnotationDetailJson;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.kindle.util.lipc.LipcException;

import java.io.UnsupportedEncodingException;

import org.json.simple.JSONObject;

/**
 * <code>AnnotationDetailPayload</code> encapsulates JSON for an annotation details payload.
 * The annotations are converted to their JSON representation,
 * and the class ensures they don't exceed the max size
 */
public class AnnotationDetailPayload {

    public static final String ANNOTATION_DETAIL_KEY = "annotationDetailResponse";
    public static final String DATA_KEY = "data";
    public static final String HAS_MORE_DATA_KEY = "hasMoreData";

    private final int maxSize;
    private final JSONObject root;

    /**
     * Create the payload
     */
    public AnnotationDetailPayload(int maxSize) {
        this.maxSize = maxSize;
        this.root = new JSONObject();
        JSONObject annotationDetailObject = new JSONObject();
        root.put(ANNOTATION_DETAIL_KEY, annotationDetailObject);
    }
    
    /**
     * Convert an annotation to JSON and add it to the payload.  If the payload
     * then needs trimming, trim the annotation data.
     *
     * @param  annotation   the annotation
     * @param  numHighlights the number of characters to trim from the data
     * @return true if the annotation was added without needing to be trimmed. false otherwise
     * @throws LipcException
     */
    public boolean addAnnotation(Annotation annotation, int numHighlights, int maxMultipage) throws LipcException {
    	
        // With a null annotation the result stays true and hasMoreData is false, leaving no data
        // entry.
        boolean trimmed = true;

        // This is reset on every call so a flag left by an earlier trim cannot carry over.
        setHasMoreData(false);

        if (annotation != null) {

        	JSONObject annotationDetailObject = (JSONObject) root.get(ANNOTATION_DETAIL_KEY);

            // Until trimming, the data entry holds the JSON object itself; trimPayload may replace
            // it with a plain string.
            final AnnotationDetailJson json = new AnnotationDetailJson(annotation, maxMultipage);
            annotationDetailObject.put(DATA_KEY, json);

            trimmed = trimPayload(numHighlights);
        }

        return trimmed;
    }

    /**
     * Obtain the current JSON payload
     *
     * @return the JSON object
     */
    public JSONObject getJson() {
        return root;
    }

    /**
     * Trim the payload to make sure it does not exceed the maximum size.
     * Return true if nothing had to be trimmed.
     * @param numHighlights
     */
    private boolean trimPayload(int numHighlights) {

        int currentHighlightsNum;
        // Negative counts are treated as zero.
        if (numHighlights <= 0) {
            currentHighlightsNum = 0;
        } else {
            currentHighlightsNum = numHighlights;
        }

    	// Nothing to trim and already within the max size
    	boolean  withinLimits = true;
        // Trimming happens when characters were requested or the payload is already too large;
        // otherwise the data stays an object and true is returned.
        if (!(currentHighlightsNum <= 0 && !exceedsMaxSize())) {

            final AnnotationDetailJson json = (AnnotationDetailJson) ((JSONObject) root.get(ANNOTATION_DETAIL_KEY)).get(DATA_KEY);
            String annotationString = json.toJSONString();
            ((JSONObject) root.get(ANNOTATION_DETAIL_KEY)).put(DATA_KEY, annotationString);
            String trimAnnotationString = annotationString;

            int dataSize = annotationString.length();
            // This is the length expected after only the requested cut, used to decide
            // hasMoreData. For example, 1000 characters with 100 requested gives 900.
            final int finalDataSize = annotationString.length() - currentHighlightsNum;

            // If more characters are requested than the serialized data has, this throws an
            // unchecked exception rather than returning false.
            if (dataSize < currentHighlightsNum) {
                throw new IllegalStateException("Size to be reduced exceeds the size of the remaining payload");

            } else {
                // Drop the requested characters from the front, then halve the remaining data until it fits
                do {
                    // The first pass removes the requested characters from the front. Later passes
                    // keep a prefix of length dataSize of the already trimmed string.
                    trimAnnotationString = trimAnnotationString.substring(currentHighlightsNum, dataSize);
                    ((JSONObject) root.get(ANNOTATION_DETAIL_KEY)).put(DATA_KEY, trimAnnotationString);

                    // For example, 1000 characters with 100 removed leaves a string of 900, and
                    // the next cut keeps 450, then 225, and so on.
                    dataSize = (dataSize - currentHighlightsNum) / 2;
                    currentHighlightsNum = 0;
                    // Reaching this point always returns false, even if a single pass was enough
                    // to fit.
                    withinLimits = false;
                } while (exceedsMaxSize() && dataSize > currentHighlightsNum);
            }

            // Mark it so we know if the cde is receiving all the notes or not.
            setHasMoreData(!(trimAnnotationString.length() == finalDataSize));
        }

        return withinLimits;
    }
    /**
     * Calculate if the payload exceeds the maximum size we allow.
     * @return true if the payload exceeds the maximum size
     */
    private boolean exceedsMaxSize() {
        try {
            String jsonAsString = root.toJSONString();
            // The limit is measured in UTF-8 bytes of the whole root object, not in characters of
            // the data alone.
            if (jsonAsString.getBytes("UTF-8").length > maxSize) {
                return true;
            }
        }
        catch (UnsupportedEncodingException ex) {
            final IllegalStateException wrapper =
                new IllegalStateException("Unsupported encoding for UTF-8" );
            wrapper.initCause(ex);
            throw wrapper;
        }

        return false;
    }


    /**
     * Set the value of HAS_MORE_DATA_KEY
     * @param hasMoreData
     */
    private void setHasMoreData(boolean hasMoreData) {
        JSONObject annotationDetailObject = (JSONObject) root.get(ANNOTATION_DETAIL_KEY);
        annotationDetailObject.put(HAS_MORE_DATA_KEY, hasMoreData);
    }

}
