/*
 * Immutable description of the open book for the ACX views. The constructor stores seven values
 * once and each getter returns its field unchanged, and every field is final, so a built instance
 * never changes.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

/**
 * The open book as the ACX views see it.
 */
public class ContentItem {

    private final String title;
    private final String publisherId;
    private final String asin;
    private final String contentId;
    private final String contentGuid;
    private final String author;
    private final int bookLength;

    /**
     * Stores each argument as given, with no null or range checks, so a getter may return null or
     * a negative length.
     */
    public ContentItem(String title, String publisherId, String asin, String contentId, String contentGuid,
            String author, int bookLength) {
        this.title = title;
        this.publisherId = publisherId;
        this.asin = asin;
        this.contentId = contentId;
        this.contentGuid = contentGuid;
        this.author = author;
        this.bookLength = bookLength;
    }

    public String getTitle() {
        return title;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getAsin() {
        return asin;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentGuid() {
        return contentGuid;
    }

    public String getAuthor() {
        return author;
    }

    public int getBookLength() {
        return bookLength;
    }
}
