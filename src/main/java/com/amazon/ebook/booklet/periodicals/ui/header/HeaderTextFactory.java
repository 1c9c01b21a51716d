package com.amazon.ebook.booklet.periodicals.ui.header;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

/**
 * Defines the Header Text factory.
 * 
 */
public class HeaderTextFactory
{

    /**
     * Factory method to create the appropriate text provider.
     * 
     * @param readerSdk Reference to reader-sdk, the HeaderTextProvider will be
     *            using this reference to get information on the current
     *            position and the Book.
     * @return The HeaderTextProvider to be used. Null is returned when the
     *         Book instance is null.
     */
    public static HeaderTextProvider createProvider(ReaderSDK readerSdk)
    {
        Book book = readerSdk.getBook();

        if (book == null)
        {
            return null;
        }

        // Content type 3 selects the blog provider; types 1, 2 and any other value use the base
        // provider.
        int contentType = book.getMetadata().getContentType();

        switch (contentType)
        {
            case 1:
            case 2:
                return new HeaderTextProvider(readerSdk);
            case 3:
                // Blog content.
                return new BlogHeaderTextProvider(readerSdk);
            default:
                return new HeaderTextProvider(readerSdk);
        }
    }
}
