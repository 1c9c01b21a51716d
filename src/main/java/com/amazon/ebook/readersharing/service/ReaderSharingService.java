package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.content.catalog.CatalogEntry;

import java.util.List;
import java.util.Map;

/**
 * Reader Sharing Service
 */
public interface ReaderSharingService {

    /**
     * is sharing enabled
     */
    public boolean isSharingEnabled();

    /**
     * is sharing allowed for the reader
     */
    boolean isSharingAllowed(Book book);

    /**
     * Returns boolean that indicates whether sharing is possible to this book
     *
     * @param book
     *          The book to check if it's shareable or not
     *
     * @return  {@code true} if it's possible to share this book
     *          {@code false} otherwise
     */
    boolean isShareable(Book book);

    default boolean isBookShareable(Book book) { return isShareable(book); }

    default boolean isSharingAvailable() { return isSharingEnabled(); }

    /**
     * Check whether target catalog entry is shareable
     */
    boolean canShareCatalogEntry(CatalogEntry ce);

    /**
     * Returns url of the shared content
     *
     * @return  String contains url for the shared content
     */
    public String getShareUrl();

    /**
     * Returns metrics manager to record metrics related sub events
     *
     * @return SharingPerfMetricsManager The manager on recording perf metrics
     */
    public SharingPerfMetricsManager getPerfMetricsManager();

    /** Same as {@link #getPerfMetricsManager()}. */
    public default SharingPerfMetricsManager aVJ() { return getPerfMetricsManager(); }

    /** The sharing models' metrics manager (see {@link #getPerfMetricsManager()}). */
    default SharingPerfMetricsManager getMetricsManager() { return getPerfMetricsManager(); }

    default SharingPerfMetricsManager getMetricsService() { return getPerfMetricsManager(); }

    /**
     * The reader application's version (sent with share requests and metrics).
     */
    String aVI();

    default String getAppVersion() { return aVI(); }

    default String getVersion() { return aVI(); }

    /** Same as {@link #canShareCatalogEntry(CatalogEntry)}. */
    default boolean isEntryShareable(CatalogEntry ce) { return canShareCatalogEntry(ce); }

    /**
     * Check if device supports native sharing app
     */
    boolean isSharingSupported();

    /**
     * Shares the given book, optionally with a shared selection.
     */
    public void shareBook(Book book, Map sharedSelection, ShareEntryPointEnum entryPoint);

    default boolean isAvailable() { return isSharingEnabled(); }

    default boolean canShare(Book book) { return isShareable(book); }

    default void share(Book book, Map sharedSelection, ShareEntryPointEnum entryPoint) {
        shareBook(book, sharedSelection, entryPoint);
    }

    /**
     * Shares the given book from the given booklet.
     */
    public void shareBookFromBooklet(Booklet booklet, Book book, Map sharedSelection, ShareEntryPointEnum entryPoint);

    default void share(Booklet booklet, Book book, Map sharedSelection, ShareEntryPointEnum entryPoint) {
        shareBookFromBooklet(booklet, book, sharedSelection, entryPoint);
    }

    /**
     * Shares a book described by its BookMetadata from the given booklet.
     */
    public void shareBookMetadata(Booklet booklet, BookMetadata bookmeta, Map sharedSelection);


    /**
     * Returns the sharing apps for the given book.
     * @param book
     *
     */
    List<SocialSharingAppEnum> getSharingApps(Book book);

    default List<SocialSharingAppEnum> cq(Book book) { return getSharingApps(book); }

    /**
     * Set if sharing is enabled or disabled
     */
    void setSharingEnabled(boolean enable);

    /** Whether the sharing hint (coachmark) counts as shown; the service keeps no hint of its own to reset. */
    default void setCoachmarkShown(boolean shown) {
    }
}
