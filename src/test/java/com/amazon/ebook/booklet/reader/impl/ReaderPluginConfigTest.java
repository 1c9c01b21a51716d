/*
 * Checks that a fresh SDK has no controller for a PDF path. It then calls the private
 * loadPluginConfig by reflection with reader_plugins.xml and checks which controller class answers
 * for each extension. The first assertion makes a missing resource fail with a clear message
 * instead of a reflection error.
 */
package com.amazon.ebook.booklet.reader.impl;

import static org.junit.Assert.*;

import com.amazon.ebook.booklet.htmlreader.impl.HTMLBookController;
import com.amazon.ebook.booklet.mobireader.impl.MobiBookController;
import com.amazon.ebook.booklet.pdfreader.impl.PDFBookController;
import com.amazon.ebook.booklet.topazreader.impl.TopazBookController;
import com.amazon.ebook.booklet.yjreader.impl.YJBookController;

import java.lang.reflect.Method;

import org.junit.Test;

/** The reader SDK makes its format controllers from the list reader_plugins.xml on the class path. */
public class ReaderPluginConfigTest {

    @Test
    public void registersTheListedControllerOfEachFormat() throws Exception {
        assertNotNull("reader_plugins.xml is not on the class path",
                ReaderSDKImpl.class.getClassLoader().getResource("reader_plugins.xml"));
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        // Before the config is loaded, no controller answers for a PDF path.
        assertNull(sdk.getControllerForPath("/books/tale.pdf"));

        Method load = ReaderSDKImpl.class.getDeclaredMethod("loadPluginConfig", String.class);
        load.setAccessible(true);
        load.invoke(sdk, "reader_plugins.xml");

        assertTrue(sdk.getControllerForPath("/books/tale.pdf") instanceof PDFBookController);
        // The upper-case ".AZW" still maps to the mobi controller, so extensions are expected to
        // match regardless of case.
        assertTrue(sdk.getControllerForPath("/books/tale.AZW") instanceof MobiBookController);
        assertTrue(sdk.getControllerForPath("/books/tale.kfx") instanceof YJBookController);
        assertTrue(sdk.getControllerForPath("/books/tale.tpz") instanceof TopazBookController);
        assertTrue(sdk.getControllerForPath("/books/tale.azw3") instanceof HTMLBookController);
        // An extension that no listed controller claims gives null.
        assertNull(sdk.getControllerForPath("/books/notes.xyz"));
    }
}
