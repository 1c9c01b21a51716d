/*
 * Keeps one shared database adapter per book identifier. The book's sidecar file is opened on the
 * first acquire and closed when releases balance acquires. Callers pair acquireAdapter with
 * releaseAdapter: each acquire raises the adapter's lastKnownVersion count and each release lowers
 * it, and at zero the adapter is dropped from openAdapters and closed. deleteSidecar closes any
 * open adapter whatever its count, deletes the file, then tells registered listeners that the
 * book's sidecar changed. Adapter bookkeeping is guarded by the manager's monitor, and the
 * listener list by its own lock.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db;

import com.amazon.ebook.booklet.reader.plugin.xray.util.FileUtil;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SidecarDatabaseManager
{
    
    private static final Log LOG = Log.getLogger(SidecarDatabaseManager.class.getSimpleName());

    /**
     * Callback run by notifyListeners, which deleteSidecar calls after a successful delete and
     * other code may call directly.
     */
    public static interface SidecarOnChangeListener
    {
        void onSidecarChanged(Book book);
    }

    /**
     * The holder creates the default manager when it is first initialized, which happens while the
     * instance field below is initialized.
     */
    private static class InstanceHolder
    {
        private static final SidecarDatabaseManager INSTANCE = new SidecarDatabaseManager();
    }
    /**
     * setInstance can swap this for another manager, such as a subclass that overrides
     * createAdapter; getInstance returns whatever was last set.
     */
    private static SidecarDatabaseManager instance = InstanceHolder.INSTANCE;

    public static void setInstance(SidecarDatabaseManager instance)
    {
        SidecarDatabaseManager.instance = instance;
    }
    
    public static SidecarDatabaseManager getInstance()
    {
        return instance;
    }

    /**
     * Maps a book identifier to its open adapter; an entry is added only after the database opened
     * successfully and is removed on the last release or on a forced close.
     */
    protected final Map openAdapters = new HashMap();
    /**
     * Guarded by synchronizing on the list itself, not on the manager.
     */
    private final List listeners = new ArrayList();

    /**
     * Returns null for a null book, a missing sidecar file, or a database that fails to open; any
     * adapter returned must later be passed to releaseAdapter.
     */
    public synchronized SidecarDatabaseAdapter acquireAdapter(Book book)
    {
        if (book == null)
        {
            return null;
        }
        
        SidecarDatabaseAdapter adapter = (SidecarDatabaseAdapter) openAdapters.get(book.getIdentifier());
        // A cached adapter that is already closed is treated like a missing one and replaced.
        if (adapter == null || adapter.isClosed())
        {
            File sidecar = FileUtil.getInstance().getSidecarFile(book);
            if (!sidecar.exists())
            {
                if (Log.isDebugEnabled())
                {
                    LOG.debug("No database for book [bookId=" + book.getIdentifier() + "]");
                }
                return null;
            }

            if (Log.isDebugEnabled())
            {
                LOG.debug("Opening database [bookId=" + book.getIdentifier() + "]");
            }
            adapter = createAdapter(book, sidecar);
            // open the database once up-front to validate it
            try
            {
                adapter.getDatabase();
            }
            catch (DatabaseException e)
            {
                LOG.warning("Unable to open database", e);
                // A failed adapter is never stored, so the next acquire tries to open the file
                // again.
                return null;
            }
            openAdapters.put(book.getIdentifier(), adapter);
        }
        // If a new adapter's count starts at 0, the first acquire leaves 1 and one matching
        // release brings it back to 0.
        adapter.lastKnownVersion++;

        if (Log.isDebugEnabled())
        {
            LOG.debug("Acquired database [bookId=" + adapter.getBook().getIdentifier()
                    + ", adapter=" + adapter
                    + ", referenceCount=" + adapter.lastKnownVersion + "]");
        }
        return adapter;
    }
    
    /**
     * Hook for subclasses; acquireAdapter calls it only when no usable adapter is cached.
     */
    protected SidecarDatabaseAdapter createAdapter(Book book, File file)
    {
        return new SidecarDatabaseAdapter(book, file);
    }

    /**
     * Ignores null and closed adapters, so a release after deleteSidecar has forced a close does
     * nothing.
     */
    public synchronized void releaseAdapter(SidecarDatabaseAdapter adapter)
    {
        if (adapter == null || adapter.isClosed())
        {
            return;
        }
        adapter.lastKnownVersion--;

        if (Log.isDebugEnabled())
        {
            LOG.debug("Released database [bookId=" + adapter.getBook().getIdentifier()
                    + ", adapter=" + adapter
                    + ", referenceCount=" + adapter.lastKnownVersion + "]");
        }
        
        // Example: two acquires give 2; the first release leaves 1 and keeps the database open,
        // and the second reaches 0 and closes it.
        if (adapter.lastKnownVersion == 0)
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("Closing database [bookId=" + adapter.getBook().getIdentifier()
                        + ", adapter=" + adapter
                        + "]");
            }
            // Removed before closing so that no later acquire can take this adapter from the map.
            openAdapters.remove(adapter.getBook().getIdentifier());
            adapter.close();
        }
    }

    /**
     * Returns early for a null book, or when the sidecar is absent or not a regular file;
     * listeners are told only after the file is really deleted.
     */
    public void deleteSidecar(Book book)
    {
        synchronized (this)
        {
            if (book == null)
            {
                return;
            }

            File sidecar = FileUtil.getInstance().getSidecarFile(book);
            if (!sidecar.exists() || !sidecar.isFile())
            {
                return;
            }

            // Closes the adapter whatever its count, so later releases of it are ignored.
            this.closeAdapter(book);

            if (!sidecar.delete())
            {
                LOG.warning("Unable to delete sidecar");
                return;
            }
        }
        // Runs after the manager lock is let go, so listeners are called without holding it.
        notifyListeners(book);
    }

    /**
     * Removes and closes the book's adapter without regard to its count; only deleteSidecar calls
     * it, already inside the manager lock.
     */
    private synchronized void closeAdapter(Book book)
    {
        SidecarDatabaseAdapter adapter = (SidecarDatabaseAdapter) openAdapters.remove(book.getIdentifier());
        if (adapter != null)
        {
            if (Log.isDebugEnabled())
            {
                if (Log.isDebugEnabled())
                {
                    LOG.debug("Forcing database close [bookId=" + adapter.getBook().getIdentifier()
                            + ", adapter=" + adapter
                            + ", referenceCount=" + adapter.lastKnownVersion + "]");
                }
            }
            adapter.close();
        }
    }

    public void notifyListeners(Book book)
    {
        // notify listeners that the sidecar has changed
        synchronized (listeners)
        {
            // Listeners are called in the order they were added, while the listener lock is held.
            for (int i = 0; i < listeners.size(); i++)
            {
                ((SidecarDatabaseManager.SidecarOnChangeListener) listeners.get(i)).onSidecarChanged(book);
            }
        }
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    public void addOnChangeListener(SidecarDatabaseManager.SidecarOnChangeListener listener)
    {
        synchronized (listeners)
        {
            listeners.add(listener);
        }

    }

    /**
     * Removes the first entry equal to the listener, so one call undoes one add.
     */
    public void removeOnChangeListener(SidecarDatabaseManager.SidecarOnChangeListener listener)
    {
        synchronized (listeners)
        {
            listeners.remove(listener);
        }
    }
}
