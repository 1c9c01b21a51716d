/*
 * Starts an OSGi framework and the vocabulary service, stores one lookup through the service, then
 * creates and starts the booklet on a plain panel and checks its list and flashcards controllers.
 * The @Before and @After methods share the framework, its bundle context and the storage path, and
 * they reset the vocabulary database around each test. The button helper searches the panel's
 * component tree so the test can press a command by its label.
 */
package com.amazon.ebook.vocabbuilder.booklet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.vocabbuilder.booklet.controller.FlashcardsController;
import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;
import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyListController;
import com.amazon.ebook.vocabbuilder.service.VocabularyBuilderService;
import com.amazon.ebook.vocabbuilder.service.types.BookInfo;
import com.amazon.ebook.vocabbuilder.service.types.DictionaryInfo;
import com.amazon.ebook.vocabbuilder.service.types.ReaderLookup;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyObjectsFactory;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.VocabularyBuilderServiceJsonImpl;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VBSqlConstants;
import com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets.VBSqlDatabase;
import com.amazon.kindle.booklet.TestHost;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.osgi.ServiceUtilities;

import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.BundleContext;

/**
 * The vocabulary builder, started as its host starts it, lists the word looked up while reading
 * (stored through the vocabulary service) and runs its flashcards from the list's command bar.
 */
public class VocabBuilderBookletTest {

    /**
     * The test's OSGi framework, started in start and stopped in stop.
     */
    private org.osgi.framework.launch.Framework osgi;
    private BundleContext context;
    /**
     * The framework's storage directory, a fresh path on each run.
     */
    private File storage;

    @Before
    public void start() throws Exception {
        File dir = new File(VBSqlConstants.DIRECTORY_PATH);
        // Skips the test unless the database directory is writable or can be created.
        Assume.assumeTrue(dir.isDirectory() ? dir.canWrite() : dir.mkdirs());
        // The database instance is shared, so leftovers from earlier runs are dropped before the
        // listed words are counted.
        VBSqlDatabase.getInstance().drop();
        // createTempFile followed by delete leaves a unique path that does not exist yet.
        storage = File.createTempFile("osgi", "");
        storage.delete();
        osgi = TestHost.startOsgi(storage);
        context = osgi.getBundleContext();
    }

    @After
    public void stop() throws Exception {
        // Clear then drop, so both the shared instance and the file are emptied for the next test.
        VBSqlDatabase.getInstance().clear();
        VBSqlDatabase.getInstance().drop();
        // Registers null for ReaderSDK, replacing the ReaderSDKImpl the test registered.
        Framework.registerService(ReaderSDK.class, null);
        TestHost.stopOsgi(osgi);
    }

    @Test
    public void listsTheLookedUpWordAndRunsFlashcards() throws Exception {
        // The reader SDK is registered before the service and the booklet start.
        Framework.registerService(ReaderSDK.class, new ReaderSDKImpl());
        // Starts the service implementation on the framework's context, where the lookup below
        // finds it.
        new VocabularyBuilderServiceJsonImpl().start(context);
        VocabularyBuilderService service =
            (VocabularyBuilderService) ServiceUtilities.getService(context, VocabularyBuilderService.class);
        VocabularyObjectsFactory factory = service.getObjectsFactory();
        // The word, book, dictionary and lookup all come from the service's own factory, so
        // addLookup gets its own types.
        VocabularyWord word = factory.createVocabularyWord();
        word.setWord("harbour", "en", true);
        word.setStem("harbour");
        word.setTimestamp(1000L);
        BookInfo book = factory.createBookInfo();
        book.setASIN("B0KEEPER");
        book.setGUID("keeper");
        book.setAuthor("Ada Storm");
        book.setLanguage("en");
        book.setTitle("The Lighthouse Keeper");
        DictionaryInfo dictionary = factory.createDictionaryInfo();
        dictionary.setASIN("B0DICT");
        dictionary.setInputLanguage("en");
        dictionary.setOutputLanguage("en");
        ReaderLookup lookup = factory.createReaderLookup();
        lookup.setBookInfo(book);
        lookup.setDictionaryInfo(dictionary);
        lookup.setWord(word);
        lookup.setPosition("44");
        lookup.setUsage("Below him the harbour lay quiet.");
        lookup.setTimestamp(1000L);
        // addLookup reports success by returning true.
        assertTrue(service.addLookup(lookup));

        final JPanel root = new JPanel();
        final VocabBuilderBooklet booklet = new VocabBuilderBooklet();
        // TestHost.context ties the booklet to the root panel its UI is placed in.
        booklet.create(TestHost.context(booklet, root));

        // After a foreground start, the vocabulary list is expected to be the active controller.
        booklet.start(new StartEvent(StartEvent.StartId.FOREGROUND));

        VocabularyHomeController list = VocabularyListController.getInstance(booklet);
        // This compares identity, not equality: the active controller must be the list's own
        // instance.
        assertTrue(booklet.getActiveController() == list);
        assertEquals(1, list.getModel().getSize());
        // The word from the one stored lookup is the list's only element.
        assertEquals("harbour", ((VocabularyWord) list.getModel().getElementAt(0)).getWord());

        // Presses the enabled "Flashcards" command; if button returned null here, doClick would
        // throw NullPointerException.
        button(root, "Flashcards").doClick();

        FlashcardsController flashcards = FlashcardsController.getInstance(booklet);
        // Pressing the command made the flashcards controller active.
        assertTrue(booklet.getActiveController() == flashcards);
        // The deck holds the single listed word.
        assertEquals(1, flashcards.getModel().getSize());
    }

    /** The enabled button of the label in the container. */
    private static AbstractButton button(Container c, String label) {
        // Searches depth-first over the direct children, in component order.
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            // The label must match exactly and the button must be enabled; disabled buttons with
            // the same label are skipped.
            if (children[i] instanceof AbstractButton && label.equals(((AbstractButton) children[i]).getText())
                    && children[i].isEnabled()) {
                return (AbstractButton) children[i];
            }
            if (children[i] instanceof Container) {
                // Descends into each container child and returns the first match found below it.
                AbstractButton b = button((Container) children[i], label);
                if (b != null) {
                    return b;
                }
            }
        }
        // No enabled button with this label exists anywhere under c.
        return null;
    }
}
