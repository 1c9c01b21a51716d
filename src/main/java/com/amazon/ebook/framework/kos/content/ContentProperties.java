/*
 * Gathers the keys that fill search results. ID, TITLE and CONTENT_TYPE are the ContentKeys
 * objects themselves, so ID equals GUID; MODIFIED_DATE is defined only here.
 */
package com.amazon.ebook.framework.kos.content;

/**
 * The content properties search results are filled with.
 */
public final class ContentProperties {

    public static final ContentKeys.Key ID = ContentKeys.GUID;
    public static final ContentKeys.Key TITLE = ContentKeys.TITLE;
    public static final ContentKeys.Key CONTENT_TYPE = ContentKeys.CONTENT_TYPE;
    public static final ContentKeys.Key MODIFIED_DATE = new ContentKeys.Key("modified-date");

    private ContentProperties() {
    }
}
