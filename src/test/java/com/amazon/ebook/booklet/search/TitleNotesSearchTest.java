/*
 * Writes a small title and a sidecar State file holding one saved note, then builds a TitleSearch
 * for the title through a proxy ContentItem. It checks that the note's text is the only metadata
 * entry, under a key that holds the note's start position, and that it is also the whole joined
 * annotation text.
 */
package com.amazon.ebook.booklet.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.mobireader.impl.MobiPosition;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationCacheObject;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.SavedAnnotationAVLTree;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.framework.kos.content.ContentItem;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Search over a title's notes: the notes the reader saved in the title's sidecar are in the
 * title's search metadata, keyed by their position.
 */
public class TitleNotesSearchTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void notesSavedInTheSidecarAreSearchMetadata() throws Exception {
        // The title only has to exist on disk; none of the assertions look at its text, only at
        // the note from the sidecar.
        File book = dir.newFile("book.txt");
        FileWriter w = new FileWriter(book);
        w.write("text");
        w.close();
        // The reader keeps a title's notes in a State file of its .sdr folder.
        new File(dir.getRoot(), "book.sdr").mkdir();
        AnnotationCacheObject cache = new AnnotationCacheObject();
        SavedAnnotationAVLTree notes = new SavedAnnotationAVLTree();
        // The note spans positions 1200 to 1250; the key check below looks for the start value
        // 1200.
        notes.add(new Note("lighthouse keeper", new MobiPosition(1200, null), new MobiPosition(1250, null)));
        // The tree goes into the cache under the integer key 2, and the cache is the only object
        // added to the State before it is saved.
        cache.put(new Integer(2), notes);
        // The State file sits in book.sdr and is named after the title, book, with the .mbp
        // extension.
        State state = new State(new File(dir.getRoot(), "book.sdr/book.mbp").getPath(), true);
        state.add(cache);
        state.save();

        TitleSearch title = TitleSearch.createSearch(item(book.getPath()));
        Map metadata = title.getMetadata();

        assertEquals(1, metadata.size());
        String key = (String) metadata.keySet().iterator().next();
        assertEquals("lighthouse keeper", metadata.get(key));
        // Requiring indexOf above 0 means 1200 must appear somewhere after the first character of
        // the key. The key is passed as the failure message, so a failing run shows it.
        assertTrue(key, key.indexOf("1200") > 0);
        assertEquals("lighthouse keeper", title.joinAnnotations());
    }

    /**
     * Only getFilePath gives a real answer. Boolean methods return false, other primitive methods
     * return a boxed Integer 0, and void or object methods return null; for example isSomething()
     * gives false and getSize() gives 0.
     */
    private static ContentItem item(final String path) {
        return (ContentItem) Proxy.newProxyInstance(ContentItem.class.getClassLoader(),
                new Class[] { ContentItem.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        if (m.getName().equals("getFilePath")) return path;
                        Class r = m.getReturnType();
                        return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? (Object) 0 : null;
                    }
                });
    }
}
