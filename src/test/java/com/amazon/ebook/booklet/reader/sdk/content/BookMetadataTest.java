/*
 * Checks that getContentLanguage(true) falls back to LanguageTag.getDefault() when reading the
 * book's rare-update state throws InvalidSideCarFileException.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.util.text.LanguageTag;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The content language when the book's sidecar state cannot be read.
 */
public class BookMetadataTest {

    @Test
    public void unreadableSidecarStillAnswersALanguage() {
        Book book = (Book) Proxy.newProxyInstance(Book.class.getClassLoader(), new Class[] { Book.class },
                (proxy, method, args) -> {
                    if ("getRareUpdateBookState".equals(method.getName())) {
                        throw new InvalidSideCarFileException("unreadable");
                    }
                    // getWords is the only method that gets a non-null answer, an empty string.
                    return "getWords".equals(method.getName()) ? "" : null;
                });
        // The empty braces make an anonymous subclass, so the constructor can be reached whether
        // or not BookMetadata is abstract.
        BookMetadata metadata = new BookMetadata(book, null) {};

        assertEquals(LanguageTag.getDefault(), metadata.getContentLanguage(true));
    }
}
