/*
 * Chooses the cache parameters for a book by opening it briefly through the ReaderSDK and checking
 * its metadata: fixed-layout books get HTMLFixedLayoutCacheParams and all others get
 * HTMLReflowableCacheParams. If the book cannot be opened or has no metadata, the result is null.
 * The book is closed in the finally block whether or not parameters were built.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookCacheParams;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;

public class HTMLBookCacheParamsFactory {

    private static final Log LOG = Log.getLogger("HTMLBookCacheParamsFactory");

    /**
     * Private constructor, since the class only offers a static method.
     */
    private HTMLBookCacheParamsFactory() {
    }

    public static BookCacheParams createParams(final String path,
                                                final ReaderSDK sdk,
                                                final Position position,
                                                final String profileId) {
        // A null sdk or empty path fails validation before anything is opened.
        Validate.notNull(sdk);
        Validate.notEmpty(path);
        BookCacheParams bcp = null;
        Book book = null;
        try {
            book = sdk.getBookFactory().openBook(path, profileId);
            if (null != book && null != book.getMetadata()) {
                if (book.getMetadata().isFixedLayout()) {
                    LOG
                            .info("Returning BookCacheParams for a fixed layout mobi8 book");
					bcp = new HTMLFixedLayoutCacheParams(path, sdk, position, profileId);
                } else {
                    LOG.info("Returning BookCacheParams for a reflowable mobi8 book");
                     bcp = new HTMLReflowableCacheParams(path, sdk, position, profileId);
                }
            }
        } catch (BookException e) {
            LOG.error("Unable to open book when getting HTMLCacheParams instance", e);
        } finally {
            try {
                // A failure to close is only logged, so the parameters already built are still
                // returned.
                if (book != null) book.close();
            } catch (IOException ioe) {
                LOG.error("Unable to close book when getting HTMLCacheParams instance", ioe);
            }
        }
        return bcp;
    }
}
