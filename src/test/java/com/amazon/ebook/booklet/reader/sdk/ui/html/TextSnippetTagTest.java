/*
 * Checks that a TextSnippetTag set up for one book path yields no words while the reader's current
 * book has another path. TextSnippetTagFactory.readerSdk is a static field seen by every tag. It
 * is swapped for a proxy whose getCurrentBook returns the open book and put back in finally, so
 * later tests get the former SDK.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import static org.junit.Assert.assertFalse;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * A text snippet for a book other than the one open in the reader.
 */
public class TextSnippetTagTest {

    @Test
    public void snippetOfAnotherBookGivesNoWords() {
        ReaderSDK saved = TextSnippetTagFactory.readerSdk;
        final Book open = (Book) Proxy.newProxyInstance(Book.class.getClassLoader(), new Class[] { Book.class },
                (proxy, method, args) -> "getPath".equals(method.getName()) ? "/mnt/us/documents/a.azw" : null);
        TextSnippetTagFactory.readerSdk = (ReaderSDK) Proxy.newProxyInstance(ReaderSDK.class.getClassLoader(),
                new Class[] { ReaderSDK.class },
                (proxy, method, args) -> "getCurrentBook".equals(method.getName()) ? open : null);
        try {
            TextSnippetTag tag = new TextSnippetTag();
            // The path given here differs from the one the open book's getPath reports, while the
            // snippet text itself is not empty.
            tag.initialize("/mnt/us/documents/b.azw", -1, 0, null, "two words", null);
            tag.start();
            assertFalse(tag.hasNext());
        } finally {
            // Restored even when an assertion fails, because a leftover proxy would leak into
            // other tests.
            TextSnippetTagFactory.readerSdk = saved;
        }
    }
}
