package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Type of shared content. 
 */
public class ShareTypeEnum extends AbstractEnum {
    /**
     * Each type carries a file-name extension. QUOTE maps to ".highlight".
     */
    public static final ShareTypeEnum BOOK = new ShareTypeEnum("BOOK", ".book");
    public static final ShareTypeEnum NOTE = new ShareTypeEnum("NOTE", ".note");
    public static final ShareTypeEnum QUOTE = new ShareTypeEnum("QUOTE", ".highlight");

    public static final ShareTypeEnum fcQ = BOOK;
    public static final ShareTypeEnum fcR = NOTE;
    public static final ShareTypeEnum fcS = QUOTE;
    /** A quote shared with its attribution (title and author): the quote share. */
    public static final ShareTypeEnum ATTRIBUTED = QUOTE;
    /** The quote share as the QR-code share dialog names it (its page shows the quote). */
    public static final ShareTypeEnum QR_CODE = QUOTE;
    private final String extension;
    public ShareTypeEnum(String paramName, String paramExtension) {
        super(paramName);
        extension = paramExtension;
    }
    /** The suffix of the type's resource keys (".book", ".note", ".highlight"). */
    public String getResourceSuffix() { return getExtension(); }

    public String getExtension() {
        return extension;
    }
}
