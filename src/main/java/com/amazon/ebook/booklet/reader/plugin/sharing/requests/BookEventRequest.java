package com.amazon.ebook.booklet.reader.plugin.sharing.requests;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.ResourceBundle;

/**
 * Captures data required to perform a share of a book event.
 * 
 * 
 */
public class BookEventRequest extends ShareRequest {
    /**
     * Sent as the STATUS element of the share metadata.
     */
    private final String status;
    private final String noteText;
    /**
     * Passed as the note position because this request has no start or end. The server caller also
     * uses it for the table-of-contents lookup.
     */
    private final Position position;


    /**
     * Constructs a new book event request.
     * 
     * @param sdk The reader sdk that we're working with.
     * @param book The current book.
     * @param status Status string sent with the share metadata.
     * @param position A position associated with this particular status.
     * @param noteText Existing note text, possibly null.
     */
    public BookEventRequest(ReaderSDK sdk, Book book, String status, Position position, String noteText) {
        super(sdk, book);
        this.status = status;
        this.noteText = noteText;
        this.position = position;
    }

    /**
     * Returns true because this is a BookEventRequest
     * @return boolean - true
     */
    @Override
    public boolean isBookEvent() {
        // Overrides the base default of false.
        return true;
    }

    /* 
     * @see com.amazon.ebook.booklet.reader.plugin.sharing.requests.ShareRequest#getNoteText()
     */
    @Override
    public String getNoteText() {
        // Supplied by the caller at construction; unlike an annotation share, no note is looked
        // up.
        return this.noteText;
    }

    /**
     * Return a title for this operation.
     * 
     * @return Should return the localized text
     */
    @Override
    public String getTitle() {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.sharing.resources.SharingResources");
        return resources.getString("book.event.share.request.title");
    }

    /**
     * Return a short description for this operation.
     * 
     * @return Should return the localized text
     */
    @Override
    public String getDescription() {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.sharing.resources.SharingResources");
        return resources.getString("book.event.share.request.description");
    }

    /**
     * Called when the operation should be carried out.
     * 
     * @param noteText User-provided note text, possibly null.
     */
    @Override
    protected void performShare(String noteText) {
        // With null start and end, the server caller sends no highlight text or highlight
        // positions.
        this.runInBackground(null, null, noteText, this.status, this.position);
    }
}
