/*
 * Opens a periodical test book through the reader SDK and the mobi controller, builds the section
 * start source on a 2-by-2 grid in portrait, and checks that loading the first section's first
 * child gives that section's two articles in order. The UI is an anonymous PeriodicalsUI that
 * fixes the orientation, the gesture dispatcher and the display language "en". The prelayouter
 * gets a cache whose policy never evicts.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.sources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.mobireader.impl.MobiBookController;
import com.amazon.ebook.booklet.mobireader.impl.TestBooks;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.SectionStartPrelayouter;
import com.amazon.ebook.booklet.periodicals.common.ui.AbstractUI;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.NewspaperUI;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.prelayout.CacheManager;

import java.awt.Dimension;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The section page a tap on a section title opens: laid out on the grid's rows and columns as the section start
 * view builds it, it shows the section's articles.
 */
public class SectionStartPooledSourceTest {

    /**
     * JUnit gives each test a fresh folder for the written periodical, so runs do not share book
     * files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The 20000 ms timeout fails the test instead of hanging if opening or laying out the book
     * stalls.
     */
    @Test(timeout = 20000)
    public void sectionPageShowsTheArticlesOfTheSection() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        MobiBookController controller = new MobiBookController();
        // The controller is registered before openBook, so the SDK has a controller to hand the
        // periodical's path to.
        sdk.registerController(controller);
        Book book = sdk.openBook(TestBooks.periodical(tmp.getRoot()).getPath());
        // The controller's own openBook, called with an empty string and null, must succeed before
        // the table of contents and the navigator are read.
        assertTrue(controller.openBook(book, "", null));
        TableOfContents toc = book.getTableOfContents();

        final GestureDispatcher taps = new GestureDispatcher();
        PeriodicalsUI portrait = new PeriodicalsUI(null) {
            public int getOrientation() {
                return ORIENTATION_PORTRAIT;
            }

            public GestureDispatcher getGestureDispatcher() {
                return taps;
            }

            public AbstractUI getDisplaySettings() {
                return new NewspaperUI(null, taps) {
                    public String getLanguage() {
                        return "en";
                    }
                };
            }
        };
        // shouldEvict always answers false and selectVictim answers null, so nothing laid out
        // during the test is dropped from the cache.
        CacheManager cache = new CacheManager(10, 0.75f, new CacheManager.EvictionPolicy() {
            public boolean shouldEvict(Map objects, CacheManager.Cacheable added) {
                return false;
            }

            public Object selectVictim(Map objects) {
                return null;
            }
        });
        // As SectionStart.initialize: the grid's 2 rows and 2 columns, the widgets' paddings.
        SectionStartPooledSource source = new SectionStartPooledSource(sdk, portrait, sdk.getNavigator(), toc, 2, 2, 5,
            5, new SectionStartPrelayouter(cache));
        // The 2-by-2 grid is laid out in a view of 600 by 590 pixels.
        source.setViewSize(new Dimension(600, 590));

        // A null entry asks for the first top-level entry, the section, and loadPageAt starts the
        // page at that section's first child.
        TableOfContentsEntry news = toc.getFirstEntry((TableOfContentsEntry) null);
        assertTrue(source.loadPageAt(toc.getFirstChild(news)));
        // Entries come back in table-of-contents order. With only two articles the four-cell grid
        // is half filled, so getCount is 2, not 4.
        assertEquals("River rises", source.getEntryAt(0).getLabel());
        assertEquals("Market opens", source.getEntryAt(1).getLabel());
        assertEquals(2, source.getCount());
    }
}
