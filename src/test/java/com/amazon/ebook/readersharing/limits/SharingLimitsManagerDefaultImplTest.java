/*
 * Builds a fake Book with a Proxy: its metadata sets a clipping limit of 10, and its positions run
 * from 0 to 1000. Then it checks the word limit per share and the book's remaining allowance,
 * which shrinks as shares are committed to the book's State.
 */
package com.amazon.ebook.readersharing.limits;

import static org.junit.Assert.*;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.readersharing.service.SharedPosition;
import com.amazon.ebook.readersharing.service.SharedText;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Reader sharing's limits: at most 600 words a share and 10% of a clipping-limited book in all. */
public class SharingLimitsManagerDefaultImplTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each word is five characters with its space, so n words give 5 × n characters. The
     * word-limit checks pass positions 0 to 1 so that only the word count matters.
     */
    private static String words(int n) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < n; i++) {
            text.append("word ");
        }
        return text.toString();
    }

    private static SharedText share(String text, int start, int end) {
        return new SharedText(text, new SharedPosition(start), new SharedPosition(end));
    }

    @Test
    public void sharesCountAgainstTheBooksAllowance() throws Exception {
        // The State lives in a temporary file, so the committed share does not carry over to other
        // runs.
        final State state = new State(tmp.newFile().getPath(), true);
        final BookMetadata metadata = new BookMetadata(null, null) {
            public String getCdeType() {
                return "EBOK";
            }

            public int getClippingLimit() {
                return 10;
            }

            public String getLanguage(boolean recognize) {
                return "en";
            }
        };
        Book book = (Book) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Book.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        String n = m.getName();
                        if (n.equals("getState")) return state;
                        if (n.equals("getEndPosition")) return new SharedPosition(1000);
                        // getEndPosition is matched first. Any other method whose name ends in
                        // Position answers 0, and all remaining calls return the metadata.
                        if (n.endsWith("Position")) return new SharedPosition(0);
                        return metadata;
                    }
                });

        // 10% of positions 0..1000: 100 may be shared; a 60-character share is committed.
        SharingLimitsManager first = new SharingLimitsManagerDefaultImpl(book, share(words(12), 100, 160));
        assertFalse(first.isOverWordLimit());
        assertFalse(first.isOverRemainingLimit());
        first.commit();

        // After the 60 committed positions, 100 − 60 = 40 remain. A share from 200 to 241 spans 41
        // and is over; one ending at 240 spans exactly 40 and is allowed.
        assertTrue(new SharingLimitsManagerDefaultImpl(book, share("x", 200, 241)).isOverRemainingLimit());
        assertFalse(new SharingLimitsManagerDefaultImpl(book, share("x", 200, 240)).isOverRemainingLimit());
        // 601 words exceed the cap, while exactly 600 do not, so the 600 limit is inclusive.
        assertTrue(new SharingLimitsManagerDefaultImpl(book, share(words(601), 0, 1)).isOverWordLimit());
        assertFalse(new SharingLimitsManagerDefaultImpl(book, share(words(600), 0, 1)).isOverWordLimit());
    }
}
