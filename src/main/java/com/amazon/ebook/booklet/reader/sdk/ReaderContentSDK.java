package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;

import java.awt.Insets;
import java.io.IOException;
import java.util.List;

/**
 * Interface of the content SDK.
 * 
 * This interface defines methods needed to operate with a book, 
 * such as opening a book and accessing book content.
 */
public interface ReaderContentSDK extends ReaderSDK {

    /**
     * returns the position factory associated with the current book
     * 
     * @return PositionFactory
     */
    PositionFactory getPositionFactory();

    /**
     * returns the position factory associated with the specified book
     * 
     * @return PositionFactory
     */
    PositionFactory getPositionFactory(Book book);

    /**
     * returns a position factory given a method name
     * 
     * @return PositionFactory the position factory for name
     */
    PositionFactory lookupPositionFactory(String methodName);

    /**
     * setup the primary data store
     * 
     * @param dataStoreFactory
     */
    void setPrimaryDataStore(DataStoreFactory dataStoreFactory);

    /**
     * setup the secondary data store
     * 
     * @param dataStoreFactory
     */
    void setSecondaryDataStore(DataStoreFactory dataStoreFactory);

    /**
     * setup the tertiary data store
     * 
     * @param dataStoreFactory
     */
    void setTertiaryDataStore(DataStoreFactory dataStoreFactory);

    /**
     * @param cacheDataStore
     *            the cacheDataStore to set
     */
    void setCacheDataStore(DataStoreFactory cacheDataStore);

    /**
     * Synchronizes the annotations of the book with the given provider.
     */
    boolean syncAnnotations(Book book, State state, AnnotationProvider provider) throws IOException;

    /**
     * Opens a book with the specified book id.
     * 
     * @param bookId
     * @return Book
     * @exception com.amazon.ebook.booklet.reader.sdk.BookException
     */
    Book openBook(String bookId) throws BookException;

    default Book open(String bookId) throws BookException { return openBook(bookId); }

    /**
     * Opens a book with the specified book id and key.
     * 
     * @param bookId
     * @param key
     * @return Book
     * @exception com.amazon.ebook.booklet.reader.sdk.BookException
     */
    Book openBookWithKey(String bookId, String key) throws BookException;

    default Book openBook(String bookId, String key) throws BookException { return openBookWithKey(bookId, key); }

    /**
     * retrieve list of book IDs that are open.
     * @return a list of book IDs
     */
    List<String> getBookIds();
    
    /**
     * Opens a book with the specified book id.
     * 
     * @param bookId
     * @param isPrimary
     * @return Book
     * @exception com.amazon.ebook.booklet.reader.sdk.BookException
     */
    Book openBookOrCreate(String bookId, boolean isPrimary) throws BookException;

    /** Same as {@link #openBookOrCreate}. */
    default Book openBook(String bookId, boolean isPrimary) throws BookException { return openBookOrCreate(bookId, isPrimary); }

    /**
     * Return the current book
     * 
     * @return Book
     */
    Book getCurrentBook();

    /** Metadata of the current book, or null when none is open. */
    default BookMetadata getBookMetadata() { Book book = getCurrentBook(); return book == null ? null : book.getMetadata(); }
    /** The reader's stored preferences (this SDK answers for them). */
    default ReaderContentSDK getPreferences() { return this; }
    /** The book's annotation sidecar is kept by the annotation manager. */
    default AnnotationManager getSidecarManager() { return getAnnotationManager(); }
    /** Loads the book's sidecar (at the path) into its annotations; false when there is no sidecar file. */
    default boolean loadSidecar(Book book, State state, String sidecarPath)
            throws com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException, IOException {
        if (sidecarPath == null || !new java.io.File(sidecarPath).exists()) {
            return false;
        }
        getAnnotationManager().restoreState(book, state);
        return true;
    }
    /** The font preferences in force (the reader UI's). */
    default com.amazon.ebook.booklet.reader.sdk.content.FontPreferences getFontPreferences() { return getReaderUI().getCurrentFontPreferences(); }
    /** The font and layout preferences saved for the open book at the path; null for another book. */
    default com.amazon.ebook.booklet.reader.sdk.content.FontPreferences getBookPreferences(String bookPath) {
        final Book book = getCurrentBook();
        return book != null && book.getMetadata() != null && book.getPath() != null && book.getPath().equals(bookPath)
            ? book.getMetadata().getFontPreferences() : null;
    }

    /**
     * Adjust reader margin
     * 
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    void setPageMargins(int left, int top, int right, int bottom);

    /**
     * Return reader's margin
     */
    java.awt.Insets getMargin();

    /**
     * Retrieve reference to reader's internal annotation manager
     */
    AnnotationManager getAnnotationManager();

    /**
     * Closes the book.
     */
    void closeBook();

    /**
     * Navigates to the given location.
     * @param url
     */
    void navigateTo(String url);

    /**
     * Save a position info
     * @param bookId
     * @param position
     */
    void savePosition(String bookId, Position position);

    default Book getBook(String bookId) throws BookException { return openBook(bookId); }
    default Book getBook(String bookId, boolean isPrimary) throws BookException { return openBookOrCreate(bookId, isPrimary); }
    default Book loadBook(String path, boolean isPrimary) throws BookException { return getBook(path, isPrimary); }

    /**
     * Told of bookmark changes that must be synced; the sync service is the device's, absent here,
     * so the default handler sends nothing.
     */
    default BookmarkHandler getBookmarkHandler() { return BookmarkHandler.NONE; }

    interface BookmarkHandler {
        BookmarkHandler NONE = new BookmarkHandler() { };
        default void addBookmark() { }
        default void deleteBookmark(com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation bookmark) { }
    }
    default Book getCurrentContent() { return getCurrentBook(); }
    default Book openBookForProfile(String path, String profileId) throws BookException { return openBookForCustomer(path, profileId); }
    default PositionFactory getPositionFactoryForType(String type) { return lookupPositionFactory(type); }
    default PositionFactory getPositionFinder(Book book) { return getPositionFactory(book); }
    default PositionFactory getPositionFactoryForBook(Book book) { return getPositionFactory(book); }
    default com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchManager getWhisperTouch() {
        return getReaderUI().getWhisperTouchManager();
    }
    /** Registers a model plug-in (a store, a cache) with the registry, which files it by type. */
    default void addModelPlugin(ReaderModelPlugin plugin) { getRegistry().register(plugin); }
    default void removeModelPlugin(ReaderModelPlugin plugin) { getRegistry().unregister(plugin); }
    /** Closes a book opened for background work (not the one on screen). */
    default void closeBook(Book book, String bookPath, Position lastPosition) throws IOException {
        if (book != null) {
            book.close();
        }
    }
    /** Closes a book opened for background work under a content key or profile id (not kept). */
    default void closeBook(Book book, String bookPath, Object contentKey) {
        try {
            closeBook(book, bookPath, (Position) null);
        } catch (IOException e) {
            // A book that fails to close is left to be released with the next open.
        }
    }
    /** Caches a book so it opens quickly at the given position next time. */
    void cacheBookOnDownload(String bookPath, Position position);
    default void cacheBook(String bookPath, Position position) { cacheBookOnDownload(bookPath, position); }
    default void fy(String bookPath) { cacheBookOnDownload(bookPath, null); }
    /** What the reader tells the bird's eye view of a book (see ReaderInfoProvider). */
    default ReaderInfoProvider getReaderInfoProvider() { return ReaderInfoProvider.NONE; }
    default void cacheBook(String bookPath) { cacheBookOnDownload(bookPath, null); }
    default void a(Book book, String bookPath, String contentKey) { closeBook(book, bookPath, contentKey); }
    /** Closes the open book when it is the one at the given path. */
    default void closeContent(String bookPath) {
        Book book = getCurrentBook();
        if (book != null && bookPath != null && bookPath.equals(book.getPath())) {
            closeBook();
        }
    }

    /** Loads a book's annotations from its sidecar state into the annotation store. */
    default void loadState(Book book, State state, AnnotationProvider provider) throws IOException {
        syncAnnotations(book, state, provider);
    }

    /** Takes the annotations of a book's sidecar state into the annotation store, if its sidecar is enabled. */
    default boolean consumeSidecar(Book book, State state, boolean sidecarEnabled) throws IOException {
        return sidecarEnabled && syncAnnotations(book, state, book.getLegacyAnnotationProvider());
    }

    /** Restores the default page margins; the content SDK that keeps the margins overrides this. */
    default void resetMargins() { }

    default com.amazon.ebook.booklet.reader.sdk.content.ITableViewer getTableViewer() {
        com.amazon.ebook.booklet.reader.sdk.internal.BookController c = getCurrentController();
        return c == null ? null : c.getTableViewer();
    }
}
