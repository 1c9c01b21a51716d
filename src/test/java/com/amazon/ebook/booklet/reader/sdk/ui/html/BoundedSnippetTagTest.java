/*
 * Checks that a BoundedSnippetTag yields no words after start() when its book cannot supply
 * bounds. The book is a proxy answering null to every call, and the tag is given a single
 * position.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import static org.junit.Assert.assertFalse;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.readersharing.service.SharedPosition;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * A bounded snippet whose bounds could not be found (init logged the lookup's IOException).
 */
public class BoundedSnippetTagTest {

    @Test
    public void missingBoundsGiveNoWords() {
        BoundedSnippetTag tag = new BoundedSnippetTag();
        tag.book = (Book) Proxy.newProxyInstance(Book.class.getClassLoader(), new Class[] { Book.class },
                (proxy, method, args) -> null);
        tag.positions = new Position[] { new SharedPosition(5) };

        // start runs with no initialize call, since book and positions are written directly as
        // fields.
        tag.start();
        assertFalse(tag.hasNext());
    }
}
