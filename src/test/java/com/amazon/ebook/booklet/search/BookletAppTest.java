/*
 * Drives the search booklet against a fake library: Library replaces the content catalog, and
 * proxies stand in for the book item, the booklet services and the booklet context. The first test
 * creates the app, starts it with the search event, types a word, presses Enter and waits for the
 * result and its location. The second test calls search directly on a plain text book. tearDown
 * installs an empty Library so that no test sees another test's books.
 */
package com.amazon.ebook.booklet.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.mobireader.impl.TestBooks;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.booklet.event.HandleEvent;
import com.amazon.ebook.framework.impl.BookletEventImpl;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.catalog.ContentCatalog;
import com.amazon.ebook.framework.service.BookletServices;

import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The search booklet's job: brought up by the global menu's search event, it finds a typed word in
 * the text of a book of the library and opens the result at the place found.
 */
public class BookletAppTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The device's content catalog, holding the given items. */
    static class Library extends ContentCatalog {
        /**
         * The list the iterator walks; whatever the caller passes in is kept.
         */
        private final List items;

        Library(List items) {
            this.items = items;
            // Building a Library puts it in the catalog's instance field, so the most recently
            // built Library is the one searched.
            instance = this;
        }

        /**
         * Only the item iterator answers with data; every other member below does nothing or
         * returns an empty, false, zero or null value.
         */
        public Iterator catalogItemIterator() { return items.iterator(); }
        public void invalidateItems(java.net.URI path, boolean forceRebuild) { }
        public void fireChanged() { }
        public void invalidateAllItems() { }
        public void addFileSystemListener(com.amazon.ebook.framework.kos.event.FileSystemListener listener) { }
        public void addRemoveQueryListener(com.amazon.ebook.framework.kos.event.RemoveQueryListener listener) { }
        public List getPendingRffItems() { return Collections.EMPTY_LIST; }
        public ContentItem findItemByUri(java.net.URI path) { return null; }
        public com.amazon.ebook.framework.kos.content.CollectionsManager getCollections() { return null; }
        public boolean isLocalItem(com.amazon.ebook.framework.kos.content.catalog.Catalog catalog) { return true; }
        public boolean canSync(com.amazon.ebook.framework.kos.content.catalog.Catalog catalog) { return false; }
        public int getDefaultCacheSize() { return 0; }
    }

    /** An object of the interface whose methods answer from the handler, or their type's default. */
    static Object proxy(Class type, final InvocationHandler answers) {
        // A proxy handler that returns null for a method with a primitive return type makes the
        // call throw NullPointerException, so null answers are replaced for boolean, int and long
        // methods.
        return Proxy.newProxyInstance(BookletAppTest.class.getClassLoader(), new Class[] { type }, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                Object answer = answers.invoke(proxy, method, args);
                Class r = method.getReturnType();
                if (answer == null && r == boolean.class) {
                    return Boolean.FALSE;
                }
                if (answer == null && (r == int.class || r == long.class)) {
                    // The cast to Object keeps each box as it is; without it, the conditional
                    // would unbox both sides and return a Long for int methods too.
                    return r == int.class ? (Object) new Integer(0) : new Long(0);
                }
                return answer;
            }
        });
    }

    @After
    public void tearDown() {
        // Builds an empty Library, replacing the one the test installed.
        new Library(Collections.EMPTY_LIST);
    }

    @Test
    public void searchEventThenAWordTypedIsFoundInABookAndOpensAtItsPlace() throws Throwable {
        // The word searched stands past the first fifty words of the text.
        StringBuffer before = new StringBuffer();
        // Twelve copies of an eight-word sentence put 96 words before "harbour".
        for (int i = 0; i < 12; i++) {
            before.append("The keeper climbed the stairs. Below him the ");
        }
        final File file = TestBooks.write(tmp.getRoot(), "keeper.mobi",
                TestBooks.mobi(before + "harbour lay quiet and the boats rocked.", 2));
        // Only getFilePath answers with a value; every other method falls back to the defaults of
        // proxy.
        ContentItem book = (ContentItem) proxy(ContentItem.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                return m.getName().equals("getFilePath") ? file.getPath() : null;
            }
        });
        new Library(Collections.singletonList(book));

        // Holds whatever the app passes to registerNavigator, so that getEventHandler can return
        // that same object to the app.
        final Object[] handler = new Object[1];
        final BookletServices services = (BookletServices) proxy(BookletServices.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                if (m.getName().equals("registerNavigator")) {
                    handler[0] = a[0];
                }
                return m.getName().equals("getEventHandler") ? handler[0] : null;
            }
        });
        BookletApp app = new BookletApp();
        app.create((BookletContext) proxy(BookletContext.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                return m.getName().equals("getBookletServices") ? services : null;
            }
        }));
        // A key pressed before the search event; the empty query asserted after start shows that
        // it was not kept.
        app.onKey(KeyEvent.VK_X, 'x');

        // The booklet is started with the search event, as if the global menu had brought it up.
        app.start(new HandleEvent(HandleEvent.HandleId.BACK_ENTRY, new BookletEventImpl(BookletApp.SEARCH_EVENT, null, true)));
        assertEquals("", app.getQuery());

        String word = "Harbour";
        for (int i = 0; i < word.length(); i++) {
            // The word is typed with a capital H while the book has it in lower case, so the
            // search must ignore case.
            app.onKey(KeyEvent.getExtendedKeyCodeForChar(word.charAt(i)), word.charAt(i));
        }
        app.onKey(KeyEvent.VK_ENTER, '\n');
        // The search finishes later than Enter, so the test polls up to 100 times at 100 ms
        // intervals, about ten seconds in all.
        for (int i = 0; i < 100 && app.getResults().isEmpty(); i++) {
            Thread.sleep(100);
        }

        List results = app.getResults();
        assertEquals(1, results.size());
        BookletApp.Result found = (BookletApp.Result) results.get(0);
        // The label is the file name without its extension, then a colon, then the text from the
        // match onward.
        assertTrue(found.getLabel(), found.getLabel().startsWith("keeper: harbour lay quiet"));
        // The result's URI points at the book's absolute path.
        assertEquals(file.getAbsolutePath(), found.getUri().getPath());
        // The location is the number of characters before the match, which is the length of the
        // 96-word run before "harbour".
        assertEquals("location=" + before.length(), found.getUri().getQuery());
        // The first and only result is the one selected.
        assertEquals(0, app.getSelected());
    }

    @Test
    public void aWordOnlyInAPlainTextBooksTextIsFound() throws Throwable {
        final File file = TestBooks.write(tmp.getRoot(), "garden.txt",
                "The garden in spring\n\nThe marigolds were in bloom.\n".getBytes("UTF-8"));
        ContentItem book = (ContentItem) proxy(ContentItem.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                return m.getName().equals("getFilePath") ? file.getPath() : null;
            }
        });
        new Library(Collections.singletonList(book));

        // search is called without create or start and still reads the book through the catalog
        // installed above.
        List results = new BookletApp().search("marigolds");
        assertEquals(1, results.size());
        // The match is in the second paragraph, and the label ends with the rest of that line.
        assertTrue(((BookletApp.Result) results.get(0)).getLabel(),
                ((BookletApp.Result) results.get(0)).getLabel().endsWith(": marigolds were in bloom."));
    }
}
