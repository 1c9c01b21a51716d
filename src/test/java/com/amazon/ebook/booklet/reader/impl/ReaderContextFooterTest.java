/*
 * Opens a one-word text book behind an SDK subclass that returns a fixed controller, booklet and
 * booklet context, and passes service look-ups on to Framework. It then builds the reader UI and
 * makes its active context current. A panel set as that context's footer is placed in the main
 * panel by updateChrome. The panel leaves the main panel once the footer is set to null and the
 * chrome is updated again.
 */
package com.amazon.ebook.booklet.reader.impl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.amazon.ebook.booklet.mobireader.impl.MobiBookController;
import com.amazon.ebook.booklet.mobireader.impl.TestBooks;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.TestHost;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;

import javax.swing.JPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A footer the reader's context takes (the text-to-speech player) shows under the page until it is dropped. */
public class ReaderContextFooterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void contextFooterShowsUnderThePage() throws Exception {
        File file = TestBooks.write(tmp.getRoot(), "a.txt", "river".getBytes("US-ASCII"));
        final MobiBookController controller = new MobiBookController();
        final AbstractBooklet booklet = new AbstractBooklet();
        booklet.a(TestHost.context(booklet, new JPanel()));
        ReaderSDKImpl sdk = new ReaderSDKImpl() {
            public BookController getController() {
                return controller;
            }

            public Object getActiveBooklet() {
                return booklet;
            }

            public Object getActiveBookletContext() {
                return booklet.getBookletContext();
            }

            public Object getService(Class type) {
                return Framework.getService(type);
            }
        };
        sdk.registerController(controller);
        controller.openBook(sdk.openBook(file.getPath()), "", null);
        ReaderUIImpl ui = new ReaderUIImpl(sdk);
        ReaderUIContext page = ui.getActiveContext();
        // The active context is made current so that the footer set on it is the one updateChrome
        // lays out.
        ui.setCurrentContext(page);

        JPanel player = new JPanel();
        page.setFooter(player);
        // Setting the footer is not checked on its own: updateChrome(true) runs before each
        // assertion, and the player's parent is checked only after that call.
        ui.updateChrome(true);
        assertSame(ui.getMainPanel(), player.getParent());
        page.setFooter(null);
        ui.updateChrome(true);
        // Once the footer is null and the chrome is updated, the old panel is out of the main
        // panel and has no parent.
        assertNull(player.getParent());
    }
}
