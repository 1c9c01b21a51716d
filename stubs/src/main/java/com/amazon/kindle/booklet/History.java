// Stand-in for the device's navigation history service: the framework's history, where each entry is the booklet
// started with its URI and parameters on back; the parameters are also kept in memory by URI.
package com.amazon.kindle.booklet;

import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.kos.event.HistoryManager;
import com.amazon.ebook.util.net.URIUtility;

import java.net.URI;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class History {
    private static final int MAX_ENTRIES = 50;

    /** One step back: the booklet, the URI it showed and its parameters. */
    private static class Entry {
        final String booklet;
        final URI uri;
        final Map parameters;
        Entry(String booklet, URI uri, Map parameters) {
            this.booklet = booklet;
            this.uri = uri;
            this.parameters = parameters;
        }
    }

    private final LinkedList entries = new LinkedList();

    /**
     * Records the URI the booklet shows now, with its parameters: in the framework's history, back starts the
     * booklet with the URI's path and the parameters as its query. A booklet that records itself as it is
     * stopped for a switch back in the history adds no step.
     */
    public synchronized void addEntry(Booklet booklet, URI uri, Map parameters) throws HistoryException {
        if (booklet == null) {
            throw new HistoryException("No booklet for history entry");
        }
        if (BookletManager.isLeavingByBack()) {
            return;
        }
        entries.addLast(new Entry(booklet.getName(), uri, parameters == null ? new HashMap() : new HashMap(parameters)));
        if (entries.size() > MAX_ENTRIES) {
            entries.removeFirst();
        }
        HistoryManager framework = HistoryManager.getInstance();
        if (framework != null) {
            try {
                String path = uri == null || uri.getRawPath() == null ? "" : uri.getRawPath();
                framework.navigateTo(new URI("booklet://" + booklet.getName() + path + "?" + URIUtility.buildQuery(parameters)));
            } catch (com.amazon.ebook.framework.kos.event.HistoryException | java.net.URISyntaxException e) {
                throw new HistoryException(e.getMessage());
            }
        }
    }
    public void a(Booklet booklet, URI uri, Map parameters) throws HistoryException { addEntry(booklet, uri, parameters); }

    /** Records the booklet's state given as parameters only. */
    public void push(Booklet booklet, Map parameters) throws HistoryException { addEntry(booklet, null, parameters); }
    public void a(Booklet booklet, Map parameters) throws HistoryException { push(booklet, parameters); }

    /**
     * Parameters of the URI: its own query when it has one (back starts the booklet with the recorded parameters as
     * the query), else those recorded with its path, newest first; an empty map when it is not in the history.
     */
    public synchronized Map getParameters(URI uri) {
        if (uri != null && uri.getRawQuery() != null) {
            return URIUtility.parseQuery(uri);
        }
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry e = (Entry) entries.get(i);
            if (e.uri != null && uri != null && e.uri.getPath() != null && e.uri.getPath().equals(uri.getPath())) {
                return new HashMap(e.parameters);
            }
        }
        return new HashMap();
    }
    public Map h(URI uri) { return getParameters(uri); }

    /** Drops the newest entry; returns its URI, or null when the history is empty. */
    public synchronized URI goBack() {
        if (entries.isEmpty()) {
            return null;
        }
        return ((Entry) entries.removeLast()).uri;
    }

    public synchronized int size() { return entries.size(); }
}
