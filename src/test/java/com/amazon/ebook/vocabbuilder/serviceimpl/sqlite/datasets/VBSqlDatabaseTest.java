/*
 * Stores and reads vocabulary records in the shared VBSqlDatabase, both for the current profile
 * and for a child profile switched to through the household service's event listener. Each test
 * drops the database before initialize and clears and drops it in a finally block, since the
 * instance and its file outlive the test. The first test also reads the METADATA table straight
 * from the SQLite file after a flush, to check what reached the disk.
 */
package com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.vocabbuilder.service.types.BookInfo;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.types.DictionaryInfo;
import com.amazon.ebook.vocabbuilder.service.types.ReaderLookup;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyObjectsFactory;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.torvolor.linux.arm.LipcEventListener;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * A word looked up while reading is stored in the vocabulary builder's database and listed with its
 * lookup, as the service stores and lists them; the database sits at the device path the service
 * uses (/mnt/us/system/vocabulary), so the test runs where that path may be written.
 */
public class VBSqlDatabaseTest {

    /**
     * A temporary folder for the third test's OSGi storage.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void lookedUpWordIsStoredAndListedWithItsLookup() throws Exception {
        File dir = new File(VBSqlConstants.DIRECTORY_PATH);
        // Skips rather than fails when the database directory can be neither written nor created.
        Assume.assumeTrue(dir.isDirectory() ? dir.canWrite() : dir.mkdirs());
        // One instance is shared by all tests, and its state carries over unless it is cleared.
        VBSqlDatabase database = VBSqlDatabase.getInstance();
        // The profile that every add, load and iterate call below is scoped to.
        Profile profile = ProfileManager.getInstance().getCurrentProfile();
        // Dropped before initialize so rows from earlier runs are not counted.
        database.drop();
        try {
            // initialize reports success by returning true.
            assertTrue(database.initialize());

            // The objects come from the SQL implementation's factory, which makes the types the
            // database stores.
            VocabularyObjectsFactory factory = VocabularyObjectsFactorySqlImpl.getInstance();
            VocabularyWord word = factory.createVocabularyWord();
            word.setWord("serendipity", "en", true);
            word.setStem("serendipity");
            word.setTimestamp(1000L);
            BookInfo book = factory.createBookInfo();
            book.setASIN("B0BOOK");
            book.setLanguage("en");
            // The apostrophe sends a quote character through the insert.
            book.setTitle("It's a Book");
            DictionaryInfo dictionary = factory.createDictionaryInfo();
            dictionary.setASIN("B0DICT");
            dictionary.setInputLanguage("en");
            dictionary.setOutputLanguage("en");
            ReaderLookup lookup = factory.createReaderLookup();
            lookup.setBookInfo(book);
            lookup.setDictionaryInfo(dictionary);
            lookup.setWord(word);
            lookup.setPosition("1234");
            lookup.setUsage("It was pure serendipity.");
            lookup.setTimestamp(1000L);
            // Stores the word, book, dictionary and lookup together for the profile.
            database.addLookup(lookup, profile);

            // Reads the stored records back; the first argument is null.
            database.load(null, profile);
            List words = new ArrayList();
            // Walks the WORDS dataset as this profile sees it.
            for (Iterator i = database.getDataset("WORDS").iterator(profile); i.hasNext();) {
                words.add(i.next());
            }
            assertEquals(1, words.size());
            VocabularyWord stored = (VocabularyWord) words.get(0);
            assertEquals("serendipity", stored.getWord());
            assertEquals("en", stored.getLanguage());
            // The category was never set on the word, yet it comes back as LEARNING.
            assertEquals(Category.LEARNING, stored.getCategory());
            // The one lookup added is attached to the stored word.
            assertEquals(1, stored.getLookups().size());

            // The service's store writes each dataset's sync count back to its METADATA row.
            database.getDataset("WORDS").getMetadata().setCounter(7);
            // Writes pending changes to the file so the separate connection below can read them.
            database.flush(true, profile);
            // A new JDBC connection to the same file, bypassing the database object, so the check
            // sees only what was written.
            Connection db = DriverManager.getConnection("jdbc:sqlite:" + VBSqlConstants.DATABASE_PATH);
            try {
                PreparedStatement query = db.prepareStatement("SELECT sscnt FROM METADATA WHERE id = ?");
                query.setString(1, "WORDS");
                // The counter set above, read back from the WORDS row.
                assertEquals(7, query.executeQuery().getLong(1));
            } finally {
                db.close();
            }
        } finally {
            // Clears before dropping, even when an assertion fails, so nothing is left for the
            // next test.
            database.clear();
            database.drop();
        }
    }

    /** A word added to the loaded vocabulary is listed at once, without loading the database again. */
    @Test
    public void addedWordIsListedWithoutReload() throws Exception {
        File dir = new File(VBSqlConstants.DIRECTORY_PATH);
        Assume.assumeTrue(dir.isDirectory() ? dir.canWrite() : dir.mkdirs());
        VBSqlDatabase database = VBSqlDatabase.getInstance();
        Profile profile = ProfileManager.getInstance().getCurrentProfile();
        database.drop();
        try {
            assertTrue(database.initialize());
            // The load comes before addRecord, and the listing below depends on that order.
            database.load(null, profile);

            VocabularyWord word = VocabularyObjectsFactorySqlImpl.getInstance().createVocabularyWord();
            word.setWord("petrichor", "en", true);
            word.setStem("petrichor");
            word.setCategory(Category.LEARNING);
            word.setTimestamp(1000L);
            // addRecord takes the word alone, with no lookup.
            database.addRecord(word, profile);

            List words = new ArrayList();
            for (Iterator i = database.getDataset("WORDS").iterator(profile); i.hasNext();) {
                words.add(((VocabularyWord) i.next()).getWord());
            }
            // Exactly one word is listed, the one just added.
            assertEquals(Collections.singletonList("petrichor"), words);
        } finally {
            database.clear();
            database.drop();
        }
    }

    /** A child's datasets are bound to the child's sync metadata (keyed "WORDS:<profile id>") that the database made. */
    @Test
    public void childsMetadataIsBoundToItsDatasets() throws Exception {
        File dir = new File(VBSqlConstants.DIRECTORY_PATH);
        Assume.assumeTrue(dir.isDirectory() ? dir.canWrite() : dir.mkdirs());
        Map config = new HashMap();
        // OSGi storage goes in the temporary folder and is cleaned on the framework's first init.
        config.put("org.osgi.framework.storage", tmp.newFolder("osgi").getPath());
        config.put("org.osgi.framework.storage.clean", "onFirstInit");
        // Uses the first FrameworkFactory on the class path; the OSGi Framework type is written
        // out in full because the name Framework here refers to the runtime class.
        org.osgi.framework.launch.Framework osgi = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
        osgi.start();
        // Hands the runtime the bundle context so that getService can find the household service.
        Framework.setBundleContext(osgi.getBundleContext());
        // The household service is cast to its event listener so the test can send it a profile
        // switch.
        LipcEventListener household = (LipcEventListener) Framework.getService(HouseholdService.class);
        VBSqlDatabase database = VBSqlDatabase.getInstance();
        database.drop();
        try {
            // A profileSwitched event carrying the child's id; the current profile read next is
            // the child's.
            household.onLipcEvent("com.torvolor.household", "profileSwitched", Collections.singletonList("A1CHILDPROFILE"), true);
            Profile child = ProfileManager.getInstance().getCurrentProfile();
            assertTrue(database.initialize());

            database.load(null, child);
            // For the switched-to id A1CHILDPROFILE, this gives WORDS:A1CHILDPROFILE.
            assertEquals("WORDS:A1CHILDPROFILE", database.getDataset("WORDS").getMetadata().getKey());
        } finally {
            database.clear();
            database.drop();
            // Sends profileSwitched with no id before the runtime is released.
            household.onLipcEvent("com.torvolor.household", "profileSwitched", new ArrayList(), true);
            // Clears the context that was handed to the runtime above.
            Framework.setBundleContext(null);
            osgi.stop();
            // Waits up to 5000 ms for the framework to stop.
            osgi.waitForStop(5000);
        }
    }
}
