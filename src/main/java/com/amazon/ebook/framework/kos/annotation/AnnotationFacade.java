/*
 * Gives static entry points that fetch the AnnotationProvider singleton on every call and pass
 * their arguments to it. The two-step path is to build an AnnotBook and an AnnotEntry through the
 * provider, then hand both to addEntry. The bookmark, note, highlight, clipping and last-read
 * helpers only fix the type and action constants. Single-position helpers send the page as min_pos
 * with -1 as max_pos and null info where no text applies. No state is held here, but
 * AnnotationProvider.instance must be set before any call, or each call throws
 * NullPointerException.
 */
package com.amazon.ebook.framework.kos.annotation;

public class AnnotationFacade {

    public static void setEnabled(boolean enable) {
        AnnotationProvider.getInstance().setEnabled(enable);
    }
    
    public static boolean isEnabled() {
        return AnnotationProvider.getInstance().isEnabled();
    }

    // create a AnnotBook object with the parameters that will uniquely
    // identify it.
    public static AnnotationProvider.AnnotBook createBookById(String author,
            String title, String isbn, int bookdbID, int acr) {
        // The int acr is turned into text with String.valueOf, so 42 reaches createBook as "42".
        // Otherwise this matches createBook.
        return AnnotationProvider.getInstance().createBook(author, title, isbn,
                bookdbID, String.valueOf(acr));
    }

    public static AnnotationProvider.AnnotBook createBook(String author, String title,
            String isbn, int bookdbID, String acr) {
        return AnnotationProvider.getInstance().createBook(author, title, isbn,
                bookdbID, acr);
    }

    // create a AnnotEntry object with the parameters that will uniquely
    // identify it, along with extra data
    public static AnnotationProvider.AnnotEntry createEntryWithData(AnnotationProvider.AnnotType type,
            AnnotationProvider.AnnotAction action, int min_pos, int max_pos, String info,
            int dataLength, byte[] dataBuffer) {
        // dataLength and dataBuffer pass through untouched; nothing here checks that the length
        // fits the buffer.
        return AnnotationProvider.getInstance().createEntryWithData(type, action, min_pos,
                max_pos, info, dataLength, dataBuffer);
    }

    public static AnnotationProvider.AnnotEntry createEntry(AnnotationProvider.AnnotType type, AnnotationProvider.AnnotAction action,
            int min_pos, int max_pos, String info) {
        return AnnotationProvider.getInstance().createEntry(type, action, min_pos, max_pos,
                info);
    }

    // use AnnotBook and AnnotEntry objects to add an annotation
    public static void addEntry(AnnotationProvider.AnnotBook book, AnnotationProvider.AnnotEntry entry) {
        // Every add, modify and remove helper below ends in this call, so any change to how
        // entries are recorded goes through one place.
        AnnotationProvider.getInstance().addEntry(book, entry);
    }

    public static void addEntryWithData(AnnotationProvider.AnnotBook book, AnnotationProvider.AnnotType type,
            AnnotationProvider.AnnotAction action, int min_pos, int max_pos, String info, int dataLength,
            byte[] dataBuffer) {
        // The entry is built first and then added; building it alone records nothing.
        addEntry(book,
                createEntryWithData(type, action, min_pos, max_pos, info, dataLength, dataBuffer));
    }

    public static void addEntryWithText(AnnotationProvider.AnnotBook book, AnnotationProvider.AnnotType type,
            AnnotationProvider.AnnotAction action, int min_pos, int max_pos, String info) {
        addEntry(book, createEntry(type, action, min_pos, max_pos, info));
    }

    public static void addEntryToNewBook(String author, String title, String isbn,
            int bookdbID, int acr, AnnotationProvider.AnnotType type, AnnotationProvider.AnnotAction action,
            int min_pos, int max_pos, String info, int dataLength, byte[] dataBuffer) {
        // Each call builds a new book object from the identifying fields, so repeated calls never
        // reuse an earlier AnnotBook.
        addEntry(createBookById(author, title, isbn, bookdbID, acr),
                createEntryWithData(type, action, min_pos, max_pos, info, dataLength, dataBuffer));
    }

    public static void addBookmarkWithData(AnnotationProvider.AnnotBook book, int page, int dataLength,
            byte[] dataBuffer) {
        // A bookmark covers one page, so max_pos is -1 and no info text is sent.
        addEntryWithData(book, AnnotationProvider.BOOKMARK, AnnotationProvider.CREATE, page, -1, null, dataLength,
                dataBuffer);
    }

    public static void addBookmark(AnnotationProvider.AnnotBook book, int page) {
        addEntryWithText(book, AnnotationProvider.BOOKMARK, AnnotationProvider.CREATE, page, -1, null);
    }

    public static void removeBookmark(AnnotationProvider.AnnotBook book, int page) {
        // Removal is recorded through addEntry like a create, differing only in the DELETE action
        // and the null text.
        addEntryWithText(book, AnnotationProvider.BOOKMARK, AnnotationProvider.DELETE, page, -1, null);
    }

    public static void addNoteWithData(AnnotationProvider.AnnotBook book, int page, String text, int dataLength,
            byte[] dataBuffer) {
        addEntryWithData(book, AnnotationProvider.NOTE, AnnotationProvider.CREATE, page, -1, text,
                dataLength, dataBuffer);
    }

    public static void addNote(AnnotationProvider.AnnotBook book, int page, String text) {
        addEntryWithText(book, AnnotationProvider.NOTE, AnnotationProvider.CREATE, page, -1, text);
    }

    public static void modifyNote(AnnotationProvider.AnnotBook book, int page, String text) {
        // Same page, -1 pairing as addNote; only the MODIFY action tells the provider to replace
        // rather than create.
        addEntryWithText(book, AnnotationProvider.NOTE, AnnotationProvider.MODIFY, page, -1, text);
    }

    public static void removeNote(AnnotationProvider.AnnotBook book, int page) {
        addEntryWithText(book, AnnotationProvider.NOTE, AnnotationProvider.DELETE, page, -1, null);
    }

    public static void addNoteRangeWithData(AnnotationProvider.AnnotBook book, int min_pos, int max_pos,
            String text, int dataLength, byte[] dataBuffer) {
        // Range variants pass both bounds as given; the order of min_pos and max_pos is not
        // checked here.
        addEntryWithData(book, AnnotationProvider.NOTE, AnnotationProvider.CREATE, min_pos, max_pos,
                text, dataLength, dataBuffer);
    }

    public static void addNoteRange(AnnotationProvider.AnnotBook book, int min_pos, int max_pos, String text) {
        addEntryWithText(book, AnnotationProvider.NOTE, AnnotationProvider.CREATE, min_pos, max_pos,
                text);
    }

    public static void modifyNoteRange(AnnotationProvider.AnnotBook book, int min_pos, int max_pos, String text) {
        addEntryWithText(book, AnnotationProvider.NOTE, AnnotationProvider.MODIFY, min_pos, max_pos,
                text);
    }

    public static void removeNoteRange(AnnotationProvider.AnnotBook book, int min_pos, int max_pos) {
        // Deleting a note range sends null text, as removeNote does for a page.
        addEntryWithText(book, AnnotationProvider.NOTE, AnnotationProvider.DELETE, min_pos, max_pos,
                null);
    }

    public static void addHighlightWithData(AnnotationProvider.AnnotBook book, int min_pos, int max_pos,
            int dataLength, byte[] dataBuffer) {
        addEntryWithData(book, AnnotationProvider.HIGHLIGHT, AnnotationProvider.CREATE, min_pos,
                max_pos, null, dataLength, dataBuffer);
    }

    public static void addHighlight(AnnotationProvider.AnnotBook book, int min_pos, int max_pos) {
        addEntryWithText(book, AnnotationProvider.HIGHLIGHT, AnnotationProvider.CREATE, min_pos,
                max_pos, null);
    }

    public static void removeHighlight(AnnotationProvider.AnnotBook book, int min_pos,
            int max_pos) {
        // Highlights take a real range but no text, so info stays null for both create and delete.
        addEntryWithText(book, AnnotationProvider.HIGHLIGHT, AnnotationProvider.DELETE, min_pos,
                max_pos, null);
    }

    public static void addClippingWithData(AnnotationProvider.AnnotBook book, int min_pos, int max_pos,
            int dataLength, byte[] dataBuffer) {
        addEntryWithData(book, AnnotationProvider.CLIPPING, AnnotationProvider.CREATE, min_pos,
                max_pos, null, dataLength, dataBuffer);
    }

    public static void addClipping(AnnotationProvider.AnnotBook book, int min_pos, int max_pos) {
        // Clippings are offered with the CREATE action only.
        addEntryWithText(book, AnnotationProvider.CLIPPING, AnnotationProvider.CREATE, min_pos,
                max_pos, null);
    }

    public static void addLastReadWithData(AnnotationProvider.AnnotBook book, int page, int dataLength,
            byte[] dataBuffer) {
        addEntryWithData(book, AnnotationProvider.LAST_READ, AnnotationProvider.CREATE, page, -1,
                null, dataLength, dataBuffer);
    }

    public static void addLastRead(AnnotationProvider.AnnotBook book, int page) {
        // The last-read position reuses the bookmark shape of page, -1 and null under the
        // LAST_READ type.
        addEntryWithText(book, AnnotationProvider.LAST_READ, AnnotationProvider.CREATE, page, -1, null);
    }
}
