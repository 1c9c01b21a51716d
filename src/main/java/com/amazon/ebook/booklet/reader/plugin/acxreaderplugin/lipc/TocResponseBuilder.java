/*
 * Fills a JSON response shaped {"tocResponse": {"entries": [...], "hasMoreEntries": bool}} with
 * table-of-contents entries from an iterator, bounded by an entry count and a byte size. The
 * constructor links response, meta and entries, so entries added later show up in getResponse's
 * object without being put in again. buildToc runs addEntries once and records whether entries
 * remain; a second call would append to the same array.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.EventMetrics;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content.TocEntryJson;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class TocResponseBuilder {

    private static final Log logger = PluginFactory.getPluginLogger();

    private final static LogEvent ENTRIES_ADDED_LOG = new LogEvent("entriesAdded",
            new String[] { "count" });

    /**
     * Hard cap on entries per response, applied independently of the byte limit.
     */
    private static final int MAX_ENTRIES = 150;

    // Key Names for the response JSON
    public static final String TOC_RESPONSE_KEY = "tocResponse";
    public static final String ENTRIES_KEY = "entries";
    public static final String HAS_MORE_KEY = "hasMoreEntries";

    /**
     * Upper bound in UTF-8 bytes for the serialized response, checked with a running estimate
     * rather than by re-serializing.
     */
    private final int maxSizeBytes;
    private final JSONObject response = new JSONObject();
    private final JSONArray entries = new JSONArray();
    private final JSONObject meta = new JSONObject();

    @SuppressWarnings("unchecked")
    public TocResponseBuilder(int maxSizeBytes) {

        this.maxSizeBytes = maxSizeBytes;

        response.put(TOC_RESPONSE_KEY, meta);
        meta.put(ENTRIES_KEY, entries);
        setHasMore(false);

    }

    public void buildToc(Iterator<TocEntryJson> tocIterator) {

        EventMetrics.mark("TOCResponseBuilder.buildToc", ".start");
        boolean hasMoreEntries = addEntries(tocIterator);
        setHasMore(hasMoreEntries);
        EventMetrics.mark("TOCResponseBuilder.buildToc", ".end");

        logger.info(ENTRIES_ADDED_LOG,
                new String[] { Integer.toString(entries.size()) }, "");
    }

    public JSONObject getResponse() {
        return response;
    }

    /**
     * Adds entries to the json object which will be converted to the returning
     * response to the API caller
     * 
     * At most 150 entries are added, and adding stops at the point where
     * another entry would make the returning json larger than maxSizeBytes.
     * 
     * @return true if the full Toc was not built
     */
    @SuppressWarnings("unchecked")
    private boolean addEntries(Iterator<TocEntryJson> tocIterator) {

        EventMetrics.mark("TOCResponseBuilder.addEntries", ".start");
        boolean sizeLimitMet = false;
        byte[] bytes = null;
        // numBytes starts at the size of the empty response, 53 bytes with the keys above and
        // false, and grows by each entry's UTF-8 length plus one byte for the separating comma, so
        // it slightly overstates the real size.
        int numBytes = 0;
        try {
            String responseStr = response.toJSONString();
            bytes = responseStr.getBytes("UTF-8");
            numBytes = bytes.length;

            while (tocIterator.hasNext() && entries.size() < MAX_ENTRIES
                    && !sizeLimitMet) {
                TocEntryJson entry = tocIterator.next();
                byte[] entryBytes = entry.toJSONString()
                        .getBytes("UTF-8");
                int entrySize = entryBytes.length + 1;
                // The first entry is always added even if it alone exceeds maxSizeBytes. Example:
                // with maxSizeBytes 200 and 60-byte entries, totals of 114 and 175 fit, and a
                // third entry would reach 236, so the loop stops with two; the third entry has
                // already been taken from the iterator and is not kept.
                if (entries.size() > 0 && numBytes + entrySize > maxSizeBytes) {
                    sizeLimitMet = true;
                } else {
                    entries.add(entry);
                    numBytes += entrySize;
                }
            }
        } catch (UnsupportedEncodingException e) {
            IllegalStateException ise = new IllegalStateException(
                    "Unsupported encoding for UTF-8");
            ise.initCause(e);
            // UTF-8 is a charset every Java platform must support, so this path is not expected;
            // clearing leaves no partial list in the response.
            entries.clear();
            throw ise;
        }
        EventMetrics.mark("TOCResponseBuilder.addEntries", ".end");

        // More entries remain either when the size check stopped the loop or when the 150-entry
        // cap was hit with the iterator not yet empty.
        return sizeLimitMet || tocIterator.hasNext();
    }

    @SuppressWarnings("unchecked")
    private void setHasMore(boolean hasMore) {
        meta.put(HAS_MORE_KEY, hasMore);
    }

    List getEntries() {
        return entries;
    }

    boolean hasMoreEntries() {
        // Never null, because the constructor sets the flag to false.
        return (Boolean) meta.get(HAS_MORE_KEY);
    }
}
