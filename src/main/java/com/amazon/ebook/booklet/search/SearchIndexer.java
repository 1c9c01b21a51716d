package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.search.sdk.IndexSession;
import com.amazon.ebook.booklet.search.sdk.Logger;
import com.amazon.ebook.booklet.search.sdk.SearchIndexer.AbortIndexing;
import com.amazon.ebook.booklet.search.sdk.SearchUtil;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.util.thread.NamedThread;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * The search booklet's background indexer: takes the catalog items the
 * content roster finds in need of indexing, one at a time and paced by the
 * indexing controller, and indexes their metadata (category 0) or content
 * (category 1). Which file time each title was indexed at is kept per
 * volume in an index session.
 */
public class SearchIndexer
{
    /** Scope number that stands for any scope. */
    static final int ANY_SCOPE = -2;
    private static final int SCOPE_COUNT = 1;
    private static final String RECORDS_FILE = "indexed.properties";

    /** True while a search reads a title. */
    static volatile boolean active = false;
    /** True while indexing is to hold back. */
    static volatile boolean suspended = false;

    /** Tells observers that the indexed state of the titles changed. */
    final IndexStatus indexStatus = new IndexStatus();

    private final ContentRoster roster;
    private final IndexingController controller;
    private final Map sessions = new HashMap(); // Map<Integer, IndexSession>
    private NamedThread worker;

    SearchIndexer()
    {
        roster = new ContentRoster();
        controller = new IndexingController();
    }

    /**
     * Observable state of the index: changed once titles were indexed since
     * the catalog was last reloaded; observers are told of each change.
     */
    static class IndexStatus extends Observable
    {
        void setChanged(boolean changed)
        {
            if (changed)
            {
                setChanged();
                notifyObservers();
                setChanged();
            }
            else
            {
                clearChanged();
            }
        }
    }

    private static BookletContext context()
    {
        BookletApp app = BookletApp.getInstance();
        return app == null ? null : app.getBookletContext();
    }

    /**
     * @return the folder of the volume's titles (the documents folder).
     */
    static String getPrimaryPath(int volume)
    {
        BookletContext ctx = context();
        return ctx == null || ctx.getStorageManager() == null ? null : ctx.getStorageManager().getDocumentsDir();
    }

    /**
     * @return the folder the volume's index records are kept in (in the
     *         booklet's data folder).
     */
    static String getSecondaryPath(int volume)
    {
        BookletContext ctx = context();
        File data = ctx == null ? null : ctx.getDataDir();
        return data == null ? null : new File(data, "index" + volume).getPath();
    }

    static boolean isVolumeAvailable(int volume)
    {
        BookletContext ctx = context();
        String primary = getPrimaryPath(volume);
        return primary != null && new File(primary).isDirectory()
            && (ctx.getStorageManager() == null || ctx.getStorageManager().isAvailable());
    }

    /**
     * A scope is enabled while its volume is available; ANY_SCOPE while any
     * scope is.
     */
    static boolean isScopeEnabled(int scope)
    {
        if (scope == ANY_SCOPE)
        {
            for (int i = 0; i < SCOPE_COUNT; i++)
                if (isScopeEnabled(i))
                    return true;
            return false;
        }
        return scope >= 0 && scope < SCOPE_COUNT && isVolumeAvailable(scope);
    }

    /**
     * A scope can be indexed when its index folder exists or can be made.
     */
    static boolean isScopeIndexable(int scope)
    {
        String secondary = getSecondaryPath(scope);
        if (secondary == null)
            return false;
        File dir = new File(secondary);
        return dir.isDirectory() || dir.mkdirs();
    }

    ContentRoster getSourceRegistry()
    {
        return roster;
    }

    synchronized IndexSession getSession(int scope)
    {
        Integer key = new Integer(scope);
        IndexSession session = (IndexSession) sessions.get(key);
        if (session == null)
        {
            session = new IndexSession(new File(getSecondaryPath(scope), RECORDS_FILE));
            sessions.put(key, session);
        }
        return session;
    }

    /**
     * Drops the open sessions; their records are read again when next used.
     */
    synchronized void closeIndexes()
    {
        sessions.clear();
    }

    boolean needsMetadataIndex(IndexSession session, ContentItem item)
    {
        return needsIndex(0, session, item);
    }

    boolean needsContentIndex(IndexSession session, ContentItem item)
    {
        return needsIndex(1, session, item);
    }

    private boolean needsIndex(int category, IndexSession session, ContentItem item)
    {
        TitleSearch title = TitleSearch.createSearch(item);
        return title != null && title.isIndexable(category)
            && session.getIndexedTime(category, item.getFilePath()) != title.getLastModified();
    }

    /**
     * @return true if the path is in the catalog and its content is indexed.
     */
    boolean isSearchable(String path)
    {
        return roster.getContentForPath(path) != null && getSession(0).getIndexedTime(1, path) >= 0;
    }

    /**
     * @return true while the user waits for some titles to be indexed.
     */
    boolean hasPriorityWork()
    {
        return roster.peekPendingRequest() != null;
    }

    void abortIndexing(String reason) throws AbortIndexing
    {
        Logger.debug(reason);
        throw new AbortIndexing(reason);
    }

    /**
     * Starts the indexing thread unless it runs already.
     */
    synchronized void startIndexing()
    {
        if (worker != null && worker.isAlive())
            return;
        controller.reset();
        worker = new NamedThread("Search Indexing Thread") {
            public void run() {
                indexPending();
            }
        };
        worker.start();
    }

    private void indexPending()
    {
        try
        {
            ContentRoster.ItemToIndex next;
            while ((next = roster.getItemInNeedOfIndexing()) != null)
            {
                controller.throttleIndexing(true);
                index(next);
            }
        }
        catch (AbortIndexing e)
        {
            Logger.debug("Indexing aborted: " + e.getMessage());
        }
        catch (Throwable t)
        {
            Logger.error("Error while indexing.", t);
        }
    }

    private void index(ContentRoster.ItemToIndex next)
    {
        ContentItem item = next.item;
        String path = item.getFilePath();
        TitleSearch title = TitleSearch.createSearch(item);
        if (title != null && next.categoryIndex == 1)
        {
            String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
            String index = null;
            if ("tpz".equals(ext) || "azw1".equals(ext))
                index = com.amazon.ebook.booklet.search.sdk.SearchIndexer.indexTopaz(path, null, null);
            else if ("mobi".equals(ext) || "azw".equals(ext) || "prc".equals(ext))
                index = com.amazon.ebook.booklet.search.sdk.SearchIndexer.indexMobi(path, null, null);
            Logger.debug("Indexed " + path + (index == null ? "" : " into " + index));
        }
        else if (title != null)
        {
            // Metadata: the title's positions and notes are read once here.
            title.getMetadata();
        }
        long time = title == null ? SearchUtil.roundedLastModified(new File(path)) : title.getLastModified();
        getSession(next.scopeIndex).setIndexedTime(next.categoryIndex, path, time);
        roster.markIndexed(next.categoryIndex, item);
    }
}
