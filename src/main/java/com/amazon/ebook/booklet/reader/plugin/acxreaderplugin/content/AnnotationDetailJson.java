package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;

import org.json.simple.JSONObject;

/**
 * Extra details that depend on the annotation type: note text for notes and a user count for
 * popular highlights. Other types produce an empty object.
 */
public class AnnotationDetailJson extends JSONObject {

    /** The key for the note text of the annotation in the JSON object */
    public static final String KEY_NOTE_TEXT = "noteText";
    /** The key for the user count for popular clips in the JSON object */
    public static final String KEY_USER_COUNT = "userCount";

    public AnnotationDetailJson(Annotation a, int maxSnippetLength) {
        switch(a.getType()) {
        case 2: // note
            String noteText = (String)a.gO();
            // Trims the note only when a positive limit is shorter than the text, so a limit of
            // zero or less keeps the whole note.
            if(maxSnippetLength > 0 && maxSnippetLength < noteText.length()) {
                noteText = noteText.substring(0, maxSnippetLength);
            }
            put(KEY_NOTE_TEXT, noteText);
            break;
        case 5: // popular highlight
            // For popular highlights the payload is cast to Integer, and any other payload type
            // throws ClassCastException.
            put(KEY_USER_COUNT, ((Integer)a.gO()).intValue());
            break;
        }
    }
}
