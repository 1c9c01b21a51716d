package com.amazon.ebook.booklet.reader.sdk;

/**
 * Bit flags used when opening a URI in the booklet.
 */
public final class BookletOpenURIConstants {
    /**
     * Each flag is a separate bit, so flags combine with | and are tested with &; the default
     * 1|2|4 is 7.
     */
    public static final int FLAG_READ_ONLY          = 1;
    public static final int FLAG_NEW_WINDOW         = 2;
    public static final int FLAG_ANNOTATIONS        = 4;
    public static final int FLAG_BOOKMARKS          = 8;
    public static final int FLAG_NOTES              = 16;
    public static final int FLAG_HIGHLIGHTS         = 32;
    
    /** The default set of flags. */
    public static final int FLAGS_DEFAULT = FLAG_READ_ONLY | FLAG_NEW_WINDOW | FLAG_ANNOTATIONS;
}
