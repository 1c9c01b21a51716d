/*
 * Lets another process ask the reader to cache a book, optionally with a starting position, by
 * setting the cacheBook hash-array property over LIPC. init exports that property with this object
 * as its provider and keeps the ReaderSDK, which accessHashArrayProperty later uses through its
 * book manager. When a position string arrives, the book is opened just long enough to turn the
 * string into a Position and is then closed, and cacheBook receives the path together with that
 * position. The string and int property accessors do nothing beyond returning 0 or null.
 */
package com.amazon.ebook.booklet.reader.plugin.cacher;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProvider;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import java.io.File;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reader plugin that caches a book and position when asked to over LIPC.
 */
public class BookCacherPlugin extends ReaderPlugin implements LipcPropertyProvider {
    /**
     * Serves both as the logger name and as the value returned by getName.
     */
    private static final String pluginName = "BookCacherPlugin";
    private static final Log LOG = Log.getLogger(pluginName);

    /**
     * Name under which init creates the LIPC source; the cacheBook property is exported on that
     * source.
     */
    public static final String LIPC_SOURCE_NAME = "com.torvolor.bookcacher";
    /** key in hashmap containing book path to cache to memory */
    public static final String PATH_KEY = "path";
    /** key in hashmap containing position to cache along with book */
    public static final String POSITION_KEY = "position";
    public static final String CACHE_BOOK_PROPERTY = "cacheBook";

    private LipcSource lipcSource;
    private ReaderSDK readerSdk;

    /**
     * Stores the SDK first so that accessHashArrayProperty can use it once requests arrive. A
     * failed registration is only logged and leaves lipcSource null; init still returns normally,
     * and the plugin then never receives cacheBook calls.
     */
    @Override
    protected void init(final ReaderSDK readerSdk) throws BookException {
        this.readerSdk = readerSdk;

        // Register lipc service
        try {
            this.lipcSource = LipcService.getInstance().createSource(LIPC_SOURCE_NAME);
            this.lipcSource.exportHasharrayProperty(CACHE_BOOK_PROPERTY, this);
        }
        catch (LipcException e) {
            LOG.warning("Unable to register LipcProperty for " + LIPC_SOURCE_NAME, e);
        }
    }

    @Override
    protected void onContentReady(final ReaderContentSDK readerContentSdk) throws BookException {
        // NOOP for this plugin
    }

    /**
     * Closes the source only if init managed to create it; a close failure is logged rather than
     * thrown.
     */
    protected void stopLipc() {
        try {
            if (null != this.lipcSource) {
                this.lipcSource.close();
            }
        }
        catch (LipcException e) {
            LOG.error("Error closing " + LIPC_SOURCE_NAME + " lipc source", e);
        }
    }

    @Override
    protected void onStop() {
        // No meaningful operation here.
    }

    public String getName() {
        return pluginName;
    }

    public void setProperty(String key, String value) throws LipcException {
        // Currently unimplemented properties.
    }

    public void setProperty(String key, int value) throws LipcException {
        // Currently unimplemented properties.
    }

    public int getIntProperty(String key) throws LipcException {
        // Unimplemented getter for all properties
        return 0;
    }

    public String getStringProperty(String key) throws LipcException {
        // Unimplemented getter for all properties
        return null;
    }

    /**
     * Input must be a list holding exactly one map under the cacheBook name; anything else throws
     * before any book work starts. The path key is required and the position key is optional, and
     * both are read as strings.
     */
    public List accessHashArrayProperty(String propertyName, List hashList) throws LipcException {
        String bookPathToCache = "";
        Position lastPagePosition = null;

        if ((1 == hashList.size()) && CACHE_BOOK_PROPERTY.equals(propertyName)) {
            // Read the book path and the optional position from the passed hash maps.

            String positionString = null;
            // Because the size is fixed at one, this loop reads the single map once.
            Iterator it = hashList.iterator();
            while (it.hasNext()) {
                HashMap propertyMap = (HashMap) it.next();
                if (null == propertyMap)
                    throw new LipcException("Null HashArray. Cannot process " + CACHE_BOOK_PROPERTY);
                if (!propertyMap.containsKey(PATH_KEY))
                    throw new LipcException("No path provided for "
                            + CACHE_BOOK_PROPERTY);
                bookPathToCache = (String) propertyMap.get(PATH_KEY);
                if (propertyMap.containsKey(POSITION_KEY)) {
                    positionString = (String) propertyMap.get(POSITION_KEY);
                }
            }

            Book book = null;
            // Without a non-empty position the book is never opened, and the path goes to
            // cacheBook as given with a null position.
            if (StringUtil.isNotEmpty(positionString)) {
                // When a position is given, the path must be non-empty and name an existing file;
                // otherwise the request fails with a LipcException.
                if (StringUtil.isNotEmpty(bookPathToCache) && new File(bookPathToCache).exists()) {
                    try {
                        // Open the book
                        try {
                            // The book is opened only to obtain its position factory, which parses
                            // the position string against that book.
                            book = readerSdk.getBookManager().openBook(bookPathToCache);

                            // Only access position if the book object is not null
                            if (null != book) {
                                lastPagePosition = readerSdk.getBookManager().getPositionFactory(book).createPosition(positionString, book);
                            }
                        }
                        finally {
                            // Closed in finally so the book is released whether parsing succeeds
                            // or throws; the Position built from it is still passed on afterwards.
                            if (null != book) {
                                book.close();
                            }
                        }
                    }
                    catch (BookException e) {
                        // These three failures are logged and swallowed, so cacheBook still runs
                        // with lastPagePosition left null, just as it does when openBook returns
                        // null.
                        LOG.error("com.torvolor.cacheBook " + CACHE_BOOK_PROPERTY + " failure", e);
                    }
                    catch (InvalidObjectException e) {
                        LOG.error("com.torvolor.cacheBook " + CACHE_BOOK_PROPERTY + " failure", e);
                    }
                    catch (IOException e) {
                        LOG.error("com.torvolor.cacheBook " + CACHE_BOOK_PROPERTY + " failure", e);
                    }
                }
                else {
                    throw new LipcException(LIPC_SOURCE_NAME + " " + CACHE_BOOK_PROPERTY
                            + " path null or does not exist");
                }
            }

            // Pass the book path and position on to the reader.
            readerSdk.getBookManager().cacheBook(bookPathToCache, lastPagePosition);
        }
        else {
            throw new LipcException("Unsupported property or " + CACHE_BOOK_PROPERTY
                    + " has wrong number of parameters");
        }

        // The caller gets back the same list it sent, unchanged.
        return hashList;
    }
}
