/*
 * Reads the URI that starts the reader booklet once, in the constructor. It keeps the URI's path
 * and notes whether the query holds a plugin or a readerHandlerId key.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.util.net.URIUtility;
import com.amazon.ebook.util.text.StringUtil;

import java.net.URI;
import java.util.Map;

public class ReaderBookletStartingEvent {
    private final boolean plainStart;
    private final boolean hasPlugin;
    private final boolean hasReaderHandlerId;
    private final String path;

    public ReaderBookletStartingEvent(URI uri) {
        // Only the presence of a key counts; its value, even an empty one, is ignored.
        Map map = URIUtility.getQueryParameters(uri);
        hasReaderHandlerId = map.containsKey("readerHandlerId");
        hasPlugin = map.containsKey("plugin");
        // A plain start needs an empty path and neither key, e.g. a URI whose query holds only
        // plugin=x is not plain.
        plainStart = StringUtil.isEmpty(uri.getPath()) && !hasReaderHandlerId && !hasPlugin;
        path = uri.getPath();
    }

    public boolean isPlainStart() {
        return plainStart;
    }

    public boolean hasPlugin() {
        return hasPlugin;
    }

    /** Whether the reader was started for a plug-in (a plugin parameter). */
    public boolean isStartedWithPlugin() {
        return hasPlugin;
    }

    public boolean hasReaderHandlerId() {
        return hasReaderHandlerId;
    }

    public String getPath() {
        return path;
    }
}
