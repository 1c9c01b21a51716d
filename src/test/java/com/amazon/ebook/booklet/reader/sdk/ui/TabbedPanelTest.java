/*
 * Opens a small text book through a ReaderSDKImpl that runs queued tasks at once, and registers
 * that SDK with Framework. It then builds a SearchPaneView over two result models, Book and Notes,
 * and completes both searches. Pressing one tab button must replace the panel's shown list with a
 * new list whose model is the Notes model. tearDown clears the Framework registration so that the
 * SDK does not reach other tests.
 */
package com.amazon.ebook.booklet.reader.sdk.ui;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.amazon.ebook.booklet.mobireader.impl.MobiBookController;
import com.amazon.ebook.booklet.mobireader.impl.TestBooks;
import com.amazon.ebook.booklet.reader.SearchV2.BookSearchResultsPanel;
import com.amazon.ebook.booklet.reader.SearchV2.SearchPaneView;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchDisplayConfig;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCell;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchViewConfig;
import com.amazon.ebook.booklet.reader.SearchV2.extension.DefaultSearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.internal.DefaultSearchIterativeModel;
import com.amazon.ebook.booklet.reader.SearchV2.internal.DynamicHeightInteractiveList;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Component;
import java.io.File;
import java.util.Arrays;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The in-book search results: pressing a tab shows that tab's list. */
public class TabbedPanelTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Replaces the SDK registered during the test with null.
        Framework.registerService(ReaderSDK.class, null);
    }

    /**
     * Builds a model that holds one result with the given id and sets its title to the given text.
     */
    private static DefaultSearchIterativeModel<SearchResult> model(String title, int id) {
        // A plain cell: the snippet cells of the reader measure the screen, which a headless test has not.
        SearchResult result = new DefaultSearchResult.DefaultSearchResultBuilder().setIds(Arrays.asList(id))
                .setCellProvider((r, display, cell, listener) -> new SearchResultCell(new JLabel(title), 0, true)).build();
        // The list passed in holds only the single result built above.
        DefaultSearchIterativeModel<SearchResult> model = new DefaultSearchIterativeModel<SearchResult>(
                Arrays.asList(result));
        model.setTitle(title);
        return model;
    }

    @Test
    public void pressingASearchResultsTabShowsItsList() throws Exception {
        // The text contains the search term "river" that the config below asks for.
        File file = TestBooks.write(tmp.getRoot(), "a.txt", "The river ran past the old mill".getBytes("US-ASCII"));
        // Subclassed so that the code under test can run without a device.
        ReaderSDKImpl sdk = new ReaderSDKImpl() {
            // No booklet is active here to dispatch the reader's queued calls, and no device services run.
            public void invokeLater(Runnable runnable) {
                // Runs the task on the calling thread, so any view change it makes is done before
                // the next line of the test.
                runnable.run();
            }

            public Object getService(Class service) {
                return null;
            }
        };
        // A controller is registered first so that openBook has something to read the file with.
        sdk.registerController(new MobiBookController());
        Book book = sdk.openBook(file.getPath());
        // Registered after the book is opened, so that code looking up ReaderSDK through Framework
        // gets this instance.
        Framework.registerService(ReaderSDK.class, sdk);
        SearchViewConfig config = new SearchViewConfig();
        config.setSearchTerm("river");
        config.setFontRamp(SearchDisplayConfig.FontRamp.SMALL);
        // Two empty labels and two enabled states are given, matching the two models added below.
        config.setEmptyLabels(Arrays.asList("none in the book", "none in the notes"));
        config.setEnabledStates(Arrays.asList(true, true));
        // The last argument is a supplier that always answers false.
        SearchPaneView pane = new SearchPaneView(sdk, null, book, null, config, null, () -> false);
        DefaultSearchIterativeModel<SearchResult> inBook = model("Book", 4);
        DefaultSearchIterativeModel<SearchResult> inNotes = model("Notes", 9);
        pane.addModel(inBook);
        pane.addModel(inNotes);
        // initView is called after both models are added, so the view is built with both of them.
        pane.initView();
        // Each model receives its completion data, so the panel has results to show.
        inBook.dataReceived(new SearchCompleteData(true, 1));
        inNotes.dataReceived(new SearchCompleteData(true, 1));
        // The results panel is the pane's first child; inside it, the tab bar is child 0 and the
        // shown list is child 1.
        BookSearchResultsPanel panel = (BookSearchResultsPanel) pane.getComponent(0);
        TabbedPanel tabs = (TabbedPanel) panel.getComponent(0);
        // Kept so the test can later check that the list component was replaced.
        Component shownBefore = panel.getComponent(1);

        // The button at index 2 is the one whose list is the Notes model, as the last assertion
        // checks.
        tabs.getTabButtons().get(2).doClick();

        DynamicHeightInteractiveList<?> shown = (DynamicHeightInteractiveList<?>) panel.getComponent(1);
        // Pressing the tab swaps in a different component at index 1 instead of changing the old
        // one.
        assertNotSame(shownBefore, shown);
        // assertSame checks that the list uses the model object itself, not a copy of it.
        assertSame(inNotes, shown.getModel());
    }
}
