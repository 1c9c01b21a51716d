package com.amazon.ebook.booklet.reader.plugin.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.mobireader.impl.MobiBookController;
import com.amazon.ebook.booklet.mobireader.impl.TestBooks;
import com.amazon.ebook.booklet.reader.BaseBooklet;
import com.amazon.ebook.booklet.reader.SearchV2.SearchPaneView;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.history.PageHistoryManagerImpl;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.History;
import com.amazon.kindle.booklet.HistoryException;
import com.amazon.kindle.booklet.TestHost;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Back from a result of an in-book search: the reader is started again with the history entry the results left
 * (its path and parameters as the query), and the results show again; back from them returns to the page.
 */
public class SearchBackJobTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started in each test and stopped in tearDown.
     */
    private org.osgi.framework.launch.Framework osgi;

    /**
     * Clears the History and ReaderSDK services this test registered, so later tests don't find
     * them through Framework.
     */
    @After
    public void tearDown() throws Exception {
        TestHost.stopOsgi(osgi);
        Framework.registerService(History.class, null);
        Framework.registerService(ReaderSDK.class, null);
    }

    /** The reader booklet: its URI is the open book's. */
    private static class Reader extends AbstractBooklet implements BaseBooklet {
        URI uri;

        public URI getUri() {
            return uri;
        }
    }

    @Test
    public void backFromAResultShowsTheResultsAgain() throws Exception {
        // The OSGi framework keeps its files in the temporary folder.
        osgi = TestHost.startOsgi(tmp.newFolder("osgi"));
        File file = TestBooks.write(tmp.getRoot(), "a.txt", "The river ran past the mill by the river".getBytes("US-ASCII"));
        final MobiBookController controller = new MobiBookController();
        final Reader booklet = new Reader();
        booklet.a(TestHost.context(booklet, new JPanel()));
        // The host's history: back starts the booklet with the entry's path and its parameters as the query.
        final List<URI> backs = new ArrayList<URI>();
        // Records each entry as the URI the host would start the booklet with, then keeps the
        // default behaviour. A null URI adds no path.
        Framework.registerService(History.class, new History() {
            public void addEntry(Booklet b, URI uri, Map parameters) throws HistoryException {
                backs.add(URI.create("booklet://" + b.getName() + (uri == null ? "" : uri.getRawPath()) + "?"
                        + URIUtility.buildQuery(parameters)));
                super.addEntry(b, uri, parameters);
            }
        });
        // The current book, navigator, active booklet and its context, and the bundle context all
        // come from this test, since no real reader is running.
        ReaderSDKImpl sdk = new ReaderSDKImpl() {
            public Book getCurrentBook() {
                return controller.getCurrentBook();
            }

            public BookNavigator getBookNavigator() {
                return controller.getBookNavigator();
            }

            public Object getActiveBooklet() {
                return booklet;
            }

            public Object getActiveBookletContext() {
                return booklet.getBookletContext();
            }

            public org.osgi.framework.BundleContext getBundleContext() {
                return osgi.getBundleContext();
            }
        };
        sdk.registerController(controller);
        Book book = sdk.openBook(file.getPath());
        controller.openBook(book, "", null);
        // The booklet's URI and the page history both need the opened book before the search runs.
        booklet.uri = URIUtility.toUri(book.getPath());
        ((PageHistoryManagerImpl) sdk.getPageHistoryManager()).onBookOpened(book, true);
        // The page is made current, so it is what the search records as lastUIContext.
        ReaderUIContext page = sdk.getReaderUI().getActiveContext();
        sdk.getReaderUI().setCurrentContext(page);
        // The plug-in finds the SDK through Framework.
        Framework.registerService(ReaderSDK.class, sdk);
        SearchPlugin plugin = new SearchPlugin();
        plugin.attach(sdk, sdk);

        // Search, This Book: the results show over the page, which is recorded first.
        sdk.getEventManager().fireSearch(book, "river");
        assertTrue(sdk.getReaderUI().getCurrentContext() instanceof SearchPaneView);
        assertEquals(1, backs.size());
        assertEquals(page.getName(), URIUtility.parseQuery(backs.get(0)).get("lastUIContext"));
        // A result is chosen: the results are recorded, and the page shows.
        ((SearchPaneView) sdk.getReaderUI().getCurrentContext()).notifySelectionListener();
        sdk.getReaderUI().displayContext(page);
        // Choosing a result adds the second entry; the first is still the page's.
        assertEquals(2, backs.size());

        // Back: the reader is started again with the newest entry, and the results show again.
        URI back = backs.get(1);
        // Starts the reader as back would, with the newest entry's query as parameters.
        plugin.openUri(back, URIUtility.parseQuery(back));
        assertTrue(sdk.getReaderUI().getCurrentContext() instanceof SearchPaneView);
        // No page is recorded over the results' entry, so back from them goes to the page before.
        assertEquals(2, backs.size());
    }
}
