package com.amazon.ebook.booklet.reader.preview;

/**
 * A request to open the preview of a book: its content key, its title, and the position to
 * open at (null for the start).
 */
public class PreviewRequest {

    private final String contentKey;
    private final String title;
    /**
     * A null position opens the preview at the start.
     */
    private final Object position;

    /**
     * All fields are final, so a request never changes after it is built.
     */
    public PreviewRequest(String contentKey, String title, Object position) {
        this.contentKey = contentKey;
        this.title = title;
        this.position = position;
    }

    public String getContentKey() { return contentKey; }

    public String getTitle() { return title; }

    public Object getPosition() { return position; }
}
