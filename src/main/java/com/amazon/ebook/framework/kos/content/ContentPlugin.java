package com.amazon.ebook.framework.kos.content;

/**
 * A plug-in that reads content of some types; the booklet services find it by type.
 */
public interface ContentPlugin {

    /** The content types the plug-in reads. */
    ContentType[] getSupportedTypes();
}
