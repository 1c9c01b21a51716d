package com.amazon.ebook.booklet.reader.plugin.ea.util;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.store.service.ContentPriceInfo;
import com.amazon.ebook.store.service.ContentPriceService;
import com.amazon.ebook.store.service.ContentPriceServiceListener;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class will periodically fetch the price for books from the ContentPriceService.
 *
 * When a ContentPriceServiceListener is provided, it will be registered with the
 * price service, such that the onPriceReady method will be called when a new
 * price is received.  If price information already exists when registering, the
 * onPriceReady method will be called immediately with the existing price info.
 */
public class PriceRefresher implements PowerManagementStateListener
{
    /**
     * PriceRefresher keeps one self-rescheduling fetch task per ASIN on a daemon timer, and pauses
     * them all while the device is in the screensaver.
     */
    private static final Log LOG = Log.getLogger("PriceRefresher");

    /**
     * Holds at most one PriceUpdateTask per ASIN. Entries are only removed by clear(), and every
     * entry is rescheduled when the device leaves the screensaver.
     */
    private final Map              priceTasks;        // Map will store tasks to periodically request a price for a given ASIN.
    /**
     * Holds the last non-null price per ASIN. A failed fetch leaves the previous entry in place,
     * so the stored info may be stale or invalid.
     */
    private final Map              priceInfos;        // Map to store the current price info for each ASIN.
    /**
     * Every listener handed to the price service is kept here so clear() can de-register it. Being
     * a set, a listener passed on several calls is stored once.
     */
    private final Set              listeners;         // Set to track all the listeners
    private final ReaderSDK readerSdk;

    /**
     * Not final because a cancelled Timer cannot take new tasks. The timer is set to null on
     * entering the screensaver and replaced on leaving it.
     */
    private Timer timer;


    /**
     * Creates a PriceRefresher.
     *
     * @param readerSdk The reader SDK used when requesting prices.
     */
    public PriceRefresher(ReaderSDK readerSdk)
    {
        super();

        priceTasks = new HashMap();
        priceInfos = new HashMap();
        listeners  = new HashSet();

        this.readerSdk = readerSdk;

        // Create a new daemon timer.  The timer will hold tasks to update the price of each ASIN.
        this.timer = new Timer(true);
    }


    /**
     * Start the PriceRefresher task to keep track of price info for the given asin.
     *
     * @param asin The ASIN to update the price for.
     * @param listener A listener that will be notified whenever new price info is ready.
     * If null, no listener will be notified.
     */
    public synchronized void trackPrice(String asin, ContentPriceServiceListener listener)
    {
        // With a null or empty ASIN nothing happens: no listener is registered, no task is made
        // and no callback is made.
        if ( StringUtils.isNullOrEmpty(asin) )
        {
            LOG.warning("Asin was null; no content to keep a price for.");
            return;
        }

        // The listener is registered before the task check, so tracking an ASIN that already has a
        // task still adds the new listener. Registration is with the price service itself, not per
        // ASIN.
        if ( listener != null )
        {
            // Register the listener to receive all price updates.
            ContentPriceService priceService = Framework.getService(ContentPriceService.class);
            priceService.addListener(listener);
            listeners.add(listener);
        }

        // Only start a task if one doesn't exist already.
        if ( !priceTasks.containsKey(asin) )
        {
            if ( Log.isDebugEnabled() )
            {
                LOG.debug("New task to keep price info updated created. "+asin);
            }

            PriceUpdateTask priceUpdateTask = new PriceUpdateTask(asin);
            priceTasks.put(asin, priceUpdateTask);

            // The task is stored even when it isn't scheduled here. The screensaver-exit loop
            // schedules every stored task, so it starts then.
            PowerService powerService = Framework.getService(PowerService.class);
            if ( powerService != null )
            {
                // If the device is not in the screensaver yet, schedule the task to start
                if ( powerService.getPowerManagementState() == PowerService.PowerManagementState.ACTIVE )
                {
                    // The first fetch runs at once on the timer thread. Until it completes,
                    // nextUpdateTime stays 0.
                    priceUpdateTask.schedule(0);
                }
            }
        }
        else
        {
            if ( Log.isDebugEnabled() )
            {
                LOG.debug("A task to keep the given price already exists. "+asin);
            }
        }

        // Get the price info and send it on an update if a listener was provided.
        ContentPriceInfo priceInfo = getPriceInfo(asin);
        // A stored price is delivered on the caller's thread while this object's lock is held. It
        // may already be invalid, so callers check isValid().
        if ( (priceInfo != null) && (listener != null) )
        {
            if ( Log.isDebugEnabled() )
            {
                LOG.debug("Price info already exists! Calling back immediately. "+asin);
            }

            listener.onPriceReady(priceInfo);
        }
    }

    public void addPriceListener(String asin, ContentPriceServiceListener listener) { trackPrice(asin, listener); }

    public void requestPrice(String asin, ContentPriceServiceListener listener) { trackPrice(asin, listener); }


    /**
     * Returns the current ContentPriceInfo for the given ASIN, or null if a price hasn't been
     * fetched yet.
     *
     * @return The ContentPriceInfo or null.  Callers should verify that the info is still valid
     * by calling isValid().
     */
    public synchronized ContentPriceInfo getPriceInfo(String asin)
    {
        return (ContentPriceInfo)priceInfos.get(asin);
    }


    /**
     * Stop all price refresher tasks.
     */
    public synchronized void clear()
    {
        // Once the map is empty, the next screensaver exit reschedules nothing. priceInfos is
        // kept, so getPriceInfo still returns the last prices.
        priceTasks.clear();

        // De-register all registered listeners
        ContentPriceService priceService = Framework.getService(ContentPriceService.class);
        if ( priceService != null )
        {
            for ( Iterator it = listeners.iterator(); it.hasNext(); )
            {
                ContentPriceServiceListener l = (ContentPriceServiceListener)it.next();
                priceService.removeListener(l);
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping.
                it.remove();
            }
        }
        else
        {
            LOG.warning("ContentPriceService null when trying to de-register listeners.");

            // Still clear the listeners collection
            listeners.clear();
        }
    }


    /**
     * Acts on a device power management state change.  If the device enters the screen saver,
     * all price update tasks are cancelled.  If the device leaves the screen saver, all update
     * tasks will be scheduled to run either immediately (if they should have run while in the
     * screensaver) or for some time in the future (based on how much time remains until
     * the next update should have occurred).
     *
     * @see com.amazon.kindle.device.PowerManagementStateListener#onPowerManagementStateChange(com.amazon.kindle.device.PowerManagementStateEvent)
     */
    public synchronized void onPowerManagementStateChange(PowerManagementStateEvent evt)
    {
        if ( evt.getState() == "goingToScreenSaver" )
        {
            // If device is going to screensaver, kill all the tasks.
            timer.cancel();
            // Cancelling a Timer discards all its pending TimerTasks. Each task keeps its
            // nextUpdateTime so it can be rescheduled on wake.
            timer = null;
        }
        else if ( evt.getState() == "outOfScreenSaver" )
        {
            // If device is leaving screensaver, start new tasks.
            timer = new Timer(true);

            for ( Iterator it = priceTasks.keySet().iterator(); it.hasNext(); )
            {
                PriceUpdateTask task = (PriceUpdateTask)priceTasks.get(it.next());

                // Time left until the planned update, floored at 0. For example, if an update was
                // due 2 minutes ago the delay is 0. If 3 minutes remain the delay is 180000. A
                // task that never fetched has nextUpdateTime 0, so it runs at once.
                task.schedule( Math.max(task.getNextUpdateTime() - System.currentTimeMillis(), 0) );
            }
        }
    }


    /**
     * Task for updating prices asynchronously on a timer.
     */
    private class PriceUpdateTask
    {
        private static final long DEFAULT_DELAY_MS = 1000 * 60 * 5;    // 5min, price update delay if price is invalid.
        private static final long MIN_DELAY_MS     = 1000 * 60;        // 1min, min price update interval.
        private static final long EXPIRY_BUFFER_MS = 1000 * 60;        // 1min, uses cached price up to this many ms before expiration.

        private final String asin;
        /**
         * Stays 0 until the first fetch finishes.
         */
        private       long   nextUpdateTime;  // System time in ms when another update should run.


        /**
         * Constructs a PriceUpdateTask for the given asin.  The task is not scheduled and will
         * not run until schedule is called.
         *
         * @param asin The ASIN to fetch a price for.
         */
        public PriceUpdateTask(String asin)
        {
            super();

            this.asin           = asin;
            this.nextUpdateTime = 0;
        }


        /**
         * Fetch the price from the ContentPriceService.  If a ContentPriceInfo is available,
         * the next call to run() will occur based on when the price expires, less an allowed
         * buffer period.  If no ContentPriceInfo is available, the next call to run() will occur
         * after the DEFAULT_DELAY_MS.
         */
        public void run()
        {
            // An exception escaping a TimerTask would end the Timer's thread, and with it the
            // schedule for every ASIN. Catching here confines a failure to this run.
            try
            {
                fetchPrice();
            }
            catch (Exception e)
            {
                // The ASIN is logged only at debug level.
                LOG.error("Exception in UpdatePriceTask for asin", e);

                if ( Log.isDebugEnabled() )
                {
                    LOG.debug("Exception in UpdatePriceTask for asin"+asin, e);
                }
            }
        }


        private void fetchPrice()
        {
            if ( Log.isDebugEnabled() )
            {
                LOG.debug("Updating price for "+asin+".");
            }

            // Get the price!
            ContentPriceInfo priceInfo = null;
            ContentPriceService priceService = Framework.getService(ContentPriceService.class);
            if ( priceService != null )
            {
                // The recommended item is priced as an item offered from the open book.
                priceInfo = priceService.getPriceInfo(readerSdk.getBook(), asin, ContentPriceService.PriceSource.DEFAULT);
            }
            else
            {
                LOG.warning("Could not update price for asin ; ContentPriceService was null.");

                if ( Log.isDebugEnabled() )
                {
                    LOG.debug("Could not update price for asin "+asin+"; ContentPriceService was null.");
                }
            }

            // Allow the new price to override any old price info.  The price info may be stale
            // now, but it may be OK to use it for awhile.
            long curTime = System.currentTimeMillis();
            if ( priceInfo != null )
            {
                if ( Log.isDebugEnabled() )
                {
                    LOG.debug("Got price update for "+asin+".  " +
                            "isValid="+priceInfo.isValid()+" " +
                            "isDisplayable="+priceInfo.isDisplayable()+" " +
                            "isKU="+priceInfo.isKUEligible()+" price="+priceInfo.getPrice());
                }

                // A null result does not erase the older info.
                synchronized (PriceRefresher.this)
                {
                    priceInfos.put(asin, priceInfo);
                }
            }
            else
            {
                if ( Log.isDebugEnabled() )
                {
                    LOG.debug("Failed to get a price for "+asin+".");
                }
            }

            // Determine when the next update should occur.
            long nextDelay;
            // The delay is the refresh time minus now minus the 1 min buffer, then raised to at
            // least MIN_DELAY_MS. For example, a refresh due in 10 min gives 9 min. A refresh due
            // in 90 s or already past gives 1 min. Invalid or missing info retries after 5 min.
            if ( (priceInfo != null) && priceInfo.isValid() )
            {
                // Calculate the delay after which we should check back for new price info, based on
                // a refresh time provided by the ContentPriceService.
                nextDelay = priceInfo.getRefreshTime() - curTime - EXPIRY_BUFFER_MS;
            }
            else
            {
                // If price info is invalid, use our default delay as a retry delay.
                nextDelay = DEFAULT_DELAY_MS;
            }

            // Ensure that the min delay between updates is OBEYED (no faster than that!)
            nextDelay = Math.max(nextDelay, MIN_DELAY_MS);

            // Set the time when the next update will occur.  It is used to re-schedule the
            // task when leaving the screensaver.
            nextUpdateTime = curTime + nextDelay;

            // Each run schedules the next one, so a tracked ASIN has a chain of one-shot
            // TimerTasks rather than a repeating task.
            schedule(nextDelay);
        }


        /**
         * Schedule a run of the task.
         *
         * @param delay The delay in ms from "now" to schedule the task.
         */
        public void schedule(long delay)
        {
            if ( Log.isDebugEnabled() )
            {
                LOG.debug("Scheduled next update for "+asin+" for "+delay+" ms from now.");
            }

            // A fresh TimerTask is needed every time, because a TimerTask can be scheduled only
            // once.
            timer.schedule(new TimerTask()
            {
                public void run()
                {
                    synchronized (PriceRefresher.this)
                    {
                        if ( priceTasks.get(asin) != PriceUpdateTask.this )
                        {
                            return;
                        }
                    }
                    PriceUpdateTask.this.run();
                }
            }, delay);
        }


        /**
         * Gets the time when the next price update should be fetched, ignoring entering
         * and leaving the screensaver.  This time will not change until the next scheduled update
         * to the price fetcher.
         *
         * @return A system time in ms.
         */
        public long getNextUpdateTime()
        {
            return nextUpdateTime;
        }
    }
}
