/*
 * Puts a text book and a file with an unknown extension in a temporary documents folder. It then
 * sets up ContentTypeInfo, ContentCatalogImpl and CatalogImpl from a proxied BookletEnvironment,
 * loads the catalog, and polls a MemoryCatalogService until entries appear. Only the book is
 * expected to become an entry, with its canonical path and the type PDOC. The host proxy answers
 * just the getters it names, returning the device's folders, one storage object built on first
 * use, and fixed services; every other method answers null.
 */
package com.amazon.ebook.framework.impl.catalog;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.framework.device.util.DeviceUtil;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.booklet.BookletServicesImpl;
import com.amazon.ebook.framework.kos.content.catalog.CatalogImpl;
import com.amazon.ebook.framework.kos.content.catalog.ContentCatalog;
import com.amazon.ebook.framework.service.ContentTypeInfo;
import com.amazon.ebook.framework.service.KindleSystem;
import com.amazon.ebook.framework.service.PowerService;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.MemoryCatalogService;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A book put in the documents folder becomes an entry of the device's catalog. */
public class DocumentsCatalogTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bookInDocumentsFolderBecomesCatalogEntry() throws Exception {
        File documents = folder.newFolder("documents");
        File book = new File(documents, "hello.txt");
        FileWriter out = new FileWriter(book);
        out.write("Hello reader.\n");
        out.close();
        // notes.xyz has an extension the test expects to be skipped, so exactly one entry must
        // appear.
        new File(documents, "notes.xyz").createNewFile();

        BookletEnvironment host = host(documents);
        // Content types and the content catalog are both set up from the same host before the
        // catalog load starts.
        ContentTypeInfo.initialize(host);
        ContentCatalogImpl.create(host);
        MemoryCatalogService catalog = new MemoryCatalogService();
        catalog.query(null, CollationCriteria.DEFAULT, -1, 0);
        CatalogImpl.getInstance().load();

        CatalogEntry[] entries = new CatalogEntry[0];
        // The entries may appear only after load returns, so the test polls up to 100 times at 100
        // ms, about ten seconds, and stops at the first non-empty answer.
        for (int i = 0; i < 100 && entries.length == 0; i++) {
            Thread.sleep(100);
            entries = catalog.query(null, CollationCriteria.DEFAULT, -1, 0);
        }
        assertEquals(1, entries.length);
        assertEquals(book.getCanonicalPath(), entries[0].getLocation());
        assertEquals("PDOC", entries[0].getCDEType());
    }

    /** The framework's environment as far as the catalog asks it: the device's folders. */
    private static BookletEnvironment host(final File documents) {
        final BookletServicesImpl services = new BookletServicesImpl(null);
        final Object device = proxy(KindleSystem.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                // Only the documents folder is searched; remote paths are an empty array rather
                // than null, and the storage path is the documents folder's parent.
                if (m.getName().equals("getSearchPaths")) return new String[] { documents.getPath() };
                if (m.getName().equals("getRemoteSearchPaths")) return new String[0];
                if (m.getName().equals("getStoragePath")) return documents.getParent();
                return null;
            }
        });
        final Object power = proxy(PowerService.class, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                return null;
            }
        });
        final CatalogServiceImpl root = new CatalogServiceImpl(null);
        final DeviceUtil data = new DeviceUtil() {
            public String getDataDirectory() {
                return documents.getParent();
            }
        };
        return (BookletEnvironment) proxy(BookletEnvironment.class, new InvocationHandler() {
            // Created on the first getStorage call and then reused, so every caller gets the same
            // UDLStorage; it receives the proxy itself as its environment.
            private UDLStorage storage;

            public Object invoke(Object p, Method m, Object[] a) {
                String name = m.getName();
                if (name.equals("getStorage")) {
                    if (storage == null) storage = new UDLStorage((BookletEnvironment) p);
                    return storage;
                }
                if (name.equals("getDevice")) return device;
                if (name.equals("getPowerManager")) return power;
                if (name.equals("getCatalog")) return root;
                if (name.equals("getFileSystem")) return data;
                if (name.equals("getBookletServices")) return services;
                if (name.equals("getContent")) return ContentCatalog.getInstance();
                // Every feature reads as disabled, and any method not named above answers null.
                if (name.equals("isFeatureEnabled")) return Boolean.FALSE;
                return null;
            }
        });
    }

    /**
     * Every proxy is defined in the test class's own class loader.
     */
    private static Object proxy(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(DocumentsCatalogTest.class.getClassLoader(), new Class[] { type }, handler);
    }
}
