/*
 * Builds usage text from a book's word iterator and splits a usage into drawn lines. It uses a
 * proxy Book over a fixed word array and font metrics from an offscreen image.
 */
package com.amazon.ebook.vocabbuilder.service.utils;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.vocabbuilder.service.resources.VocabularyBuilderServiceResources;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.AttributedCharacterIterator;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * The vocabulary builder stores, with each looked-up word, the usage text built from the words
 * around it in the book.
 */
public class UsageUtilsTest {

    /** The bundle the usage word counts are read from (loaded by name). */
    static final Class BUNDLE = VocabularyBuilderServiceResources.class;

    /**
     * Only getWordIterator is answered; any other Book method throws UnsupportedOperationException
     * with the method's name, so an unplanned call fails the test.
     */
    private static Book bookOf(final WordEntry[] words) {
        return (Book) Proxy.newProxyInstance(Book.class.getClassLoader(), new Class[] { Book.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (!method.getName().equals("getWordIterator")) {
                            throw new UnsupportedOperationException(method.getName());
                        }
                        // Each call returns a new iterator that starts at the first word.
                        return new WordIterator() {
                            private int next;

                            public boolean hasNext() { return next < words.length; }

                            public WordEntry next() { return words[next++]; }

                            public void close() { }

                            // The entries carry no spaces themselves; the leading-space flag on
                            // each one says where a space goes.
                            public boolean isSpaceIncluded() { return false; }
                        };
                    }
                });
    }

    /**
     * The third WordEntry argument is left null.
     */
    private static WordEntry word(String text, boolean leadingSpace) {
        return new WordEntry(leadingSpace, text, null);
    }

    @Test
    public void wordsAreJoinedWithSpacesWhereTheTextHasThem() {
        // "." has no leading space, so it is joined straight onto "sat".
        Book book = bookOf(new WordEntry[] { word("The", true), word("cat", true), word("sat", true),
                word(".", false) });
        // No space comes out before "The" even though its flag is set; the second argument is
        // null.
        assertEquals("The cat sat.", UsageUtils.buildUsageText(book, null));
    }

    /** A usage with a blank line between its paragraphs is drawn line by line, the blank line too. */
    @Test
    public void usageWithABlankLineIsDrawnLineByLine() {
        Font regular = new Font("Dialog", Font.PLAIN, 12);
        // The metrics come from a 1x1 offscreen image, so no screen is needed.
        FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(regular);
        // Splits the usage into lines that fit 400 pixels in these metrics, with the looked-up
        // word also passed in.
        List lines = UsageUtils.getUsageLines("It rained.\n\nThe petrichor rose.", "petrichor", 3, "en", metrics, 400);
        StringBuffer drawn = new StringBuffer();
        // Each line's characters are copied out of its attributed text, with "|" added after each
        // line.
        for (Iterator i = lines.iterator(); i.hasNext();) {
            AttributedCharacterIterator text = UsageUtils.buildAttributedUsage((String) i.next(), regular,
                    regular.deriveFont(Font.BOLD)).getIterator();
            for (char c = text.first(); c != AttributedCharacterIterator.DONE; c = text.next()) {
                drawn.append(c);
            }
            drawn.append('|');
        }
        // Three lines come back; the blank line between the paragraphs is an empty line of its
        // own.
        assertEquals("It rained.||The petrichor rose.|", drawn.toString());
    }
}
