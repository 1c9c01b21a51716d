package com.amazon.ebook.booklet.reader.impl;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.booklet.mobireader.impl.MobiBookController;
import com.amazon.ebook.booklet.mobireader.impl.TestBooks;
import com.amazon.ebook.booklet.reader.SearchV2.ReaderSDKHelper;
import com.amazon.ebook.booklet.reader.impl.history.PageHistoryManagerImpl;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.History;
import com.amazon.kindle.booklet.TestHost;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The search results shown over the reading view: the page they were opened from is recorded in the history, so
 * back returns there.
 */
public class SearchBackHistoryTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        Framework.registerService(History.class, null);
        Framework.registerService(ReaderSDK.class, null);
    }

    @Test
    public void searchResultsRecordThePageTheyWereOpenedFrom() throws Exception {
        File file = TestBooks.write(tmp.getRoot(), "a.txt", "The river ran past the old mill".getBytes("US-ASCII"));
        final MobiBookController controller = new MobiBookController();
        final AbstractBooklet booklet = new AbstractBooklet();
        booklet.a(TestHost.context(booklet, new JPanel()));
        final List<Map> pushed = new ArrayList<Map>();
        Framework.registerService(History.class, new History() {
            public void push(Booklet b, Map parameters) {
                pushed.add(parameters);
            }
        });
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
        };
        sdk.registerController(controller);
        Book book = sdk.openBook(file.getPath());
        controller.openBook(book, "", null);
        ((PageHistoryManagerImpl) sdk.getPageHistoryManager()).onBookOpened(book, true);
        ReaderUIContext page = sdk.getReaderUI().getActiveContext();
        sdk.getReaderUI().setCurrentContext(page);

        Framework.registerService(ReaderSDK.class, sdk);
        ReaderSDKHelper.displayView(new ReaderUIContext(sdk) { });

        assertEquals(1, pushed.size());
        assertEquals(file.getPath(), pushed.get(0).get("path"));
        assertEquals(page.getName(), pushed.get(0).get("lastUIContext"));
        assertEquals(sdk.getBookNavigator().getCurrentPosition().serialize(), pushed.get(0).get("lastReadPosition"));
    }
}
