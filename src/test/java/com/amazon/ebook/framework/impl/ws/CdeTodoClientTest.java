/*
 * Parses a two-item to-do XML with CdeTodoClient.parseTodoItems and checks how each item's
 * attributes map onto ContentItem getters and how the list's counters map onto ItemList.
 */
package com.amazon.ebook.framework.impl.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.framework.impl.ws.model.ContentItem;
import com.amazon.ebook.framework.impl.ws.model.ItemList;
import org.junit.Test;

/**
 * The to-do list parser: items with their action, key, type, sequence and title; the list's
 * total count and next pull time.
 */
public class CdeTodoClientTest {

    @Test
    public void parsesTodoItems() {
        String xml = "<response><items>"
            + "<item type=\"EBOK\" key=\"B000TEST01\" action=\"GET\" priority=\"2\" sequence=\"7\""
            + " is_incremental=\"true\" url=\"http://example.invalid/a\" todo_item_reference_id=\"r1\">"
            + "A Title</item>"
            + "<item type=\"EBOK\" key=\"B000TEST02\" action=\"UPD_LPRD\" sequence=\"1234\"></item>"
            + "<total_count>2</total_count><next_pull_time>1300000000</next_pull_time></items></response>";
        ItemList list = CdeTodoClient.parseTodoItems(xml);
        assertEquals(2, list.getItems().size());
        // total_count is read into the list's position, and next_pull_time is kept as text in its
        // label.
        assertEquals(2, list.getPosition());
        assertEquals("1300000000", list.getLabel());

        ContentItem get = (ContentItem) list.getItems().get(0);
        assertTrue(get.matchesSource("GET"));
        assertEquals("B000TEST01", get.getKey());
        assertEquals(7L, get.getSequence());
        assertEquals(2, get.getStatus());
        assertTrue(get.isFlagged());
        assertEquals("http://example.invalid/a", get.getExtra());
        assertEquals("r1", get.getReferenceId());
        assertEquals("A Title", get.getValue());

        ContentItem lastRead = (ContentItem) list.getItems().get(1);
        // The UPD_LPRD action marks a last-read item, and its sequence, 1234, is read as the
        // reading position.
        assertTrue(lastRead.isLastRead());
        assertEquals(1234, lastRead.getReadingPosition().getPosition());
    }
}
