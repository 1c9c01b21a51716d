package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content.AnnotationJson;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content.AnnotationTypes;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.kindle.util.lipc.LipcException;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Builds {"annotationsResponse": {"entries": [...], "hasMoreEntries": bool}}, staying under
 * maxSizeBytes by serializing in batches and then trimming from the end.
 */
public class AnnotationsResponseBuilder {

    // This value is used to limit how often the size is checked
    private static final int BATCH_SIZE = 5;

    // Key Names for the response JSON
    public static final String ANNOTATIONS_RESPONSE_KEY = "annotationsResponse";
    public static final String ENTRIES_KEY = "entries";
    public static final String HAS_MORE_KEY = "hasMoreEntries";

    private final int maxSizeBytes;
    private final JSONObject response = new JSONObject();
    private final JSONArray entries = new JSONArray();
    private final JSONObject meta = new JSONObject();

    @SuppressWarnings("unchecked")
    public AnnotationsResponseBuilder(int maxSizeBytes) {
        this.maxSizeBytes = maxSizeBytes;
        response.put(ANNOTATIONS_RESPONSE_KEY, meta);
        meta.put(ENTRIES_KEY, entries);
    }

    /**
     * Adds entries to the json object which will be converted to the returning
     * response to the API caller. The HAS_MORE field tells whether
     * annotations remain after the added ones.
     * 
     * @param annotations
     *            the annotations to add, or null if there are none
     * @param idMap
     *            information about where the iteration should start, or null
     *            to start at the beginning
     * @param maxEntriesToReturn
     *            the maximum number of entries to add, or 0 or less for no
     *            limit
     * @return true if all added entries fit within the size limit, false if
     *         entries had to be removed to meet it
     * @throws LipcException
     *             if a single entry is over the size limit
     */
    @SuppressWarnings("unchecked")
    public boolean addAnnotations(List<Annotation> annotations,
            Map<String, String> idMap, int maxEntriesToReturn)
            throws LipcException {
        boolean limitReached = false;
        int batchCount = 0;
        int count = 0;

        // Short Cut if there are no annotations
        if (annotations == null) {
            setHasMore(false);
            return true;
        }

        // An idMap that is malformed or matches nothing throws IllegalStateException. Iteration
        // resumes after the matched annotation, which is itself excluded.
        Iterator<Annotation> annotationIt = skipToStart(annotations, idMap);

        while (annotationIt.hasNext() && !limitReached) {
            Annotation annotation = annotationIt.next();

            AnnotationJson jsonFormat = new AnnotationJson(annotation);
            count++;

            entries.add(jsonFormat);

            // We will only check the size every 5 records
            if (batchCount >= (BATCH_SIZE - 1)) {
                batchCount = 0;
                if (isOverSizeLimit()) {
                    limitReached = true;
                }
            } else {
                batchCount++;
            }
            // A limit of 0 or less means no count limit.
            if (maxEntriesToReturn > 0 && count >= maxEntriesToReturn) {
                limitReached = true;
            }
        }

        // If they requested a certain amount, then there might be more entries
        // that were requested further on in the list
        setHasMore(annotationIt.hasNext());

        return trimToSizeLimit();
    }

    public JSONObject getResponse() {
        return response;
    }

    private boolean isOverSizeLimit() {
        String responseStr = response.toJSONString();
        byte[] bytes;
        try {
            bytes = responseStr.getBytes("UTF-8");
            if (bytes.length > maxSizeBytes) {
                return true;
            } else {
                return false;
            }
        } catch (UnsupportedEncodingException e) {
            IllegalStateException ise = new IllegalStateException(
                    "Unsupported encoding for UTF-8");
            ise.initCause(e);
            throw ise;
        }
    }

    /**
     * Removes entries one at a time from the end until the response fits, and marks hasMore since
     * removed entries remain unreturned. If even one entry cannot fit, it throws.
     */
    private boolean trimToSizeLimit() throws LipcException {
        if (!isOverSizeLimit()) {
            return true;
        }
        setHasMore(true);

        // Each pass reserializes the whole response, so trimming costs one full serialization per
        // removed entry.
        while (isOverSizeLimit() && !entries.isEmpty()) {
            // This is the last entry in the array
            entries.remove(entries.size() - 1);
        }
        if (entries.isEmpty()) {
            throw new LipcException("Individual entry over size limit");
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void setHasMore(boolean hasMore) {
        meta.put(HAS_MORE_KEY, hasMore);
    }

    List getEntries() {
        return entries;
    }

    boolean hasMoreEntries() {
        return (Boolean) meta.get(HAS_MORE_KEY);
    }

    private Iterator<Annotation> skipToStart(List<Annotation> list,
            Map<String, String> idMap) {
        Iterator<Annotation> it = list.iterator();

        if (idMap != null) {
            String id_type = idMap.get("type");
            String id_startPosition = idMap
                    .get("start");

            if (id_type == null || id_startPosition == null) {
                throw new IllegalStateException(
                        "Invalid ID received to continue extracting entries.");
            }
            for (; it.hasNext();) {
                Annotation annotation = it.next();
                if (id_type.equals(AnnotationTypes.typeToString(annotation
                        .getType()))
                        && id_startPosition
                                .equals(annotation.getStartPosition().serialize())) {
                    return it;
                }
            }
            throw new IllegalStateException(
                    "The specified ID can not be matched. Type:" + id_type
                            + "; startPosition:" + id_startPosition);
        }

        return it;
    }
}
