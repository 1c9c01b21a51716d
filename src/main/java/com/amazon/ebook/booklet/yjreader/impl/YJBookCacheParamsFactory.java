package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookCacheParams;
import com.amazon.ebook.booklet.reader.sdk.CacheParamInvalidException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;

/**
 * A factory for YJ cache parameters.  This is done to allow the YJBookCache class to create
 * the proper cache parameters object while not needing to know specifics of the implementation.
 *
 */
public class YJBookCacheParamsFactory {

    private static final Log LOG =
            Log.vd(YJBookCacheParamsFactory.class.getSimpleName());

    /**
     * Private constructor; this class only has static factory methods.
     */
    private YJBookCacheParamsFactory() {};

    /**
     * Creates a cache params instance for the given book path.  Fixed format books get
     * fixed format params, all other books get reflowable params.
     *
     * @param bookPath the path to the book
     * @param readerSdk the SDK instance
     * @return the constructed params, or null if the book is null
     * @throws CacheParamInvalidException if the params could not be created
     */
    public static BookCacheParams createParams(final String bookPath,
            final ReaderSDK readerSdk, final Position pos,
            final String profileId, final Book book, final String parentBookPath)
            throws CacheParamInvalidException {

        // Arguments are validated before the null-book check, so even a null book needs a valid
        // SDK and path.
        Validate.requireNonNull(readerSdk);
        Validate.of(bookPath);

        BookCacheParams cacheParams = null;

        // A book that failed to open yields null, which YJBookCache treats as nothing to cache.
        if (book == null) {
            return null;
        }

        // nt() picks the params class. YJBookCache.invokeRenderer takes the SDK route only for
        // YJFixedFormatCacheParams.
        if (book.getMetadata().isFixedLayout()) {
           cacheParams = new YJFixedFormatCacheParams(bookPath, readerSdk, pos, profileId, book, parentBookPath);
        }
        else {
            cacheParams = new YJReflowableCacheParams(bookPath, readerSdk, pos, profileId, book, parentBookPath);
        }
        return cacheParams;
    }

    public static BookCacheParams createParams(final String bookPath,
            final ReaderSDK readerSdk, final Position pos,
            final String profileId, final Book book) throws CacheParamInvalidException {
        // Non-preview form, where the parent path is null.
        return createParams(bookPath, readerSdk, pos, profileId, book, null);
    }
}
