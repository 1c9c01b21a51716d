/*
 * Waits on a background thread for a content item's catalog entry to appear, then writes reading
 * progress or display tags, plus total content size, to that entry. The constructor starts a
 * pooled worker that waits on a shared lock. Catalog changes wake the worker once register has
 * been called, and otherwise each wait ends after the time left in a ten-second budget. The worker
 * stops after three normal wake-ups. If the entry is found, the property builders fill a map that
 * applyProperties commits in one catalog transaction, and the optional status listener is told
 * whether the update ran or was skipped. A household switch to another profile sets a stop flag
 * and interrupts the worker, and the worker removes both listeners in a finally block when it
 * finishes.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.impl.lpr.RefreshMrprTask;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.utils.ReaderContentUtils;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.content.catalog.CatalogChangeEvent;
import com.amazon.kindle.content.catalog.CatalogChangeListener;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.MutableItem;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.profile.household.HouseholdEvent;
import com.amazon.kindle.profile.household.HouseholdListener;
import com.amazon.kindle.profile.household.HouseholdProfileSwitchEvent;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Waits for the content catalog entry of a downloaded item to appear,
 * retrying for a fixed amount of time, and then commits reading progress,
 * display tags and content size to it.
 */
public class PostDownloadCCUpdater implements CatalogChangeListener, HouseholdListener
{

    private static final Log LOG = Log.getLog("PostDownloadCCUpdater");

    /**
     * Catalog property for reading progress, stored as a Float percentage: the position's fraction
     * read times 100.
     */
    public static final String PERCENT_FINISHED_KEY = "percentFinished";
    private final CatalogService mCatalogService;
    private final ReaderSDK readerSdk;
    private final String cdeKey;
    private final String cdeType;
    private final String profileId;
    private final HouseholdService mHouseholdService;
    /**
     * Volatile because onHouseholdEvent sets it on the listener's thread while the worker thread
     * and buildProgressProperties read it.
     */
    private volatile boolean stopProgressUpdate;
    /**
     * Counts only waits that return normally; an interrupted wait does not use up an attempt.
     */
    private static final int MAX_ATTEMPTS = 3;
    /**
     * Touched only by the worker thread.
     */
    private int attemptCount;
    /**
     * Shared monitor: catalogChanged notifies on it and the worker waits on it.
     */
    private Object waitLock;
    /**
     * Set when the worker starts so onHouseholdEvent can interrupt it; while it is still null a
     * profile switch only sets the flag, and the flag is seen when the current wait ends.
     */
    private Thread updaterThread;
    private CatalogProgressUpdateStatusListener statusListener;
    private final String contentId;
    private final boolean useBookProgress;
    /**
     * Total wait budget in milliseconds across all attempts, not per attempt.
     */
    private static final long TIMEOUT = 10000;

    private static final LogMessage LAST_ACCESSED_LOG_MESSAGE = new LogMessage(
            "LastAccessedTime", new String[] { "cdeKey",
            "cdeType", "lastAccess" });

    private static final LogMessage PROGRESS_LOG_MESSAGE = new LogMessage(
            "CCProgressUpdater", new String[] { "CDEKey",
                    "CDEType", "timeOut" });

    /**
     * Throws IllegalArgumentException if ReaderSDK or the catalog service cannot be resolved. The
     * worker is started here, before register, so catalog notifications only reach it after
     * register is called.
     */
    public PostDownloadCCUpdater (final ServiceAccessor accessor, final String contentId, final boolean useBookProgress,
            final String cdeKey, final String cdeType, final String profileId, final CatalogProgressUpdateStatusListener statusListener)
    {
        Validate.notNull(accessor);
        Validate.notNull(contentId);
        Validate.notNull(cdeKey);
        Validate.notNull(cdeType);
        this.contentId = contentId;
        this.useBookProgress = useBookProgress;
        this.profileId = profileId;
        stopProgressUpdate = false;
        readerSdk = (ReaderSDK) accessor.getService(ReaderSDK.class);
        if (readerSdk == null) {
            throw new IllegalArgumentException("Could not load ReaderSDK");
        }

        mHouseholdService = (HouseholdService) accessor.getService(HouseholdService.class);
        Validate.notNull(mHouseholdService);

        mCatalogService = (CatalogService) accessor.getService(CatalogService.class);
        if (mCatalogService == null) {
            throw new IllegalArgumentException("Could not load catalog service");
        }
        this.cdeKey = cdeKey;
        this.cdeType = cdeType;
        this.statusListener = statusListener;
        waitLock = new Object();
        // The worker runs even if register is never called; it then wakes only when each wait
        // times out.
        ThreadPool.getInstance().execute(
                new Runnable()
                {

                    public void run() 
                    {
                        long startTime;
                        boolean entryFound = false;
                        long timeOut = 0; 
                        // The first wait gets the whole budget; later waits get only what remains.
                        long waitTime = TIMEOUT;
                        // Recorded before the first wait so an interrupt can reach a worker that
                        // is already blocked.
                        updaterThread = Thread.currentThread();
                        startTime = System.currentTimeMillis();
                        // The loop ends when the entry is found, the stop flag is set, three
                        // normal wake-ups have passed, or ten seconds have elapsed. For example,
                        // three catalog notifications within one second use up the attempts even
                        // with nine seconds left.
                        do
                        {
                            try
                            {
                                synchronized (waitLock)
                                {
                                    // Returns on a notify from catalogChanged, on timeout, or
                                    // spuriously. The loop condition timeOut < TIMEOUT keeps
                                    // waitTime positive, so wait never gets 0, which would mean
                                    // waiting without a limit.
                                    waitLock.wait(waitTime);
                                }
                                attemptCount++;
                            }
                            catch (InterruptedException e)
                            {
                                // An interrupt without the stop flag falls through and checks the
                                // catalog like any other wake-up.
                                if (stopProgressUpdate)
                                {								
                                    if (Log.isDebugEnabled())
                                    {
                                        LOG.logEvent(PROGRESS_LOG_MESSAGE, new String[] { cdeKey, cdeType, Long.toString(waitTime) },
                                           "stopProgressUpdate is set. deregistering");								
                                    }
                                    LOG.error("stopProgressUpdate is set. deregistering");
                                    break;
                                }
                            }
                            // Example: if notified 4000 ms after start, timeOut becomes 4000 and
                            // the next wait is 6000 ms.
                            timeOut = (System.currentTimeMillis() - startTime);
                            waitTime = TIMEOUT - timeOut;
                            // The entry is checked after every wake-up, whatever caused it,
                            // because catalogChanged does not look at which item changed.
                            if (CatalogEntryFactory.getEntry(mCatalogService, contentId) != null)
                            {
                                entryFound = true;
                                break;
                            }
                            else if (Log.isDebugEnabled())
                            {
                                LOG.logEvent(PROGRESS_LOG_MESSAGE, new String[] { cdeKey, cdeType,
                                            Long.toString(waitTime) }, "CC entry still not found");
                            }
                        } while (!stopProgressUpdate && attemptCount < MAX_ATTEMPTS && timeOut < TIMEOUT);
                        try
                        {
                            if (entryFound)
                            {
                        		if (Log.isDebugEnabled())
                                {
                                    LOG.logEvent(PROGRESS_LOG_MESSAGE, new String[] { cdeKey, cdeType,
                                                Long.toString(waitTime) }, "CC entry found, updating progress");
                                }
                                // Runs on the worker thread; the listener is told the update ran
                                // even if the built map was empty.
                                updateCatalogProgress();
                                if(statusListener != null)
                                {
                                    statusListener.onCatalogUpdated();
                                }
                            }
                            else
                            {
                                if (Log.isDebugEnabled())
                                {
                                    LOG.logEvent(PROGRESS_LOG_MESSAGE, new String[] { cdeKey, cdeType,
                                                Long.toString(waitTime) }, "either CC entry not found or timeout");
                                }
                                if (statusListener != null)
                                {
                                    statusListener.onCatalogUpdateSkipped();
                                }
                            }
                        }
                        finally
                        {
                            // In finally so both listeners are removed even when updating the
                            // catalog throws.
                            unregister();
                        }
                    }
                }, "PostDownloadCCUpdater");
    }

    /** Book progress is used when a reading position was saved for the item. */
    public PostDownloadCCUpdater(final ServiceAccessor accessor, final String contentId, final String savedPosition,
            final String cdeKey, final String cdeType, final String profileId, final CatalogProgressUpdateStatusListener statusListener)
    {
        // Only whether a saved position exists matters; its text is not used.
        this(accessor, contentId, savedPosition != null, cdeKey, cdeType, profileId, statusListener);
    }

    /**
     * Both listeners must be added for catalog changes to wake the worker and for profile switches
     * to stop it.
     */
    public void register()
    {
        mCatalogService.addCatalogChangeListener(this);
        mHouseholdService.addHouseholdListener(this);
    }

    /** Lets catalog changes wake the updater (the worker started with the object). */
    public void updateCatalog() { register(); }

    /**
     * Same effect as register.
     */
    public void start() { register(); }

    /**
     * Called by the worker when it finishes; removing listeners that were never added is left to
     * the services.
     */
    public void unregister()
    {
        mCatalogService.removeCatalogChangeListener(this);
        mHouseholdService.removeHouseholdListener(this);
    }

    /**
     * Builds the reading progress properties from the book's last page read
     * and removes the NEW display tag.
     */
    private Map buildProgressProperties()
    {
        // Progress is built only while the device's current profile is the one this update was
        // created for.
        boolean isActiveProfile = StringUtil.isEqual(ProfileManager.getInstance().getCurrentProfileId(),
                profileId);

        if (isActiveProfile && !StringUtil.isEmpty(contentId))
        {
            Book book = null;
            try
            {
                // Opened for the stored profile; the finally below closes it on every path,
                // including the early returns.
                book = readerSdk.getBookManager().openBook(
						contentId, profileId);
				// Return if we could not open the book
				if (book == null)
				{
					if (Log.isDebugEnabled())
					{
						LOG.logEvent(LoggingConstants.BOOK_OPEN_LOG,
								new String[] { cdeKey }, "Unable to open book to update progress");
					}
					LOG.info("Unable to open book to update progress");
					return Collections.emptyMap();
				}
                LastPageRead lastPageRead = book.getLastPageRead(true);
				if (lastPageRead == null)
				{
					LOG.logEvent(LoggingConstants.PROGRESS_UPDATE_LOG,
							new String[] { cdeKey, cdeType },
							"No LPR in downloaded book sidecar, de-registering CC listener and returning");
					return Collections.emptyMap();
				}
            
                Position lastPosition = lastPageRead.getPosition();
                // For book types 0 and 2 only, a RefreshMrprTask for the book path and profile is
                // queued on the pool; it runs independently of this update.
                if (book.getType() == 0
                        || book.getType() == 2)
                {
                    ThreadPool.getInstance().execute(
                            new RefreshMrprTask(readerSdk, book.getPath(),
                                    this.profileId), "Update Mrpr for book");
                }
                // Checked again after the book is opened so a profile switch during the wait or
                // the open writes no progress.
                if (stopProgressUpdate)
                {
                    if (Log.isDebugEnabled())
                    {
                        LOG.logEvent(LoggingConstants.PROGRESS_UPDATE_LOG, new String[] { cdeKey, cdeType },
                                "Profile switch prior to commiting progress to DB, removing listeners and returning");
                    }
                    LOG.warning("Profile switch prior to commiting progress to DB, removing listeners and returning");
                    return Collections.emptyMap();
                }
                final Map properties = new HashMap();
                // Looks up this item's download state by its cdeKey/cdeType key; progress is
                // written only when there is no state or it is not in progress.
                DownloadStateObject downloadStateObject = (DownloadStateObject) StateManagerImpl.getInstance().getState(
            			ToDoHandlerHelper.buildStateKey(cdeKey, cdeType));
                // Update progress only while no download of this item is in progress
                if (null == downloadStateObject || (null != downloadStateObject && !downloadStateObject.isInProgress())) {
                	// Example: a fraction read of 0.25 gives 25.0.
                	properties.put(PERCENT_FINISHED_KEY,
                			new Float(lastPosition.getFractionRead() * 100.0));
	                // Remove "NEW" tags
					CatalogEntry item = CatalogEntryFactory.getEntry(mCatalogService, contentId);
					// The tag list from getProperty is edited and put into the map only when a NEW
					// tag was actually removed; otherwise displayTags is left unchanged.
					if (item != null) {
						List<String> displayTags = (List<String>) item.getProperty("displayTags");
						if (displayTags != null && displayTags.size() != 0)
						{
							if (displayTags.remove("NEW"))
								properties.put("displayTags", displayTags);
						}
					}	
                }
                return properties;
                
            }
            catch (BookException e)
            {
                if (Log.isDebugEnabled())
                {
                    LOG.logEventWithException(LoggingConstants.BOOK_OPEN_LOG, new String[] { cdeKey },
                            "Unable to open book to update progress", e);
                }
                LOG.error("Unable to open book to update progress");
            }
			finally {
				// Closing is done here so every return path after a successful open releases the
				// book; a close failure is logged, not thrown.
				if (book != null) {				
					try {
						book.close();
					} catch (IOException ioEx) {
						LOG.logErrorEvent(LoggingConstants.BOOK_CLOSE_ERROR_LOG, new String[] { "Error when closing book" }, "", ioEx);
						if (Log.isDebugEnabled()) {
							LOG.logEvent(LoggingConstants.BOOK_PATH_LOG, new String[] { contentId }, "");
						}
					}
				}
			}
            // Reached only after a BookException.
            return Collections.emptyMap();
        }
        // Reached when the profile no longer matches or contentId is empty.
        if (Log.isDebugEnabled())
        {
            LOG.logEvent(LoggingConstants.PROGRESS_UPDATE_LOG, new String[] { cdeKey, cdeType },
                    "either profile has changed or empty bookpath cannot continue updating progress");
        }
        LOG.warning("either profile has changed or empty bookpath cannot continue updating progress");
        return Collections.emptyMap();
    }

    /**
     * Builds a {@link Position} for the given page index of the book, or null.
     */
    private Position getPosition(Book p_book, int p_pageIndex) throws IOException
    {
        // Returns null when the book is null or the book manager has no position factory; the page
        // index is passed as its decimal string.
        if(p_book == null) return null;
        Position pos = null;
        PositionFactory posFactory = readerSdk.getBookManager()
                .getPositionFactory(p_book);
        if (posFactory != null)
        {
            pos = posFactory.createPosition(
                    String.valueOf(p_pageIndex), p_book);
        }
        return pos;
    }

    public void catalogChanged(CatalogChangeEvent event)
    {
		// Removals are ignored; any other change, even to unrelated items, wakes the worker so it
		// can look for its entry.
		if (event.getChangeType() == CatalogChangeEvent.Change.REMOVED)
		{
			return;
		}
        synchronized (waitLock)
        {
            // Wakes the single waiting worker, if it is waiting; a notify sent while it is not
            // waiting is lost.
            waitLock.notify();
        }
    }

    /**
     * Update catalog with book progress or new tag, and update total content size
     */
    public void updateCatalogProgress()
    {
        // The constructor's flag chooses between the progress path and the NEW-tag path.
        final boolean isEBook = useBookProgress;

        final Map properties = new HashMap();

        if (isEBook)
        {
            properties.putAll(buildProgressProperties());
        } else
        {
            properties.putAll(buildNewTagProperties());
        }

        // Content size is added on both paths; its key does not clash with the progress or tag
        // keys.
        properties.putAll(buildContentSizeProperties());
        // An empty map is not null, so applyProperties still fetches the item and ends a
        // transaction with nothing set.
        applyProperties(properties);
    }

    /*
     * Build new tag properties
     */
    private Map buildNewTagProperties()
    {

        // Sample items, with cdeType "EBSP", never get a NEW tag.
        if ("EBSP".equals(cdeType))
        {
            if (Log.isDebugEnabled())
            {
                LOG.logEvent(LoggingConstants.NEW_TAG_LOG, new String[] { cdeKey, cdeType },
                        "Book is sample, not setting NEW TAG");
            }
            LOG.info("Book is sample, not setting NEW TAG");
            return Collections.emptyMap();
        }


        CatalogEntry itemToUpdate = CatalogEntryFactory.getEntry(
                        mCatalogService, contentId);
        if (itemToUpdate == null)
        {
            if (Log.isDebugEnabled())
            {
                LOG.logEvent(LoggingConstants.NEW_TAG_LOG, new String[] { cdeKey, cdeType },
                        "Could not get CC item to update NEW tag");
            }
            LOG.warning("Could not get CC item to update NEW tag");
            return Collections.emptyMap();
        }

        final Map properties = new HashMap();

        List<String> displayTags = (List<String>) itemToUpdate
                .getProperty("displayTags");
        // An item with no tag list gets a new list holding only NEW.
        if (displayTags == null)
        {
            displayTags = new ArrayList(1);
        } else if (displayTags.contains("NEW"))
        {
            if (Log.isDebugEnabled())
            {
                LOG.logEvent(LoggingConstants.NEW_TAG_LOG, new String[] { cdeKey, cdeType },
                        "NEW tag already present, returning");
            }
            LOG.info("NEW tag already present, returning");
            // An item already tagged NEW gets nothing written.
            return Collections.emptyMap();
        }
        if (Log.isDebugEnabled())
        {
            LOG.logEvent(LoggingConstants.NEW_TAG_LOG, new String[] { cdeKey, cdeType },
                    "Adding NEW tag to display tags in home");
        }
        LOG.info("Adding NEW tag to display tags in home");
        displayTags.add("NEW");
        properties.put("displayTags", displayTags);

        return properties;
    }

    private Map buildContentSizeProperties()
    {
        try
        {
            final Map properties = new HashMap();
            // Any exception from the size lookup yields an empty map, so a failed size does not
            // block the other properties.
            properties.put("totalContentSize",
                    ReaderContentUtils.getContentSize(contentId));

            return properties;
        } catch (Exception e)
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("exception while calculating book content size for "
                        + contentId, e);
            }
        }

        return Collections.emptyMap();
    }

    /*
     * Apply properties map to the catalog entry
     */
    private void applyProperties(Map properties)
    {
        // Only null is rejected here; an empty map still goes through the item lookup and the
        // commit.
        if (properties == null)
        {
            LOG.info("Nothing to update to CC");
            return;
        }

        // If no matching item is found, nothing is written and no transaction is ended.
        MutableItem item = ContentCatalogLprUtils.getContentCatalogItem(
                mCatalogService, contentId);
        if (item == null)
        {
            if (Log.isDebugEnabled())
            {
                LOG.logEvent(LoggingConstants.PROGRESS_UPDATE_LOG, new String[] { cdeKey, cdeType },
                        "No suitable CC entry found for book");
            }
            LOG.warning("No suitable CC entry found for book");
            return;
        }
        Set entry = properties.keySet();
        Iterator iterator = entry.iterator();
        while (iterator.hasNext())
        {
            Object key = iterator.next();
            // Each key is set separately on the item; nothing is saved until the transaction below
            // ends.
            item.setProperty((String) key, properties.get(key));
        }
        // Commits every property set above in one step.
        ContentCatalogLprUtils.endCatalogTransaction(readerSdk, mCatalogService,
                item);
    }

    public void onHouseholdEvent(final HouseholdEvent event)
    {
        // Only profile switches matter; other household events are ignored.
        if (event instanceof HouseholdProfileSwitchEvent)
        {
            final Profile toProfile = ((HouseholdProfileSwitchEvent) event)
                    .getToProfile();
            // if we detect a profile switch,
            if (toProfile != null
                    && !StringUtil.isEqual(toProfile.getId(), profileId))
            {
                // Set before the interrupt so the worker's catch sees the flag and breaks out. A
                // switch to the same profile, or one with no target profile, leaves the update
                // running.
                stopProgressUpdate = true;
                if (this.updaterThread != null)
                {
                    this.updaterThread.interrupt();
                }

            }
        }

    }

    /**
     * Callback
     * 
     */
    public interface CatalogProgressUpdateStatusListener
    {
        /**
         * Called after the worker has tried to write the found entry.
         */
        public void onCatalogUpdated();

        /**
         * Called when the worker exits without finding the entry, including when it is stopped by
         * a profile switch.
         */
        public void onCatalogUpdateSkipped();
    }

}
