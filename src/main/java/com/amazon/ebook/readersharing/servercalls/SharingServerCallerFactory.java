package com.amazon.ebook.readersharing.servercalls;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.protocol.BookType;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;

/**
 * A factory which can create a caller based upon given parameters.
 *
 */
public class SharingServerCallerFactory {

    /**
     * Chooses the caller for the given share.
     *
     * @param context the booklet
     * @param sdk the reader SDK
     * @param metadata the share metadata
     * @param supportedNow passed on to the CDE caller
     * @param percent the reading progress in percent
     * @param type the social network type
     * @return a new caller.
     */
    public BaseSharingServerCaller a(final Booklet context,
                                                final ReaderSDK sdk,
                                                final ShareMetadata metadata,
                                                final boolean supportedNow,
                                                final int percent,
                                                final SocialNetwork.SocialNetworkType type) {
        // lPe with supportedNow picks between the Goodreads and CDE callers by whether aim() has
        // text.
        if (SocialNetwork.SocialNetworkType.lPe.equals(type) && supportedNow) {
            // No aim text sends progress through the Goodreads caller; with text, the CDE caller
            // handles it.
            if (metadata.getSharedText() == null || StringUtil.pU(metadata.getSharedText().getText())) {
                // Without text, the progress goes through the Goodreads caller
                return new GoodReadsProgressShareServerCaller(context, sdk, metadata, percent);
            }
            return new CDESharingServerCaller(context, sdk, metadata, supportedNow, type);
        } else if ((!SocialNetwork.SocialNetworkType.lPd.equals(type) &&
            !SocialNetwork.SocialNetworkType.lPc.equals(type) && !SocialNetwork.SocialNetworkType.lPa.equals(type))
            || isRestrictedType(metadata.getBookMetadata())) {
            // Other network types, and restricted book types, go through SNHAPS
            return new SNHAPSSharingServerCaller(context, sdk, metadata);
        }
        return new CDESharingServerCaller(context, sdk, metadata, supportedNow, type);
    }


    private boolean isRestrictedType(final BookMetadata book) {
        // Restricted types are the fdn and fdo book types, compared by enum name with the book's
        // CDE type.
        return BookType.fdn.name().equals(book.getCdeType()) ||
            BookType.fdo.name().equals(book.getCdeType());
    }
}
