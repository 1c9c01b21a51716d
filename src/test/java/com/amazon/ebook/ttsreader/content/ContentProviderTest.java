/*
 * One recursive proxy factory, book, stands in for every reader interface the provider touches.
 * The book yields a word iterator over WORDS, each word entry answers its text, leading space and
 * position, and positions and metadata are further proxies for the same index. The first test
 * registers the real TTSReaderServiceImpl, builds a ContentProvider from the book's start position
 * and pulls blocks until it gets null. The second test checks TTSSlider's mapping between a
 * position range and its 0..100 value.
 */
package com.amazon.ebook.ttsreader.content;

import static org.junit.Assert.*;

import com.amazon.ebook.ttsreader.ui.gui.TTSSlider;
import com.amazon.ebook.ttsreaderservice.impl.TTSReaderServiceImpl;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.kindle.reader.commons.content.IWordEntry;
import com.amazon.kindle.reader.commons.content.IWordIterator;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IBookMetadata;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.restricted.runtime.Framework;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.swing.SwingConstants;

import org.junit.Test;

/** Text-to-speech's job: a book's words become sentence blocks of speech markup, marked at each word's end. */
public class ContentProviderTest {

    private static final String[] WORDS = { "Tom", "&", "Jo", "ran.", "They", "hid." };

    /** A position, a word, an English book or its metadata (by the interface asked for) over WORDS; word i ends at location 10 * i. */
    public static Object book(final Class type, final int index) {
        return Proxy.newProxyInstance(ContentProviderTest.class.getClassLoader(), new Class[] { type },
                new InvocationHandler() {
                    // Each proxy has its own counter starting at index; only the iterator, made
                    // with index 0, advances it through nextWord.
                    int next = index;

                    public Object invoke(Object self, Method m, Object[] args) {
                        String n = m.getName();
                        // Word locations are 10 * index, so the six words sit at 0, 10, 20, 30, 40
                        // and 50, the names seen in the marks.
                        if (n.equals("getIntegerOffset") || n.equals("getLocation") || n.equals("avE")) return Integer.valueOf(10 * index);
                        if (n.equals("getText")) return WORDS[index];
                        // Every word but the first has a leading space, which shows as the space
                        // between a word and the next word's mark.
                        if (n.equals("hasLeadingSpace")) return Boolean.valueOf(index > 0);
                        if (n.equals("isSectionStart")) return Boolean.FALSE;
                        // Any method ending in Position, such as getStartPosition, gets a position
                        // proxy for the same index and so the same location.
                        if (n.endsWith("Position")) return book(IPosition.class, index);
                        if (n.equals("createWordIterator")) return book(IWordIterator.class, 0);
                        if (n.equals("hasNext")) return Boolean.valueOf(next < WORDS.length);
                        // next++ hands out entries 0 to 5 in order, and hasNext turns false after
                        // the sixth.
                        if (n.equals("nextWord")) return book(IWordEntry.class, next++);
                        if (n.equals("getBookType")) return IBook.BookType.MOBI8;
                        if (n.equals("getMetadata") || n.equals("mG")) return book(IBookMetadata.class, index);
                        if (n.equals("getLanguage") || n.equals("ef")) return "en";
                        // Any other method gets null, so the provider may only rely on the methods
                        // answered above, or on ones that return objects; a primitive return would
                        // fail on unboxing.
                        return null;
                    }
                });
    }

    @Test
    public void splitsBookIntoMarkedEscapedSentences() {
        Framework.registerService(TTSReaderService.class, new TTSReaderServiceImpl());
        IBook book = (IBook) book(IBook.class, 0);
        ContentProvider provider = new ContentProvider(book, book.getStartPosition());

        ContentBlock first = provider.nextBlock();
        // Trace: each word gets a mark named after its location, "&" is escaped to "&amp;", and
        // "ran." ends the sentence with a 400 ms break that closes the block, so "They" starts the
        // next one.
        assertEquals("<mark name=\"0\" />Tom <mark name=\"10\" />&amp; <mark name=\"20\" />Jo"
                + " <mark name=\"30\" />ran.<break time=\"400ms\" />", first.getText());
        assertEquals("Tom", first.getStartWord().getText());
        ContentBlock second = provider.nextBlock();
        assertEquals("They", second.getStartWord().getText());
        assertEquals("hid.", second.getEndWord().getText());
        // After "hid." the iterator is exhausted, so a third block is null.
        assertNull(provider.nextBlock());
    }

    @Test
    public void positionSliderSpansTheBookFromItsStart() {
        TTSSlider slider = new TTSSlider(SwingConstants.HORIZONTAL, 0, 100);
        // The range 1000..2000 maps onto values 0..100, so position 1500 is halfway and gives
        // value 50.
        slider.setRange(1000, 2000);
        slider.setPosition(1500);
        assertEquals(50, slider.getValue());
        // dragged to the end, the slider stands for the book's last position
        slider.setValue(100);
        // Value 100 maps back to 2000, the range's end.
        assertEquals(2000, slider.getPosition());
    }
}
