package com.amazon.ebook.framework.kos.content;

/**
 * The kinds of content an item's content type tells apart.
 */
public final class ContentKind {

    public static final ContentType DOCUMENT = ContentTypes.DOCUMENT;
    public static final ContentType PERIODICAL = ContentTypes.PERIODICAL;
    /**
     * Only SUPPLEMENT is new here. DOCUMENT and PERIODICAL are the same objects as in
     * ContentTypes.
     */
    public static final ContentType SUPPLEMENT = new ContentType("Supplement");

    private ContentKind() {
    }
}
