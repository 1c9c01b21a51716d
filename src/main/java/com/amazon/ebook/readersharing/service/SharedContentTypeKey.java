/*
 * Keys under which shared text, a shared note and a ref tag are stored in a share selection map,
 * and which ShareMetadata's constructor reads back. Only three distinct instances are created; the
 * other fields are further names for the same objects and work as map keys exactly like them.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Object used to determine type of shared content
 */
public class SharedContentTypeKey extends AbstractEnum {

    public static final SharedContentTypeKey NOTE_TYPE_KEY = new SharedContentTypeKey("NOTE_TYPE_KEY");
    public static final SharedContentTypeKey SELECTION_TYPE_KEY = new SharedContentTypeKey("SELECTION_TYPE_KEY");
    public static final SharedContentTypeKey REFTAG_KEY = new SharedContentTypeKey("REFTAG_KEY");

    public static final SharedContentTypeKey REF_TAG = REFTAG_KEY;
    /** The share's source tag (a ref tag). */
    public static final SharedContentTypeKey SOURCE = REFTAG_KEY;
    public static final SharedContentTypeKey fcU = NOTE_TYPE_KEY;
    public static final SharedContentTypeKey fcV = SELECTION_TYPE_KEY;
    public static final SharedContentTypeKey NOTE = NOTE_TYPE_KEY;
    public static final SharedContentTypeKey TEXT = SELECTION_TYPE_KEY;
    public static final SharedContentTypeKey SHARED_NOTE = NOTE_TYPE_KEY;
    public static final SharedContentTypeKey SHARED_TEXT = SELECTION_TYPE_KEY;

    protected SharedContentTypeKey(String someName) {
        super(someName);
    }

    public static SharedContentTypeKey[] values() {
        // Sizes the array with count for this class and lets values0 fill it with the class's
        // constants.
        return (SharedContentTypeKey[]) values0(SharedContentTypeKey.class, new SharedContentTypeKey[count(SharedContentTypeKey.class)]);
    }

    public static SharedContentTypeKey parse(String someName) {
        return (SharedContentTypeKey) valueOf0(SharedContentTypeKey.class, someName);
    }
}
