package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;

import org.json.simple.JSONObject;

/**
 * Wrapper for annotation objects as JSON.
 */
public class AnnotationJson extends JSONObject {
    /** The key for the type of the annotation in the JSON object */
    public static final String KEY_TYPE = "type";
    /** The key for the start location of the annotation in the JSON object */
    public static final String KEY_START = "start";
    /** The key for the end location of the annotation in the JSON object */
    public static final String KEY_END = "end";

    public AnnotationJson(Annotation a) {
        // Codes that are not recognised put a null value under "type".
        put(KEY_TYPE, AnnotationTypes.typeToString(a.getType()));
        put(KEY_START, a.getStartPosition().store());
        // The end location is optional; when there is no end, the key is left out entirely rather
        // than stored as null.
        if(a.getEndPosition() != null) {
            put(KEY_END, a.getEndPosition().store());
        }
    }

}
