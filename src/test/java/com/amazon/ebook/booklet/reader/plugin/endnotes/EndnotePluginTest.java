/*
 * Opens a plain-text test book through MobiBookController and builds one link element with an
 * on-screen bound. It passes a page holding only that element to EndnotePlugin.decoratePage. The
 * result is expected to be a single MobiEndnoteLink starting where the element starts.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes;

import static org.junit.Assert.*;

import com.amazon.ebook.booklet.mobireader.impl.MobiBookController;
import com.amazon.ebook.booklet.mobireader.impl.MobiElement;
import com.amazon.ebook.booklet.mobireader.impl.MobiLinkObject;
import com.amazon.ebook.booklet.mobireader.impl.MobiPosition;
import com.amazon.ebook.booklet.mobireader.impl.TestBooks;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;

import java.awt.Rectangle;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A link within the book on a page is an endnote while no book has reported a footnote detection mode (as when it is on). */
public class EndnotePluginTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void linkInTheBookIsAnEndnoteBeforeAnyBookReportsItsMode() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        MobiBookController controller = new MobiBookController();
        sdk.registerController(controller);
        Book book = sdk.openBook(TestBooks.write(tmp.getRoot(), "tale.txt", "See note 1 at the end".getBytes("US-ASCII")).getPath());
        assertTrue(controller.openBook(book, "", null));
        final MobiElement note = MobiElement.create(new MobiPosition(4, book), new MobiPosition(10, book),
                new MobiLinkObject[] { new MobiLinkObject(controller, 1, true) }, 0, false, true, true);
        // One bounding rectangle and a matching single offset give the element its place on the
        // page.
        note.setBounds(new Rectangle[] { new Rectangle(40, 100, 60, 20) });
        note.setOffsets(new int[] { 0 });
        // A minimal page: no viewport, and the note as its only element, so any endnote found must
        // come from it.
        ScreenInfo page = new ScreenInfo() {
            public Viewport getViewport() {
                return null;
            }

            public Element[] getElements() {
                return new Element[] { note };
            }
        };
        // The page is the only argument given; the other three are null.
        List endnotes = new EndnotePlugin().decoratePage(page, null, null, null);
        assertEquals(1, endnotes.size());
        // The endnote keeps the element's start position.
        assertEquals(note.getStartPosition(), ((MobiEndnoteLink) endnotes.get(0)).getStartPosition());
    }
}
