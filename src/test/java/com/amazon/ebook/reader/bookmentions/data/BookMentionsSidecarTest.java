/*
 * Builds a throwaway SQLite file over JDBC with entity and occurrence tables, then opens it
 * through BookMentionsSidecar and queries a position range. A path that does not exist makes open
 * return false, and close is still called.
 */
package com.amazon.ebook.reader.bookmentions.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amazon.kindle.database.ResultSet;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

/**
 * Book mentions on a page are the sidecar occurrences that overlap the page's position range.
 */
public class BookMentionsSidecarTest {

    @Test
    public void mentionsOverlappingThePageAreFound() throws Exception {
        File db = File.createTempFile("mentions", ".db");
        db.deleteOnExit();
        Connection c = DriverManager.getConnection("jdbc:sqlite:" + db.getPath());
        Statement s = c.createStatement();
        s.executeUpdate("CREATE TABLE bookmentions_entity (id INTEGER, asin TEXT)");
        s.executeUpdate("CREATE TABLE bookmentions_occurrence (entity INTEGER, start INTEGER, length INTEGER)");
        s.executeUpdate("INSERT INTO bookmentions_entity VALUES (1, 'B001'), (2, 'B002'), (3, 'B003')");
        // The first occurrence ends at 90 + 10 = 100, touching the range's start, and is counted.
        // The second, at 150, lies inside the range. The third, at 300, is beyond 200 and is left
        // out.
        s.executeUpdate("INSERT INTO bookmentions_occurrence VALUES (1, 90, 10), (2, 150, 10), (3, 300, 5)");
        // The JDBC connection is closed before the sidecar opens the same file.
        c.close();

        BookMentionsSidecar sidecar = new BookMentionsSidecar(db.getPath());
        assertTrue(sidecar.open());
        ResultSet rs = sidecar.queryRange(100, 200);
        // Two rows come back, B001 then B002, and moveTo's index is zero-based.
        assertEquals(2, rs.getLength());
        assertTrue(rs.moveTo(0));
        assertEquals("B001", rs.getString("asin"));
        assertTrue(rs.moveTo(1));
        assertEquals("B002", rs.getString("asin"));
        sidecar.close();
    }

    @Test
    public void missingSidecarDoesNotOpen() {
        BookMentionsSidecar sidecar = new BookMentionsSidecar(
                new File(System.getProperty("java.io.tmpdir"), "no-such-sidecar-" + System.nanoTime() + ".db").getPath());
        assertFalse(sidecar.open());
        sidecar.close();
    }
}
