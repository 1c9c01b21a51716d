package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.book;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

/**
 * Which books the ACX plug-ins serve: their content is keyed by the book's ASIN, so a book needs
 * metadata with an ASIN.
 */
public final class BookSupport {

    private BookSupport() {
    }

    public static boolean isSupportedBook(Book book) {
        // A null book, metadata or ASIN, or an empty ASIN, means the book is not supported.
        return book != null && book.getMetadata() != null && book.getMetadata().getASIN() != null
                && book.getMetadata().getASIN().length() > 0;
    }
}
