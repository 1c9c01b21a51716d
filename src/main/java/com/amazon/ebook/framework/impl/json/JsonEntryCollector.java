package com.amazon.ebook.framework.impl.json;

import com.amazon.ebook.framework.service.json.JsonCollector;
import com.amazon.ebook.framework.service.json.JsonProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/*
 * Holds the <code>JsonProvider</code> entries and combines them into
 * one JSON payload.
 */
public class JsonEntryCollector implements JsonCollector
{
    /**
     * Raw HashSet, so a provider added twice is kept once, and the iteration order (and so the key
     * order in the output) is not fixed.
     */
    private Set entries; // of JsonProvider

    /**
     * Create collector of <code>JsonProvider</code>s
     */
    public JsonEntryCollector()
    {
        entries = new HashSet();
    }

    /**
     * Add a new JSON-provider
     */
    public void addEntry(JsonProvider newEntry)
    {
        // Null providers are dropped silently instead of being stored and failing later in
        // toJsonStream.
        if (newEntry == null) { return; }
        entries.add(newEntry);
    }

    /**
     * Build InputStream of all JSON-providers
     */
    public InputStream toJsonStream()
    {
        JSONObject json = new JSONObject();

        // Add each entry to the JSONObject
        for (Iterator i = entries.iterator(); i.hasNext();)
        {
            JsonProvider entry = (JsonProvider) i.next();
            // Providers that are not ready are left out of this payload; they are not queued or
            // retried here.
            if (!entry.isReady()) continue; // not ready

            // Skip missing values and empty JSON arrays or objects
            Object entryValue = entry.getJsonValue(true);
            if (entryValue == null) continue;
            // Only arrays and objects are checked for emptiness; an empty string or a zero is
            // still emitted.
            if (entryValue instanceof JSONArray)
            {
                JSONArray entryAsArray = (JSONArray) entryValue;
                if (entryAsArray.size() == 0) continue;
            }
            else if (entryValue instanceof JSONObject)
            {
                JSONObject entryAsMap = (JSONObject) entryValue;
                if (entryAsMap.size() == 0) continue;
            }
            // Two providers with the same key overwrite each other, and the one iterated last
            // wins.
            json.put(entry.getJsonKey(), entryValue);
        }

        // Now that we have the JSONObject, create an InputStream on it
        if (json.size() > 0)
        {
            try
            {
                // Returns null instead of "{}" when nothing was added, so callers must handle a
                // null stream.
                return new ByteArrayInputStream(json.toString().getBytes("UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {
                // Should never happen....
                return null;
            }
        }

        return null;
    }

    /**
     * Calls cleanup on every provider, whether ready or not, and keeps them all registered.
     */
    public void cleanupEntries()
    {
        for (Iterator i = entries.iterator(); i.hasNext();)
        {
            JsonProvider entry = (JsonProvider) i.next();
            entry.cleanup();
        }
    }
    
    public void refreshEntries() {
    	for (Iterator i = entries.iterator(); i.hasNext();) {
	      JsonProvider entry = (JsonProvider) i.next();
	      entry.refresh();
	    }
    }
}
