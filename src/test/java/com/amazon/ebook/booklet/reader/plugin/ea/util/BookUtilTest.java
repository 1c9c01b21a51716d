/*
 * Checks that BookUtil.isCurrentBook tells side-loaded documents without an ASIN apart when the
 * static EndActionsPluginController.readerSdk reports a current book. Each document is a Book
 * proxy returning its path as identifier and an empty BookMetadata. The test installs an SDK whose
 * current book is a.txt and puts the saved SDK back afterwards.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsPluginController;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;

/**
 * Whether a book is the reader's current one.
 */
public class BookUtilTest {

    /**
     * Captured when the test instance is created, before the test replaces the field, so
     * restoreSdk can put the original back for later tests.
     */
    private final ReaderSDK savedSdk = EndActionsPluginController.readerSdk;

    @After
    public void restoreSdk() {
        EndActionsPluginController.readerSdk = savedSdk;
    }

    /** A side-loaded document at the path: no ASIN, no cdeType. */
    private static Book document(final String path) {
        final BookMetadata metadata = new BookMetadata(null, null) {};
        return (Book) Proxy.newProxyInstance(Book.class.getClassLoader(), new Class[] { Book.class },
                (proxy, method, args) -> "getIdentifier".equals(method.getName()) ? path
                        : "getMetadata".equals(method.getName()) ? metadata : null);
    }

    @Test
    public void sideLoadedDocumentsWithoutAsinAreNotTheSameBook() {
        final Book current = document("/mnt/us/documents/a.txt");
        EndActionsPluginController.readerSdk = (ReaderSDK) Proxy.newProxyInstance(ReaderSDK.class.getClassLoader(),
                new Class[] { ReaderSDK.class },
                (proxy, method, args) -> "getCurrentBook".equals(method.getName()) ? current : null);

        // With no ASIN the path decides: b.txt is not the current a.txt, while a separate Book
        // object with the same path counts as current.
        assertFalse(BookUtil.isCurrentBook(document("/mnt/us/documents/b.txt")));
        assertTrue(BookUtil.isCurrentBook(document("/mnt/us/documents/a.txt")));
    }
}
