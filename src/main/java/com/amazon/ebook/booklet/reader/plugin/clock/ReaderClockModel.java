package com.amazon.ebook.booklet.reader.plugin.clock;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Model class that generates live time feeds and publishes them to it's
 * registered listeners.
 */
public class ReaderClockModel
{
    private static final Log LOG = Log.tm( "ReaderClockModel" );

    // List of current listeners or views
    private List<TimeUpdateHandler> timeUpdateHandlers;

    // Used to schedule the timer task to get the clock time feeds.
    private final Timer timer;

    // Used to hold the scheduled task to get and publish clock time feeds.
    private ClockTickTask clockTask;

    // Seconds Per minute
    private static final int SECONDS_PER_MINUTE = 60;

    // Holds the current calendar lastly refreshed time
    private Calendar currentTime;
    // Holds the current clock string that represents the current Time.
    String currentTimeText;

    /**
     * new Timer() starts a non-daemon thread that lives as long as the model. stopClock() cancels
     * only the task, not this timer.
     */
    public ReaderClockModel()
    {
        this.timer = new Timer();
        // Initial capacity 1 fits the single listener the controller adds.
        timeUpdateHandlers = new ArrayList<TimeUpdateHandler>( 1 );
    }

    /**
     * Method called to get the current reader clock time.
     * 
     * @return The current reader clock time.
     */
    public String getClockTime()
    {
        return currentTimeText;
    }

    /**
     * Method to refresh the model's current time
     * 
     * @param publishUpdate
     *            A boolean indicating whether the new time has to be published
     *            to the clockmodel's listeners. true = publish, false = don't
     *            publish.
     */
    private void refreshTime( boolean publishUpdate )
    {
        // Store the current time
        currentTime = Calendar.getInstance();
        // Format the time string from current time
        currentTimeText = MessageFormat.format( "{0,time,short}", new Object[] { currentTime.getTime() } );
        if ( Log.baL() ) {
            LOG.debug( "CurrentClockTime set as" + currentTimeText );
        }
        if ( publishUpdate )
            // Notify all the listeners about this update (Clock Ui mostly)
            notifyListeners();
    }

    /**
     * Method to start the clock and publish regular time updates.
     * 
     * @param publishUpdate
     *            A boolean indicating whether the new time has to be published
     *            to the clockmodel's listeners. true = publish, false = don't
     *            publish.
     */
    public synchronized void startClock( boolean publishUpdate )
    {
        // Cancelling any earlier task first keeps at most one tick task scheduled, so a restart
        // never doubles the updates. The first tick lands at the next full minute: at 10:15:42 the
        // delay is (60 - 42) * 1000 = 18000 ms, then every 60000 ms. At second 0 the delay is a
        // full 60000 ms. Milliseconds are ignored, so a tick lands up to a second after the minute
        // turns, never before.
        if ( clockTask != null ) {
            // Remove the last running ClockTick task, if any.
            clockTask.cancel();
            clockTask = null;
        }
        // Refresh the model's current time (and publish)
        refreshTime( publishUpdate );
        // Create a new clock tick task.
        clockTask = new ClockTickTask();
        // Calculate delay to schedule the next refresh
        // Tick every minute, starting at the beginning of the next minute
        int delay = ( SECONDS_PER_MINUTE - currentTime.get( Calendar.SECOND ) ) * 1000;
        // Schedule the clock task
        timer.scheduleAtFixedRate( clockTask, delay, SECONDS_PER_MINUTE * 1000 );
        if ( Log.baL() ) {
            LOG.debug( "Scheduling clock timer task with delay =" + delay + "with period =" + SECONDS_PER_MINUTE *
                    1000 );
        }
    }

    /**
     * Method to stop the publishing from the current clock.
     */
    public synchronized void stopClock()
    {
        // Does nothing when no task is scheduled. The Timer thread itself keeps running.
        if ( clockTask != null ) {
            // Remove the last running ClockTick task, if any.
            clockTask.cancel();
            clockTask = null;
            if ( Log.baL() ) {
                LOG.debug( "Removing clock timer task" );
            }
        }
    }

    /**
     * Method to register a view or a listener that the model can notify when the
     * clock time changes.
     * 
     * @param listener
     *            TimeUpdateHandler Instance
     */
    public void addListener( TimeUpdateHandler listener )
    {
        // Duplicates are not checked, so a listener added twice is notified twice.
        timeUpdateHandlers.add( listener );
    }

    /**
     * Remove a listener from receiving callbacks from the ReaderClock model
     * 
     * @param listener
     *            TimeUpdateHandler Instance
     */
    public void removeListener( TimeUpdateHandler listener )
    {
        timeUpdateHandlers.remove( listener );
    }

    /**
     * Method is used notify all the registered listeners about the new update.
     */
    private void notifyListeners()
    {
        if ( Log.baL() ) {
            LOG.debug( "Transmitting time update to listeners" );
        }
        // Listeners run synchronously on the caller's thread, which for ticks is the timer thread.
        // A slow listener therefore delays the timer's later runs.
        for ( TimeUpdateHandler listener : timeUpdateHandlers ) {
            listener.onTimeUpdate();
        }
    }

    /**
     * Inner TimerTask implementation that refreshes the clock time every minute.
     * 
     */
    private class ClockTickTask extends TimerTask
    {

        /*
         * (non-Javadoc)
         * 
         * @see java.lang.Runnable#run()
         */
        public void run()
        {
            // Ticks always publish; only the first refresh in startClock can skip publishing.
            refreshTime( true );
        }
    }
}
