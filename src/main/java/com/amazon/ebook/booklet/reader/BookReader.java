package com.amazon.ebook.booklet.reader;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.restricted.runtime.Framework;

/**
 * Opens books by path for readers other than the book view (search), through
 * the reader SDK's book cache.
 */
public class BookReader
{
    /**
     * Created eagerly, and the private constructor keeps it the only instance.
     */
    private static final BookReader INSTANCE = new BookReader();

    private BookReader()
    {
    }

    public static BookReader getInstance()
    {
        return INSTANCE;
    }

    /**
     * Returns the book at the path, opened (or taken from the reader's cache).
     *
     * @throws BookException if the reader is not running or the book cannot be opened
     */
    public Book getBook(String path) throws BookException
    {
        // The service is looked up on every call rather than kept. A null result means the reader
        // is not running, and it is reported as a BookException.
        ReaderSDK sdk = Framework.getService(ReaderSDK.class);
        if (sdk == null)
        {
            throw new BookException("The reader is not available to open " + path);
        }
        return sdk.openBookUsingCache(path, true);
    }
}
