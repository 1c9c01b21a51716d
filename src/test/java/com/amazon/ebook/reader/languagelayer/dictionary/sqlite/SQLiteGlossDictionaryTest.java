/*
 * Writes a small gloss database of senses, lemmas, parts of speech and sources through
 * DatabaseAdapter. It then reads senses back by id through SQLiteGlossDictionary, and each test
 * gets its own file. A found sense carries its gloss from short_def, its stem from the lemmas row
 * named by display_lemma_id, and its source label. An empty short definition or an unknown id
 * yields null.
 */
package com.amazon.ebook.reader.languagelayer.dictionary.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.Statement;

import java.io.File;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The language layer card reads a hint's sense (gloss, lemma) from the gloss dictionary.
 */
public class SQLiteGlossDictionaryTest {

    private File file;
    private SQLiteGlossDictionary dictionary;

    @Before
    public void createDictionary() throws Exception {
        file = File.createTempFile("gloss", ".db");
        DatabaseAdapter db = new DatabaseAdapter(file.getPath());
        db.open(6);
        Statement st = db.createStatement();
        st.executeUpdate("CREATE TABLE senses (id INTEGER, term_id INTEGER, short_def TEXT, full_def TEXT, pos_type INTEGER,"
                + " display_lemma_id INTEGER, example_sentence TEXT, source_id INTEGER)");
        st.executeUpdate("CREATE TABLE lemmas (id INTEGER, lemma TEXT)");
        st.executeUpdate("CREATE TABLE pos_types (id INTEGER, label TEXT)");
        st.executeUpdate("CREATE TABLE sources (id INTEGER, label TEXT)");
        st.executeUpdate("INSERT INTO senses VALUES (5, 9, 'move fast', 'to move quickly on foot', 2, 3, 'She runs.', 1)");
        // Sense 6 has an empty short_def and a NULL example. The second test expects this sense to
        // be dropped.
        st.executeUpdate("INSERT INTO senses VALUES (6, 9, '', 'no short definition', 2, 3, NULL, 1)");
        st.executeUpdate("INSERT INTO lemmas VALUES (3, 'run')");
        st.executeUpdate("INSERT INTO pos_types VALUES (2, 'verb')");
        st.executeUpdate("INSERT INTO sources VALUES (1, 'wordnet')");
        db.close();
        // The constructor opens the file that the writer has just closed; isOpen is checked at
        // once so a failed open stops setup.
        dictionary = new SQLiteGlossDictionary(file.getPath(), new HashMap());
        assertTrue(dictionary.isOpen());
    }

    @After
    public void deleteDictionary() {
        dictionary.close();
        // The dictionary is closed before its file is deleted.
        file.delete();
    }

    @Test
    public void readsSenseWithItsLemma() {
        GlossWordSense sense = dictionary.getWordSense(5);
        assertEquals(5, sense.getSenseId());
        assertEquals(9, sense.getTermId());
        assertEquals("move fast", sense.getGloss());
        assertEquals("run", sense.getStem());
        assertEquals("wordnet", sense.getSource());
    }

    @Test
    public void senseWithoutShortDefinitionIsDropped() {
        assertNull(dictionary.getWordSense(6));
        // Id 42 has no row at all.
        assertNull(dictionary.getWordSense(42));
    }
}
