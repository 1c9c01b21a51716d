/*
 * Feeds hand-built UDL XML to UdlParser.parseSyncData with a limit of 2 and a TreeSet ordered by
 * UDLItem.UDLItemsLimitComparator, then checks the returned UdlSyncData and the items left in the
 * set. The comparator puts later purchase dates first, so the head of the set is the newest item
 * and the oldest drops out once the limit is passed. Items outside an add_update_list give null,
 * and so does a response cut off before its closing tag.
 */
package com.amazon.ebook.framework.impl.catalog;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

import org.junit.Test;

/** The framework's library sync: the server's document list becomes catalog items, newest kept within the limit. */
public class UdlParserTest {

    /**
     * Builds one meta_data element whose ASIN is also its content key and its title suffix; the
     * purchase date gets a midnight UTC time appended.
     */
    private static String item(String asin, String purchased) {
        return "<meta_data><ASIN>" + asin + "</ASIN><title>Book " + asin + "</title><cde_contenttype>EBOK"
                + "</cde_contenttype><cde_contentkey>" + asin + "</cde_contentkey><purchase_date>" + purchased
                + "T00:00:00+0000</purchase_date><authors><author>A. Writer</author></authors></meta_data>";
    }

    private static UdlSyncData parse(String body, TreeSet items) throws Exception {
        // The last argument, 2, is the item limit; the map passed in starts empty on every call.
        return UdlParser.parseSyncData(new StringReader(body), new HashMap(), items, 2);
    }

    @Test
    public void addListBecomesItemsAndTheOldestFallsPastTheLimit() throws Exception {
        TreeSet items = new TreeSet(new UDLItem.UDLItemsLimitComparator());
        UdlSyncData sync = parse("<response syncType=\"full\" encryptedFionaAccountId=\"acct\">"
                + "<sync_time>2026-12-01T10:00:00+0000</sync_time><add_update_list>"
                + item("A1", "2020-01-01") + item("A2", "2021-01-01") + item("A3", "2019-01-01")
                + "</add_update_list><removal_list><meta_data><ASIN>A0</ASIN></meta_data></removal_list></response>",
                items);

        assertTrue(sync.isFullSync());
        assertEquals("acct", sync.getAccountId());
        assertEquals("2026-12-01T10:00:00+0000", sync.getSyncTime());
        // All three adds are counted even though only two stay in the set, and the single
        // removal_list entry counts as one removal.
        assertEquals(3, sync.getAddCount());
        assertEquals(1, sync.getRemoveCount());
        // The item dropped to keep within the limit is not reported among the removed items.
        assertTrue(sync.getRemovedItems().isEmpty());
        Iterator kept = items.iterator();
        UDLItem newest = (UDLItem) kept.next();
        // A2, bought latest, heads the set; A1 follows, and A3, the oldest, was dropped for the
        // limit.
        assertEquals("A2", newest.getStringProperty(UDLItem.KEY_ASIN, null));
        assertEquals("Book A2", newest.getStringProperty(UDLItem.KEY_TITLE, null));
        assertEquals("A. Writer", newest.getListProperty("authors").get(0));
        assertEquals("A1", ((UDLItem) kept.next()).getStringProperty(UDLItem.KEY_ASIN, null));
        assertFalse(kept.hasNext());
    }

    @Test
    public void anItemSentAgainAtTheLimitEvictsNothing() throws Exception {
        TreeSet items = new TreeSet(new UDLItem.UDLItemsLimitComparator());
        parse("<response><add_update_list>" + item("A1", "2020-01-01") + item("A2", "2021-01-01")
                + "</add_update_list></response>", items);
        // A2 is sent again while the set is already full at two items; the set must still hold two
        // items with nothing reported as removed.
        UdlSyncData sync = parse("<response><add_update_list>" + item("A2", "2021-01-01")
                + "</add_update_list></response>", items);

        assertEquals(2, items.size());
        assertTrue(sync.getRemovedItems().isEmpty());
    }

    @Test
    public void listsOutsideAResponseOrACutOffResponseGiveNoSync() throws Exception {
        TreeSet items = new TreeSet(new UDLItem.UDLItemsLimitComparator());
        // Items placed directly under response, with no add_update_list, give null; a body cut off
        // before its closing response tag gives null too.
        assertNull(parse("<response>" + item("A1", "2020-01-01") + "</response>", items));
        assertNull(parse("<response><add_update_list>" + item("A1", "2020-01-01") + "</add_update_list>", items));
    }
}
