package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.StateObject;

import java.util.PriorityQueue;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The StateManagerCleaner maintains an expiration priority queue for items in the state manager
 * (forcing them to expire after a certain amount of time), as well as a timer that is started
 * whenever items are added to the queue that removes expired items.  Once the queue is empty, the
 * timer is stopped.
 */
public class StateManagerCleaner extends PriorityQueue
{
    /**
     * Instance of a timer used to remove expired items from the queue in the background.
     */
    private Timer timer;

    /**
     * Indicates whether timer is running.
     */
    private boolean timerRunning = false;

    /**
     * The scan delay indicates how often the timer will scan and remove expired items.
     */
    private final long expiryMillis;

    /**
     * Ctor.
     *
     * @param expiryMillis - number of milliseconds to wait before removing item.
     */
    public StateManagerCleaner(long expiryMillis)
    {
        // The same value is both the age an entry must reach and the timer period. For example,
        // with expiryMillis 1000, the timer starts at 0 and an entry is added at 500. The scan at
        // 1000 keeps it (500 > 0), and the scan at 2000 removes it, at an age of 1500.
        this.expiryMillis = expiryMillis;
    }

    /**
     * Retrieve the state manager instance that is being cleaned by this helper.
     *
     * @return StateManagerImpl
     */
    protected StateManagerImpl getStateManager()
    {
        return StateManagerImpl.getInstance();
    }

    /**
     * Removes all expired items and StateObjects that are tracked by this priority queue.
     */
    public synchronized void removeExpiredStates()
    {
        long now = currentTimeMillis();
        // Entries stamped at or before this cutoff count as expired.
        long expiryTime = now - expiryMillis;
        StateManagerImpl stateManager = getStateManager();

        Object peekItem = peek();
        while(peekItem != null)
        {
            //Check if peeked item is expired
            PriorityStateItem metaData = (PriorityStateItem)peekItem;
            // The loop stops at the first head that has not expired, so it depends on the queue
            // ordering the oldest timestamp first.
            if (metaData.getTimestamp() > expiryTime)
            {
                //There are currently no expired items - we're done processing for now.
                break;
            }
            //Remove this item
            metaData = (PriorityStateItem)remove();

            //Remove the associated StateObject
            StateObject stateObject = stateManager.getState(metaData.getKey());
            // The queue entry is dropped either way. The state is removed only if it is still
            // terminal and its terminated time is also past the cutoff, so a key that was re-added
            // or restarted keeps its state.
            if (stateObject != null && DownloadStateMachine.TERMINAL_STATES.contains(stateObject.getState()))
            {
                //It is possible that a client has updated the state object since it was added to
                // the queue. Make sure at least this much time has passed since it was actually
                // updated.
                if (stateObject.getTerminatedTime() <= expiryTime)
                {
                    //This item has expired, remove its state as well.
                    stateManager.removeState(metaData.getKey());
                }
            }

            //Get the next item without removing it.
            peekItem = peek();
        }

        //Stop timer if nothing is left
        if (isEmpty())
        {
            // This cancels the Timer. The next add() creates a new one.
            stopTimer();
        }
    }

    /* (non-Javadoc)
     * @see java.util.PriorityQueue#add(java.lang.Object)
     */
    @Override
    public synchronized boolean add(Object item)
    {
        // Only String keys are queued. Anything else returns false and does not start the timer.
        if (!(item instanceof String))
        {
            return false;
        }

        long now = currentTimeMillis();
        // Each add queues a new timestamped entry, so a key added twice appears twice. Extra
        // entries are harmless because a missing state is skipped.
        boolean added = super.add(new PriorityStateItem((String)item, now));

        //Start timer if necessary
        startTimer();

        return added;
    }

    /**
     * Starts the timer that will scan for expired items if the timer is not already running.
     */
    protected synchronized void startTimer()
    {
        //Start timer if the timer is not already running
        if (!timerRunning)
        {
            timer = new Timer();
            // Delay 0 runs the first scan right away, then every expiryMillis. new Timer() uses a
            // non-daemon thread that lives until cancel().
            timer.schedule(new TimerTask()
                {
                    /*
                     * (non-Javadoc)
                     * @see java.util.TimerTask#run()
                     */
                    @Override
                    public void run()
                    {
                        // The state manager is locked before this queue, the order in which its
                        // updateState takes the two locks when it calls add.
                        synchronized (getStateManager())
                        {
                            removeExpiredStates();
                        }
                    }
                }, 0, expiryMillis);
            // The flag stops repeated adds from creating more timers.
            timerRunning = true;
        }
    }

    /**
     * Stop the timer that is scanning for expired items.
     */
    public synchronized void stopTimer()
    {
        timerRunning = false;
        if (timer != null)
        {
            timer.cancel();
        }
    }

    /* (non-Javadoc)
     * @see java.util.AbstractCollection#clear()
     */
    @Override
    public synchronized void clear()
    {
        super.clear();
        // Only the queue is emptied. State objects already in the state manager stay there.
        stopTimer();
    }

    /**
     * Single simple service method that returns current time in milliseconds.  This separate method
     * is provided here to simplify unit testing.
     *
     * @return - long
     */
    protected long currentTimeMillis()
    {
        // Tests can override this to control the clock used for both stamping and expiry.
        return System.currentTimeMillis();
    }
}
