package com.amazon.ebook.framework.kos.content;

/**
 * Content type helpers of the catalog.
 */
public class ContentTypeUtil {

    /** @return true for the periodical types: periodical, newspaper, magazine and blog */
    public static boolean isPeriodical(ContentType type) {
        // Null gives false. These are the same four types usesTitleAsAuthor treats as having no
        // author, so a change to one list likely belongs in the other.
        return type != null && (type.equals(ContentTypes.PERIODICAL) || type.equals(ContentTypes.NEWSPAPER)
                || type.equals(ContentTypes.MAGAZINE) || type.equals(ContentTypes.BLOG));
    }

    /** @return the content type of the given name */
    public static ContentType fromString(String name) {
        // Null or an unmatched name gives UNKNOWN, never null.
        return ContentTypes.contentTypeOf(name);
    }
}
