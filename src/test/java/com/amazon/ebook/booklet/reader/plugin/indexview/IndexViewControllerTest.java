/*
 * Checks that IndexViewController.nextPage, with two items per page over a three-item index, moves
 * to the last item even though it fills a page alone. The ReaderSDK proxy returns a Book proxy for
 * getCurrentBook, and that Book returns the ThreeItemIndex for getIndex. Any getter whose name
 * ends in Registry returns a Registry proxy.
 */
package com.amazon.ebook.booklet.reader.plugin.indexview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Index;
import com.amazon.ebook.booklet.reader.sdk.content.IndexItem;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class IndexViewControllerTest {

    /** An index of three items; a move off the items fails and leaves the cursor. */
    static class ThreeItemIndex implements Index {
        /**
         * Index of the current item, from 0 to 2, starting at 0.
         */
        int cursor;
        public void close() { }
        public boolean moveCursor(int n) {
            // A move that would land outside 0 to 2 is refused whole, not clamped; for example,
            // from 1, moveCursor(2) returns false and the cursor stays at 1.
            if (cursor + n < 0 || cursor + n > 2) {
                return false;
            }
            cursor += n;
            return true;
        }
        public boolean moveCursorTo(String target) { return false; }
        public IndexItem getCurrentIndexItem() { return null; }
        public boolean isIndexOpened() { return true; }
        public boolean openIndex() { return true; }
        public boolean openIndexItem(IndexItem item) { return false; }
    }

    /**
     * One handler serves every interface. The three given objects answer their getters, and every
     * other call returns false, 0 or null by return type, so boolean and int methods get a value
     * instead of failing on null.
     */
    private static Object fake(Class type, final Object book, final Object index, final Object registry) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                String name = m.getName();
                if (name.equals("getCurrentBook")) return book;
                if (name.equals("getIndex")) return index;
                if (name.endsWith("Registry")) return registry;
                return m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? Integer.valueOf(0) : null;
            }
        });
    }

    @Test
    public void nextPageReachesALastPageOfOneItem() {
        ThreeItemIndex index = new ThreeItemIndex();
        Object registry = fake(Registry.class, null, null, null);
        ReaderSDK sdk = (ReaderSDK) fake(ReaderSDK.class, fake(Book.class, null, index, null), null, registry);
        IndexView view = new IndexView(sdk, null) {
            public int getItemsPerPage() {
                return 2;
            }
        };
        // From cursor 0, a page of two moves to item 2, the last one; nextPage must still report
        // success for that one-item page.
        assertTrue(new IndexViewController(sdk, view).nextPage());
        assertEquals(2, index.cursor);
    }
}
