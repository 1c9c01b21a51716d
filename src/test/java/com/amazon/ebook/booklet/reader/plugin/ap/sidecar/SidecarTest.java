/*
 * Checks the author-profiles Sidecar loader on JSON written to a temporary file. sidecarOf builds
 * a Book as a dynamic proxy: getPath returns the file path, and any other method returns metadata
 * with a fixed ASIN. It also subclasses Sidecar so that getSidecarFile points at that file. The
 * loader should keep only authors that have a "b" entry. It should refuse JSON for a different
 * ASIN, a non-object, or an object with no "a" key.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.sidecar;

import static org.junit.Assert.*;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The author-profiles plug-in: a book's profile sidecar is read, authors without a biography dropped. */
public class SidecarTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Sidecar sidecarOf(String json) throws Exception {
        final File file = tmp.newFile();
        FileWriter out = new FileWriter(file);
        out.write(json);
        out.close();
        final BookMetadata metadata = new BookMetadata(null, null) {
            public String getASIN() {
                return "B00TEST";
            }
        };
        Book book = (Book) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Book.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        // Any method other than getPath returns the metadata object, whatever its
                        // declared return type.
                        return m.getName().equals("getPath") ? file.getPath() : metadata;
                    }
                });
        // Overriding getSidecarFile bypasses the usual lookup from the book and uses the file just
        // written.
        return new Sidecar(book) {
            protected File getSidecarFile(Book b) {
                return file;
            }
        };
    }

    @Test
    public void loadsAuthorsWithBiographiesOnly() throws Exception {
        Sidecar sidecar = sidecarOf("{\"a\":\"B00TEST\",\"u\":[{\"n\":\"A. Writer\",\"b\":\"Born in 1900.\"},"
                + "{\"n\":\"No Bio\"}],\"o\":[]}");
        assertTrue(sidecar.isPresent());
        sidecar.load();
        assertEquals("B00TEST", sidecar.getAsin());
        assertEquals(1, sidecar.getAuthors().size());
        assertEquals("A. Writer", ((Map) sidecar.getAuthors().get(0)).get("n"));
    }

    @Test
    public void sidecarOfOtherContentOrNotAnObjectIsRefused() throws Exception {
        // The three inputs are an ASIN other than the book's, a JSON array, and an object with no
        // "a" key.
        String[] bad = { "{\"a\":\"B00OTHER\",\"u\":[]}", "[1,2]", "{\"u\":[]}" };
        for (int i = 0; i < bad.length; i++) {
            try {
                sidecarOf(bad[i]).load();
                fail("accepted " + bad[i]);
            } catch (Sidecar.SidecarException expected) {
            }
        }
    }
}
