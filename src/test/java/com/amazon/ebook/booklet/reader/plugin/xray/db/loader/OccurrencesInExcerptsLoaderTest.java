/*
 * Builds a temporary sidecar database with excerpt, entity-to-excerpt and occurrence tables, then
 * runs OccurrencesInExcerptsLoader against it. An anonymous SidecarDatabaseAdapter hands the
 * loader statements on the test's own open database. loadOccurrences is expected to return, in
 * start order, only those occurrences of the entity that fall inside an excerpt linked to it.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.loader;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.Statement;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The mentions of an entity inside one of its excerpts, read from a sidecar database.
 */
public class OccurrencesInExcerptsLoaderTest {

    /**
     * The temporary file that holds the database; it is deleted after each test.
     */
    private File file;
    private DatabaseAdapter database;

    @Before
    public void createSidecar() throws Exception {
        file = File.createTempFile("xray", ".db");
        database = new DatabaseAdapter(file.getPath());
        database.open(6);
        Statement st = database.createStatement();
        st.executeUpdate("CREATE TABLE excerpt (id INTEGER, start INTEGER, length INTEGER)");
        st.executeUpdate("CREATE TABLE entity_excerpt (entity INTEGER, excerpt INTEGER)");
        st.executeUpdate("CREATE TABLE occurrence (entity INTEGER, start INTEGER, length INTEGER)");
        st.executeUpdate("INSERT INTO excerpt VALUES (1, 100, 50)");
        st.executeUpdate("INSERT INTO excerpt VALUES (2, 400, 50)");
        st.executeUpdate("INSERT INTO entity_excerpt VALUES (7, 1)");
        // Excerpt 1 (start 100) is linked only to entity 7, and excerpt 2 (start 400) only to
        // entity 8.
        st.executeUpdate("INSERT INTO entity_excerpt VALUES (8, 2)");
        // entity 7: before, inside (twice), at the excerpt's end (outside), after
        st.executeUpdate("INSERT INTO occurrence VALUES (7, 90, 5)");
        // This row is inserted before the one at 100, so the expected order below comes from
        // sorting, not from insertion order.
        st.executeUpdate("INSERT INTO occurrence VALUES (7, 140, 4)");
        st.executeUpdate("INSERT INTO occurrence VALUES (7, 100, 6)");
        // Excerpt 1 covers 100 to 149 (start 100, length 50), so position 150 is just past its
        // end.
        st.executeUpdate("INSERT INTO occurrence VALUES (7, 150, 3)");
        st.executeUpdate("INSERT INTO occurrence VALUES (7, 420, 3)");
        // This occurrence lies inside excerpt 1 but belongs to entity 8, so a query for entity 7
        // must not pick it up.
        st.executeUpdate("INSERT INTO occurrence VALUES (8, 120, 2)");
    }

    @After
    public void deleteSidecar() {
        // The database is closed before the file is deleted, so the file is no longer held open.
        database.close();
        file.delete();
    }

    @Test
    public void loadsOccurrencesInsideTheExcerptInOrder() {
        // Only getStatement is overridden; the null constructor arguments are enough for a loader
        // that asks for nothing else.
        SidecarDatabaseAdapter adapter = new SidecarDatabaseAdapter(null, file, null, null, null) {
            public Statement getStatement() {
                return database.createStatement();
            }
        };
        OccurrencesInExcerptsLoader loader = new OccurrencesInExcerptsLoader(adapter,
                new OccurrencesInExcerptsLoader.QueryTimer((label, millis) -> { }));

        List ranges = loader.loadOccurrences(7, 100);

        // Of the five rows for entity 7, only the two inside 100 to 149 are returned, ordered by
        // start: 100 before 140.
        assertEquals(Arrays.asList(new PositionRange(100, 6), new PositionRange(140, 4)), ranges);
        // Entity 7 is not linked to the excerpt that starts at 400, so its occurrence at 420 is
        // not returned even though it lies in that excerpt's range.
        assertEquals(0, loader.loadOccurrences(7, 400).size());
    }
}
