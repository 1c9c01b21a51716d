package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.todo.YJFileUtil;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.yjsdk.YJSDKBookManager;
import com.amazon.ebook.yjsdk.YJSDKMetadataProvider;
import com.amazon.ebook.yjsdk.YJSDKNavigationProvider;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.yjreadersdk.BookFactory;
import com.amazon.yjreadersdk.YJReaderSDKException;
import com.amazon.yjreadersdk.interfaces.IBookSecurity;
import com.amazon.yjreadersdk.interfaces.IDigitalBook;

import java.io.File;

/**
 * Wraps one book at a fixed path: construct, call init, then use the providers and finally
 * dispose. The providers are null before init and after dispose.
 */
public class YJSDK {

    private static final Log LOG = Log.getLogger("YJSDK");

    private final String path;
    private IDigitalBook digitalBook;
    private YJSDKMetadataProvider metadataProvider;
    private YJSDKNavigationProvider navigationProvider;

    /**
     * The provider used to access dictionary entries and their definitions.
     */
    private DictionaryLookupProvider contentSession;

    private YJSDKBookManager bookManager;
    private IBookSecurity   bookSecurity;

    public void init() throws BookException {

        BookFactory factory = new BookFactory();
        try {
            // If the book can't be obtained, it surfaces as BOOK_OPEN_ERROR and no providers are
            // created.
            digitalBook = factory.getBook(path, bookSecurity);
        } catch (YJReaderSDKException e) {
            LOG.error("Failed to get BookSecurity object from SDK");
            throw new BookException(ReaderException.BOOK_OPEN_ERROR, e);
        }

        // Ensure the correct metadata gets attached to the book
        // prior to creating the metadata and book manager providers
        attachMetadataContainer();

        metadataProvider = new YJSDKMetadataProvider(digitalBook);
        bookManager = new YJSDKBookManager(digitalBook);

        // The book manager is initialised before navigation, so a navigation failure leaves an
        // initialised manager that dispose must release.
        bookManager.init();

        try {
            navigationProvider = new YJSDKNavigationProvider(digitalBook.getBookNavigationInfo());
        } catch (YJReaderSDKException e) {
            LOG.error("Failed to get BookSecurity object from SDK");
            throw new BookException (ReaderException.BOOK_OPEN_ERROR, e);
        }
    }

    public YJSDK(final String path, IBookSecurity bookSecurity) {
        this.path = path;
        this.bookSecurity = bookSecurity;
    }

    /**
     * Called from init() to attach the metadata container associated with
     * the book, if one exists. Attaching a duplicate container is tolerated.
     * 
     * @throws BookException
     */
    private void attachMetadataContainer() throws BookException {
        // Look for an associated metadata container.
        String metadataContainerPath = YJFileUtil.getMetadataContainerPath(new File(path));

        // No metadata container file means nothing is attached, and no error is raised.
        if (FileUtils.fileExists(metadataContainerPath)) {
            // Attach the associated metadata
            try {
                digitalBook.attachContainer(metadataContainerPath);
            } catch (YJReaderSDKException e) {
                // Error code 3 is treated as an already-attached container and only logged; any
                // other code aborts the open.
                if (e.getErrorCode() == 3) {
                    LOG.warning("Allow attaching duplicate content");
                } else {
                    LOG.error("Failed to attach metadata container to book");
                    throw new BookException(ReaderException.BOOK_OPEN_ERROR, e);
                }
            }
        }
    }

    /**
     * Retrieves the metadata provider.
     */
    public YJSDKMetadataProvider getMetadataProvider() {
        return metadataProvider;
    }

    /**
     * Retrieves the BookManager.
     * 
     * @return the book manager
     */
    public YJSDKBookManager getBookManager() {
        return bookManager;
    }

    /** The book manager converts position ids to positions and back. */
    public YJSDKBookManager getPositionMap() {
        return getBookManager();
    }

    /**
     * Retrieves the NavigationProvider.
     * 
     * @return the navigation provider
     */
    public YJSDKNavigationProvider getNavigationProvider() {
        return navigationProvider;
    }

    /**
     * Returns the dictionary lookup provider for a dictionary book of this SDK, creating it on first use.
     */
    synchronized DictionaryLookupProvider openSession(YJBook book) {

        // Returns null unless the book belongs to this same SDK instance, by reference, and has
        // content type 4.
        if (book == null || book.getYJSDK().digitalBook != digitalBook
                || book.getMetadata().getContentType() != 4) {
            return null;
        }

        // The provider is created once and reused until dispose clears it; synchronized, so
        // concurrent first calls create only one.
        if (contentSession != null) {
            return contentSession;
        }

        contentSession = new DictionaryLookupProvider(digitalBook, YJFileUtil.getDictionaryDataPath(book.getMetadata().getFilePath()));

        return contentSession;
    }

    /**
     * Each member is null-checked, so calling dispose twice or before init is harmless. The
     * dictionary is cleared rather than disposed, and digitalBook is not released here.
     */
    public void dispose() {
        // Dispose provider
        if (navigationProvider != null) {
            navigationProvider.dispose();
        }
        if (bookManager != null) {
            bookManager.dispose();
        }
        if (metadataProvider != null) {
            metadataProvider.dispose();
        }
        if(bookSecurity != null) {
            bookSecurity.dispose();
        }
        if(null != contentSession) {
            contentSession.clearLookupDictionary();
        }
        navigationProvider = null;
        bookManager = null;
        metadataProvider = null;
        bookSecurity = null;
        contentSession = null;
    }

    /**
     * Get the file path for this content.
     * 
     * @return the path specified when creating this SDK.
     */
    String getPath() {
        return path;
    }

    /** The book content: words and positions, through the book manager. */
    public YJSDKBookManager getContent() {
        return getBookManager();
    }

    /** The dictionary lookup of a dictionary book of this SDK. */
    public DictionaryLookupProvider createLookupProvider(YJBook book) {
        return openSession(book);
    }

    /** What the SDK knows of a book of it (the book describes itself: index, type...). */
    public YJBook getBookDescriptor(YJBook book) {
        return book;
    }
}
