package com.amazon.ebook.booklet.reader.plugin.sharing.requests;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.acx.ACXUIControllerInterface;

import java.util.Map;

/**
 * Base class for all sharing requests.  Each subclass
 * of this class captures the data specific to the 
 * particular operation.
 * 
 */
public abstract class ShareRequest {

    protected final ReaderSDK sdk;
    protected final Book book;

    /**
     * Set by share just before performShare, because runInBackground hands it to the server
     * caller.
     */
    protected Map savedUiState;

    public ShareRequest(ReaderSDK sdk, Book book) {
        this.sdk = sdk;
        this.book = book;
    }

    /**
     * Returns the text of an existing note, if any.
     * 
     * @return The note text, possibly null
     */
    public abstract String getNoteText();

    /** The message the share dialog starts with: the existing note's text. */
    public String getInitialMessage() {
        return getNoteText();
    }

    /**
     * Return a title for this operation.
     * 
     * @return Should return localized text
     */
    public abstract String getTitle();

    /**
     * Return a short description for this operation.
     * 
     * @return Should return localized text
     */
    public abstract String getDescription();

    /**
     * Called in order to carry out the operation.  The provided
     * note text is first trimmed, and set to null if it consists
     * of all whitespace.
     * 
     * @param noteText User provided note text, possibly null
     * @param uiState Saved ACX UI state, or null to dismiss the ACX UI now
     */
    public void share(String noteText, Map uiState) {
        // For example, "  hi " becomes "hi" and "   " becomes null, so performShare only ever sees
        // null or non-blank text.
        if (noteText != null) {
            noteText = noteText.trim();
            if (noteText.length() == 0) {
                noteText = null;
            }
        }

        // If the uiState is null, go ahead and dismiss the ACX UI.

        if (uiState == null) {
            // The state returned when the UI is dismissed is kept so the background caller can
            // restore it after the call.
            ACXUIControllerInterface acx = (ACXUIControllerInterface) sdk.getService(ACXUIControllerInterface.class);
            uiState = acx.dismissACXUI();
        }

        // Must be assigned before performShare, since subclasses call runInBackground from it and
        // that reads this field.
        this.savedUiState = uiState;
        this.performShare(noteText);
    }

    /**
     * Called when the operation should be carried out.
     * 
     * @param noteText User provided note text, possibly null
     */
    protected abstract void performShare(String noteText);

    
    /**
     * Run the current request the background, calling
     * the server in order to carry out the action.
     * 
     * @param start Starting position
     * @param end Ending position
     * @param noteText Include this as the note text
     * @param status Status sent with the share metadata
     * @param notePosition Position used for the note when there is no end position
     */
    protected void runInBackground(Position start, Position end, String noteText, String status, Position notePosition) {
        Runnable runnable = new SharingServerCaller(this.sdk, this.book, this.savedUiState, start, end, noteText, status, notePosition);
        // The server call runs on the thread pool, so performShare returns before the share
        // completes.
        ThreadPool.getInstance().execute(runnable, "SharingRunnable");
    }
    
    /**
     * The value returned by this method indicates whether the request
     * shares a book event.
     * @return boolean
     */
    public boolean isBookEvent() {
        // Subclasses that share a book event override this.
        return false;
    }

    public boolean isMessageRequired() {
        // A message is optional unless a subclass says otherwise.
        return false;
    }
}
