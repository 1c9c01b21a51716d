/*
 * Preloads the table of contents into the shared cache one top-level chunk at a time. It uses
 * CurrentContentProvider's loader and key format, so stored entries answer requests with
 * numberEntries -1 and maxDepth 1. After storing a chunk, it continues after the last entry's ID
 * until the response reports no more entries, a chunk comes back empty, loading fails, or stop()
 * is called.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PerfMarker;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content.TocEntryJson;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content.TocIteratorFactory;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.util.log.Logger;

import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class TocCacheBuilder
    implements Runnable
{

    private final TocIteratorFactory tocIteratorFactory;
    private final Map tocCache;
    private final int maxSizeBytes;
    /**
     * Volatile so that a stop() from another thread is seen by the loop; it is checked only
     * between chunks, so a chunk in progress still completes.
     */
    private volatile boolean stopped;

    public TocCacheBuilder(Map tocCache, TocIteratorFactory tocIteratorFactory, int maxSizeBytes)
    {
        this.tocCache = tocCache;
        this.tocIteratorFactory = tocIteratorFactory;
        this.maxSizeBytes = maxSizeBytes;
    }

    public void stop()
    {
        stopped = true;
    }

    public void run()
    {
        PerfMarker.mark("CurrentContentAPIProvider.TOCCacheBuilder", ".start");
        boolean hasMoreEntries = true;
        String startAfterId = null;
        // Preloads top-level ToC chunks until none are left or the builder is stopped.
        while (hasMoreEntries && !stopped)
        {
            JSONObject jsonObj;
            try
            {
                jsonObj = CurrentContentProvider.loadTocChunkJson(tocIteratorFactory, startAfterId, -1, 1, maxSizeBytes);
            }
            catch (ReaderException ex)
            {
                CurrentContentProvider.logger().errorWithCause(CurrentContentProvider.tocPreloadErrorEvent(), new String[] {
                    ex.getMessage()
                }, null, ex);
                // Ends preloading on the first failure; chunks already stored stay in the cache,
                // and the rest load on demand.
                break;
            }
            String key = CurrentContentProvider.cacheKey(startAfterId, -1, 1);
            if (Logger.isDebugEnabled())
            {
                CurrentContentProvider.logger().debug((new StringBuffer()).insert(0, "Putting ToC chunk keyed at ").append(key).append(" into cache. Time is ").append(System.currentTimeMillis()).toString());
            }
            tocCache.put(key, jsonObj.toJSONString());
            // Relies on the response shape TocResponseBuilder produces: a "tocResponse" object
            // holding "entries" and "hasMoreEntries".
            JSONObject tocResponse = (JSONObject)jsonObj.get("tocResponse");
            JSONArray entries = (JSONArray)tocResponse.get("entries");
            // Only a flag that is the Boolean.FALSE instance or an empty entries array ends the
            // loop; a missing flag (null) counts as more entries.
            hasMoreEntries = (Boolean)tocResponse.get("hasMoreEntries") != Boolean.FALSE && !entries.isEmpty();
            if (hasMoreEntries)
            {
                // Entries are TocEntryJson objects. The last one's ID becomes the next start
                // token, so the next chunk is cached under "<that ID>;-1;1".
                TocEntryJson lastEntry = (TocEntryJson)entries.get(entries.size() - 1);
                startAfterId = lastEntry.getId();
            }
        }
        if (stopped && Logger.isDebugEnabled())
        {
            CurrentContentProvider.logger().debug("Terminating ToC pre-caching (ToC data requested or book closing)");
        }
        PerfMarker.mark("CurrentContentAPIProvider.TOCCacheBuilder", ".end");
    }
}
