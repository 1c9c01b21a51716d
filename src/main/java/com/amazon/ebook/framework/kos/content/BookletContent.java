package com.amazon.ebook.framework.kos.content;

/**
 * The content a booklet provides through its content source.
 */
public class BookletContent implements KindleBook {
    private final String bookletName;
    private final ContentSource source;

    /**
     * Neither argument is checked. The getters return them as given, possibly null.
     */
    public BookletContent(String bookletName, ContentSource source) {
        this.bookletName = bookletName;
        this.source = source;
    }

    /** @return the name of the booklet that provides the content */
    public String getBookletName() {
        return bookletName;
    }

    public ContentSource getContentSource() {
        return source;
    }
}
