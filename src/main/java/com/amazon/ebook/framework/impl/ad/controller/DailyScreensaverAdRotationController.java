package com.amazon.ebook.framework.impl.ad.controller;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.ad.controller.AdRotationController;
import com.amazon.ebook.framework.impl.ad.config.RotationConfigParser;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.pl.service.event.PowerStateListener;
import com.amazon.ebook.pl.service.event.PowerEvent;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.unicode.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * DailyScreensaverAdRotationController rotates screensaver ads at a daily
 * set of rotation times, given in milliseconds since midnight UTC.
 * <p>
 * On some power state changes it computes the next rotation time and sets
 * a device wakeup timer for it.  On others it triggers a rotation if the
 * current time lies within the rotation window of the next rotation time
 * and no rotation has occurred for that time yet.  Network startup todo
 * requests are filtered while a rotation is due or has just occurred.
 * <p>
 * At construction, the controller uses a single default rotation time of
 * 8am UTC.
 */
public class DailyScreensaverAdRotationController implements
        AdRotationController, PowerStateListener {
    
    private static final Logger LOG = Logger.getInstance("DailyScreensaverAdRotationController");
    private static final LogEvent LOG_INVALID_WAKEUP_TIMER = new LogEvent("InvalidWakeupTimer", new String[] {"timer"});
    private static final LogEvent LOG_FILTER_TODO = new LogEvent("FilterTodoRequest", new String[] { "TodoReason" });
    private static final LogEvent LOG_POST_FAILURE = new LogEvent("PostAdRotationMessageFailure", null);
    private static final LogEvent LOG_INVALID_NEXT_ROTATION = new LogEvent("InvalidNextRotationTimeSet", null);
    private static final LogEvent LOG_INVALID_WAKEUP_VALUE = new LogEvent("InvalidWakeupValue", null);
    
    private static final long NO_TIME = -1;
    private static final int NO_WAKEUP = -1;
    
    // Time-of-day format for rotation times, in UTC
    private static final DateFormat TIME_FORMAT = new SimpleDateFormat(
            RotationConfigParser.TIME_PATTERN, Locale.US);

    public static final long ONE_HOUR_MILLIS = 1000 * 60 * 60;
    public static final long ONE_DAY_MILLIS = ONE_HOUR_MILLIS * 24;
    public static final String AD_ROTATE_TIME_KEY = "ad.rotate.time";
    private static final long DEFAULT_WINDOW_MILLIS = 30 * 1000;  // + or - 30 sec
    public static final long EIGHT_HOURS_MILLIS = 8 * ONE_HOUR_MILLIS;
    public static final int HOURS_PER_DAY = 24;

    /**
     * Set of default rotation times, which will be set if rotation times are
     * not explicitly provided via calling registerRotationTimes.
     */
    private static TreeSet DEFAULT_ROTATION_TIMES = new TreeSet();
    
    // Milliseconds per second
    private static final long ONE_SECOND_MILLIS = 1000;
    
    // Contains an instance of BookletEnvironment
    private BookletEnvironment booklet;
    
    // Window, in milliseconds, around a rotation time in which rotation may occur
    private volatile long rotationWindow;
    
    // Set while rotation is active; cleared when rotation is paused
    private volatile boolean paused = false;
    
    // Time the last ad rotation request was sent
    private volatile long lastRotationTime;
    
    // Indicates the last time we checked if we should rotate
    private volatile long lastCheckTime;
    
    // Indicates what rotation times will be checked against
    private TreeSet rotationTimes;
    
    // Next rotation time, or NO_TIME if not yet computed
    private long nextRotationTime = NO_TIME;
    
    static {
        TIME_FORMAT.setTimeZone(TimeZone
                .getTimeZone(RotationConfigParser.UTC_ZONE_ID));
        TIME_FORMAT.setLenient(false);

        DEFAULT_ROTATION_TIMES = new TreeSet();
        // The loop body runs once, at i = 8 hours, because the next step exceeds ONE_DAY_MILLIS;
        // the set holds just 28800000.
        for (long i = EIGHT_HOURS_MILLIS; i <= ONE_DAY_MILLIS; i += ONE_DAY_MILLIS) {
            DEFAULT_ROTATION_TIMES.add(new Long(i));
        }
    }

    public DailyScreensaverAdRotationController(BookletEnvironment booklet) {
        this.booklet = booklet;
        lastRotationTime = 0L;
        lastCheckTime = 0L;
        rotationWindow = DEFAULT_WINDOW_MILLIS;
        // A copy is taken so that later changes to this instance never touch the shared static
        // default set.
        rotationTimes = new TreeSet(DEFAULT_ROTATION_TIMES);
    }
    
    /**
     * Registers a set of rotation times and a window of time in seconds 
     * around each rotation time within which a rotation may be triggered.
     * <p>
     * The {@link Long} values in the <code>rotationTimes</code>
     * <code>Set</code> are the times of day, in milliseconds since midnight
     * UTC, at which a rotation should be initiated.  For example, if two
     * rotations per day are desired, one at 8am and one at 8pm, the set
     * holds the following values, each repeating every
     * {@link #ONE_DAY_MILLIS} milliseconds:
     * <pre>
     *   1) 0800: 28800000 = 8 hours + 0 minutes + 0 seconds + 0 milliseconds
     *   2) 2000: 72000000 = 20 hours + 0 minutes + 0 seconds + 0 milliseconds 
     * </pre>
     * If the set is null or empty the default rotation times are used; if
     * the window is null or not positive the default window is used.
     * 
     * @param rotationTimes the set of times, in milliseconds, as of midnight, 
     * when an ad rotation should be triggered
     * @param rotationWindow the number of seconds before or after a rotation
     * time within which a rotation may be triggered
     * 
     * @see #ONE_HOUR_MILLIS
     * @see #ONE_DAY_MILLIS
     */
    public void registerRotationTimes(Set rotationTimes, Long rotationWindow) {
        
        // if the specified set of rotationTimes is null or empty then use the default
        if (rotationTimes == null || rotationTimes.size() == 0) {
            LOG.info(
                    "registerRotationTimes: No rotation times specified, "
                            + "using default times");

            this.rotationTimes = new TreeSet(DEFAULT_ROTATION_TIMES);

        } else {
            // Copying into a TreeSet sorts the times, which computeNextRotationTime needs to find
            // the earliest upcoming one.
            this.rotationTimes = new TreeSet(rotationTimes);
        }
        
        // If a window was specified, use it.  If not, use the default window.
        if (rotationWindow == null || rotationWindow.longValue() <= 0) {
            this.rotationWindow = DEFAULT_WINDOW_MILLIS;
        } else {
            // The window arrives in seconds and is kept in milliseconds, e.g. 30 becomes 30000;
            // non-positive values fall back to the 30000 default.
            this.rotationWindow = rotationWindow.longValue() * 1000;
        }
    }

    /**
     * {@inheritDoc}
     */
    public int getPriority() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    public synchronized void resume() {
        // The flag is true while active, so resume sets it and pause clears it; every "!paused"
        // check below means rotation is suspended.
        this.paused = true;
    }
    
    /**
     * {@inheritDoc}
     */
    public synchronized void pause() {
        this.paused = false;
    }
    
    /**
     * {@inheritDoc}
     */
    public synchronized void triggerRotation() {
        
        // Nothing is sent while suspended, and lastRotationTime stays unchanged.
        if (!paused) {
            return;
        }
        
        boolean urgent = false;
        Object properties = null;
        
        BookletEvent event = booklet.getBookletServices().createEvent(
                152, 
                properties, urgent);
        
        try {
            booklet.getBookletServices().postEvent(event);
        } catch (BookletException e) {
            LOG.error(LOG_POST_FAILURE, e.toString());
            return;
        }
        
        // Recorded only after a successful post, so a failed post leaves the rotation still due.
        setLastRotationTime(System.currentTimeMillis());
    }
    
    /**
     * Handles power management state changes which can cause a rotation.
     * {@inheritDoc}
     */
    public int onPowerStateChange(PowerEvent powerEvent) {   

        switch(powerEvent.getEvent()) {
        
        case 4:
        case 10:
            
            if (!paused) {

                if (Logger.isDebugEnabled()) {
                    LOG.debug(
                            "DailyScreensaverAdRotation is paused. "
                                    + "Not setting device wakeup.");
                }
                break;
            }
            
            // Calculate the next rotation time and trip a wake up timer
            // if a wakeup is needed to wake the device the next rotation 
            long nextRotationTime = computeNextRotationTime();
            int wakeupDelaysec = computeWakeupDelay(nextRotationTime);
            scheduleWakeup(wakeupDelaysec);  // start the countdown
            // The computed time is cached here for isRotationDue; it is NO_TIME whenever device
            // time is unreliable.
            this.nextRotationTime = nextRotationTime;
            break;
            
        case 7:

            if (!paused) {

                if (Logger.isDebugEnabled()) {
                    LOG.debug(
                        "DailyScreensaverAdRotation is paused. "
                                + "Skipping potential rotation.");
                }
                
                break;
            }
            
            long currentTime = System.currentTimeMillis();
            if (isRotationDue(currentTime)) {
                // triggerRotation rechecks the paused flag under the lock.
                triggerRotation();
            }
            break;
        default:
            // No action
            
        }
        
        return 0;
    }

    /**
     * Computes the next rotation time and returns this time as a unix timestamp
     * <p>
     * If {@link TimeUtils#isTimeUnreliable()} returns true, no rotation time
     * can be computed and {@link #NO_TIME} is returned.
     * 
     * @return the next rotation time
     */
    long computeNextRotationTime() {
        
        if (TimeUtils.isTimeUnreliable()) {    
           return NO_TIME;
        }
        
        // First, calculate what the next rotation time should be
        Iterator iter = rotationTimes.iterator();
        // Assumes a non-empty set, which registerRotationTimes and the constructor guarantee by
        // falling back to the defaults.
        long rotationTimemillis = ((Long) iter.next()).longValue();
        
        long currentTime = System.currentTimeMillis();
        // The epoch began at midnight UTC, so the remainder is milliseconds since UTC midnight; at
        // 09:00 UTC it is 32400000.
        long timeSinceMidnightMillis = currentTime % ONE_DAY_MILLIS;

        // Check against the rotation times to find the next one that we 
        // should rotate (on wakeup), skipping any missed rotation times;
        // past the last one, wrap around to the first one of the next day
        while (timeSinceMidnightMillis > rotationTimemillis) {
            if (iter.hasNext()) {
                rotationTimemillis = ((Long) iter.next()).longValue();
            } else {
                long firstRotationTime 
                    = ((Long) rotationTimes.iterator().next()).longValue();
                // Past the last time, the result is the first time tomorrow: at 21:00 with times
                // {8h}, now + (8h - 21h) + 24h = now + 11h.
                currentTime = currentTime 
                    + (firstRotationTime - timeSinceMidnightMillis)
                    + ONE_DAY_MILLIS;
                return currentTime;
            }
        }
        
        currentTime = currentTime + (rotationTimemillis 
                                     - timeSinceMidnightMillis);

        // Return the next rotation time
        return currentTime;
    }
    
    /**
     * Determines whether to filter a todo request.  Only network startup
     * requests are filtered.
     * 
     * {@inheritDoc}
     */
    public boolean shouldFilter(String uniqueKey) {
    	
    	if (!paused) {
    		if (Logger.isDebugEnabled()) {
				LOG.debug(
                        "DailyScreensaverAdRotation is paused. "
                                + "Skipping filter tph check.");
			}
    		return false;
    	}
    	
        boolean filterTodoRequest = false;
        
        // Only the "NetworkStartup" key is ever filtered.
        if ("NetworkStartup".equals(uniqueKey)) {
            filterTodoRequest = tryAcquireRotation();
            if (Logger.isDebugEnabled() && filterTodoRequest) {
                String[] message = new String[] { uniqueKey };
                LOG.debugEvent(LOG_FILTER_TODO, message,
                        "Filtering todo request");
            }
        }
        return filterTodoRequest;
    }

    /**
     * Returns true if no check was made within the rotation window and
     * either a rotation occurred within the rotation window or a rotation
     * is due.  Records the time of the check when returning true.
     *  
     * @return true if the request should be filtered
     */
    synchronized boolean tryAcquireRotation() {
        long currentTime = System.currentTimeMillis();
        
        // At most one filter decision per window: a second request within rotationWindow of the
        // last accepted check passes through.
        if (currentTime < lastCheckTime + rotationWindow) {
            return false;
        }
        else {
            // check whether a rotation has already occurred within the window
            boolean alreadyRotatedForTimeWindow 
                = currentTime < lastRotationTime + rotationWindow;
            
            // A request is filtered either right after a rotation or while a rotation is due, so
            // startup work does not coincide with it.
            if (!alreadyRotatedForTimeWindow && !isRotationDue(currentTime)) {
                return false;
            }
            this.lastCheckTime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * Determines whether to rotate based on whether the current time 
     * falls within the time window of the next rotation time AND whether 
     * no rotation has occurred since the start of that window.
     * 
     * @param currentTime The current time, in milliseconds
     * @return <code>true</code> if it is time to rotate
     */
    boolean isRotationDue(long currentTime) {
    	
        // First, calculate what the next rotation time should be
        // to know whether we are inside the window
        if (nextRotationTime == NO_TIME) {
            // Computed lazily once; the cache is not cleared here, so after the rotation time
            // passes it stays stale until the next wakeup power event recomputes it.
            nextRotationTime = computeNextRotationTime();
        }
        
        //Calculate if we are inside the window
        boolean withinWindow = 
            (nextRotationTime - rotationWindow <= currentTime
            && currentTime <= nextRotationTime + rotationWindow); 
        
        // check that we have rotated within the current window
        boolean alreadyRotatedForTimeWindow 
            = (nextRotationTime - rotationWindow <= lastRotationTime
               && lastRotationTime <= currentTime);

        if (Logger.isDebugEnabled()) {
            LOG.debug("Not rotating-" + 
                    " Within Window: " + withinWindow +
                    " AlreadyRotated: " + alreadyRotatedForTimeWindow);
        }
        
        return (alreadyRotatedForTimeWindow) ? false : withinWindow;
    }
    
    /**
     * Calculate the number of seconds from the current time until the 
     * nextRotationTime.
     * 
     * @param nextRotationTime the next time ad rotation will occur.
     * 
     * @return the number of seconds from now until nextRotationTime, or
     * NO_WAKEUP if there is no such positive delay that fits in an int.
     */
    int computeWakeupDelay(long nextRotationTime) {
     
        if (nextRotationTime == NO_TIME) {
            return NO_WAKEUP;
        }
        
        long currentTime = System.currentTimeMillis();
        long delay = nextRotationTime - currentTime;
        
        // A time already reached or passed gets no timer; scheduleWakeup then only logs a warning.
        if (delay <= 0) {
            return NO_WAKEUP;
        }
        
        int secDelay;
        // Integer division drops the fraction, so 1500 ms becomes 1 second; under 1000 ms becomes
        // 0, which scheduleWakeup rejects.
        long secDelayM = delay / 1000L;
        
        // Guards the narrowing cast below, which would otherwise wrap to a negative value.
        if (secDelayM > Integer.MAX_VALUE) {
            LOG.errorEvent(LOG_INVALID_WAKEUP_VALUE, null,
                    "Wakeup value is too large");
            return NO_WAKEUP;
        } else {
            secDelay = (int) secDelayM;
        }
        
        return secDelay;
    }
 
    /**
     * Sets a device wakeup timer through the power service.
     * 
     * @param wakeupSec
     *            The number of seconds to wait
     */
    void scheduleWakeup(int wakeupSec) {
        if (wakeupSec > 0) {
            booklet.getPluginRegistry().getPowerService()
                    .setWakeupTimer(wakeupSec);
        } else {
            String[] message = new String[] { new Integer(wakeupSec).toString() };
            LOG.warnEvent(LOG_INVALID_WAKEUP_TIMER, message, "Invalid wakeup timer value");
        }
    }
    
    /**
     * Returns the last time a rotation request was successfully sent,
     * else 0 if no rotation request was ever sent.
     * @return the last rotation time
     */
    long getLastRotationTime() {
        return lastRotationTime;
    }
    
    /**
     * Sets the last time a rotation request was successfully sent.
     * 
     * @param time the time value
     */
    void setLastRotationTime(long time) {
    	this.lastRotationTime = time;
    }
    
    /**
     * Returns the last time a rotation time check was made, else 0 if
     * no check was ever made.
     * @return the last check time
     */
    long getLastCheckTime() {
        return lastCheckTime;
    }
    
    /**
     * Sets the last time a rotation time check was made.
     * @param time the time value
     */
    void setLastCheckTime(long time) {
    	this.lastCheckTime = time;
    }
    
    /**
     * Returns the window of time before or after a
     * scheduled rotation time which can be considered a time to trigger an 
     * ad rotation.
     * 
     * @return the current rotation window, in milliseconds
     */
    long getRotationWindow() {
        return rotationWindow;
    }
}
