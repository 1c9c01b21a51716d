/*
 * Mirrors the power daemon's state for the program and relays its events to two listener groups.
 * The constructor reads the daemon's state, asks it to defer suspension if it is already ready to
 * suspend, and registers battLevelChanged so that the cached battery level follows that event.
 * onLipcEvent first lets LipcService log the event and update caches. It then maps each event name
 * to a state code kept in currentState and notifies power-state or battery listeners. The property
 * setters write straight through to the daemon.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.PowerManagement;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.event.NoOpEvent;
import com.amazon.ebook.pl.service.event.BatteryErrorInfo;
import com.amazon.ebook.pl.service.event.BatteryListener;
import com.amazon.ebook.pl.service.event.BatteryStatus;
import com.amazon.ebook.pl.service.event.PowerEvent;
import com.amazon.ebook.pl.service.event.PowerStateListener;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.PerfTimer;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PowerService extends LipcService implements PowerManagement {

    
    // State variables
    private int currentState;     
    /**
     * A synchronized LinkedList; the battery fire methods iterate a snapshot of it, like the one
     * taken for power listeners.
     */
    private List listeners2 = Collections.synchronizedList(new LinkedList());

    // Logger
    private static final Log logger2 = Log.getInstance("PowerService");

    // Event loggers
    private static final LogEvent setDeferSuspendEvent = new LogEvent("SetDeferSuspend", new String[] { "prop", "seconds" });
    private static final LogEvent getPropertyErrorEvent = new LogEvent("GetPropertyError", new String[] { "prop", "err-code" });
    private static final LogEvent unhandledEventEvent = new LogEvent("UnhandledEvent", new String[] { "event" });
    private static final LogEvent eventErrorEvent = new LogEvent("EventError", null);
    
    // Constants
    private static final String powerdServiceName = "com.torvolor.powerd";
    
    private static final String goingToScreenSaverEvent = "goingToScreenSaver";
    private static final String outOfScreenSaverEvent = "outOfScreenSaver";
    private static final String readyToSuspendEvent = "readyToSuspend";
    private static final String notReadyToSuspendEvent = "notReadyToSuspend";
    private static final String suspendingEvent = "suspending";
    private static final String resumingEvent = "resuming";
    private static final String battLevelChangedEvent = "battLevelChanged";
    private static final String chargingEvent = "charging";
    private static final String notChargingEvent = "notCharging";
    private static final String userShutdownEvent = "userShutdown";
    private static final String battLevelCritEvent = "battLevelCrit";
    private static final String battErrorEvent = "battError";
    private static final String throttleActivityEvent = "throttleActivity";
    private static final String battTempOutOfRangeEvent = "battTempOutOfRange";
    private static final String outOfShutdownEvent = "outOfShutdown";
    
    
    /**
     * Property names on the power daemon, read or written through LipcService.
     */
    private static final String deferSuspendProp = "deferSuspend";
    private static final String isChargingProp = "isCharging";
    private static final String battLevelProp = "battLevel";
    private static final String touchScreenSaverTimeoutProp = "touchScreenSaverTimeout";
    private static final String stateProp = "state";
    private static final String abortSuspendProp = "abortSuspend";
    private static final String preventScreenSaverProp = "preventScreenSaver";
    private static final String rtcWakeupProp = "rtcWakeup";
    
    private static final String activeState = "active";
    
    /**
     * Seconds to defer suspension when construction finds the daemon in readyToSuspend.
     */
    private static final int deferSuspendDelay = 60;
    /**
     * readyToSuspend events whose first argument is below this get code 10 instead of 4, and no
     * listener delay is applied.
     */
    private static final int minDeferLevel = 10;

    public PowerService() throws ServiceException {
        super(powerdServiceName);

        // The state property is not cached here, so this reads the daemon's current value; a
        // ServiceException aborts construction.
        String holdoff = getStringProperty(stateProp);

        // "active" in any letter case gives state 0; any other value, null included, gives 2, and
        // readyToSuspend also asks the daemon to defer suspension by 60 seconds.
        if (activeState.equalsIgnoreCase(holdoff)) {
            currentState = 0;
        } else {
            if (readyToSuspendEvent.equalsIgnoreCase(holdoff)) {
                setProperty(deferSuspendProp, deferSuspendDelay);
            }
            currentState = 2;
        }

        // This makes battLevel a cached property: the first read fetches it, and each
        // battLevelChanged event then replaces it with the event's first argument.
        registerPropChangeEvent(battLevelChangedEvent, battLevelProp);
    }

    // PowerManagement methods
    public void addPowerStateListener(PowerStateListener listener) {
        // Power-state listeners live in LipcService's list and battery listeners in listeners2;
        // each group is notified by its own fire methods.
        addListener(listener);
    }

    public void addBatteryListener(BatteryListener listener) {
        listeners2.add(listener);
    }

    public void removePowerStateListener(PowerStateListener listener) {
        removeListener(listener);
    }

    public void removeBatteryListener(BatteryListener listener) {
        listeners2.remove(listener);
    }
    
    public int getBatteryLevel() {
        // Answered from the cache once fetched or once battLevelChanged has stored a Number.
        return getIntProperty(battLevelProp);
    }

    public int getState() {
        // Returns the last code set by the constructor or onLipcEvent without asking the daemon.
        return currentState;
    }

    public boolean isCharging() {
        // Until a charging or notCharging event stores a local 1 or 0, each call asks the daemon;
        // after that the local value answers.
        return getIntProperty(isChargingProp) != 0;
    }

    public void resetScreenSaverTimer() {
        setProperty(touchScreenSaverTimeoutProp, 1);
    }

    public void setScreenSaverPrevented(boolean arg) {
        // true writes 1 and false writes 0.
        if (arg)
            setProperty(preventScreenSaverProp, 1);
        else 
            setProperty(preventScreenSaverProp, 0);
    }

    public void setDeferSuspend(int seconds) {
        setProperty(deferSuspendProp, seconds);
    }

    public void abortSuspend() {
        setProperty(abortSuspendProp, 1);
    }

    public void setRtcWakeup(int time) {
        setProperty(rtcWakeupProp, time);
    }

    // LipcEventListener method
    public void onLipcEvent(String service, String event, List args, boolean isActiveFlag) {
        // The superclass always gets isActiveFlag true, so every power event is logged at info
        // level whatever the caller passed.
        super.onLipcEvent(service, event, args, true);

        int duration = 0;
        boolean success = false;

        // Only the first argument is used: a Number sets duration and success, a String sets
        // success only and leaves duration at 0, and anything else leaves both at their defaults.
        if ((args != null) && (args.size() > 0)) {
            Object arg = args.get(0);
            if (arg instanceof Number) {
                duration = ((Number) arg).intValue();
                success = true;
            } else if (arg instanceof String) {
                success = true;
            }
        }

        // Times the handling of this one event; it is stopped after the dispatch below.
        PerfTimer eventLog = new PerfTimer("HandlePowerEvent", logger2);

        if (goingToScreenSaverEvent.equals(event)) {
            // State codes follow the event: 2 for goingToScreenSaver, notReadyToSuspend, resuming
            // and outOfShutdown, 0 for outOfScreenSaver, 3 for readyToSuspend, 4 for suspending
            // and userShutdown.
            currentState = 2;
            firePowerStateChange(new PowerEvent(2, 
                currentState, duration));
        } else if (outOfScreenSaverEvent.equals(event)) {
            currentState = 0;
            firePowerStateChange(new PowerEvent(3, 
                currentState, duration));
        } else if (readyToSuspendEvent.equals(event)) {
            currentState = 3;
            // With a duration of at least 10 the listeners get code 4, and the largest positive
            // delay any of them returns is written to deferSuspend. For example duration 30 with
            // listeners returning 5 and 20 defers by 20 seconds.
            if (duration >= minDeferLevel) {
                int delay = firePowerStateChange(
                    new PowerEvent(4, 
                        currentState,  duration));
                if (delay > 0) {
                    try {
                        setProperty(deferSuspendProp, delay);
                    } catch (ServiceException e) {
                        // A failed write is logged and handling goes on.
                        logger2.error(setDeferSuspendEvent, 
                            new String[] { deferSuspendProp, String.valueOf(delay) }, 
                            "Error setting Lipc property", e);
                    }
                }
            } else {
                firePowerStateChange(new PowerEvent(10, 
                    currentState, duration));
            }
        } else if (notReadyToSuspendEvent.equals(event)) {
            currentState = 2;
            firePowerStateChange(new PowerEvent(5, 
                currentState, duration));
        } else if (suspendingEvent.equals(event)) {
            // suspending always reports duration 0, whatever the argument was.
            currentState = 4;
            firePowerStateChange(new PowerEvent(6, 
                currentState, 0));
        } else if (resumingEvent.equals(event)) {
            currentState = 2;
            firePowerStateChange(new PowerEvent(7, 
                currentState, duration));
        } else if (battLevelChangedEvent.equals(event)) {
            // If the level read fails, -1 and not-charging are reported; if only the charging read
            // fails, the level already read is kept.
            boolean charging = false;
            int level = -1;

            try {
                // The superclass has already cached this event's first argument as battLevel, so a
                // Number argument is returned directly; a String argument makes this query the
                // daemon and cache the fetched number instead.
                level = getIntProperty(battLevelProp);
                charging = getIntProperty(isChargingProp) != 0;
            } catch (ServiceException e) {
                logger2.error(getPropertyErrorEvent, 
                    new String[]{battLevelProp, String.valueOf(e.getErrorCode())}, 
                    "Error getting Lipc property", e);
            }

            fireBatteryStateChange(new BatteryStatus(level, charging));
        } else if (chargingEvent.equals(event)) {
            // The local 1 makes later isCharging calls answer true without asking the daemon.
            setLocalProperty(isChargingProp, 1);
            int level = -1;
            try {
                level = getIntProperty(battLevelProp);
            } catch (ServiceException e) {
                logger2.error(getPropertyErrorEvent, 
                    new String[]{battLevelProp, String.valueOf(e.getErrorCode())}, 
                    "Error getting Lipc property", e);            
            }
            fireBatteryStateChange(new BatteryStatus(level, true));
        } else if (notChargingEvent.equals(event)) {
            setLocalProperty(isChargingProp, 0);
            int level = -1;
            try {
                level = getIntProperty(battLevelProp);
            } catch (ServiceException e) {
                logger2.error(getPropertyErrorEvent, 
                    new String[]{battLevelProp, String.valueOf(e.getErrorCode())}, 
                    "Error getting Lipc property", e);            
            }
            fireBatteryStateChange(new BatteryStatus(level, false));
        } else if (battLevelCritEvent.equals(event)) {
            fireBatteryCritical(new NoOpEvent());
        } else if (battErrorEvent.equals(event)) {
            // The error code is duration when the first argument was a Number or a String (0 for a
            // String), and -1 otherwise.
            fireBatteryError(new BatteryErrorInfo(success ? duration : -1));
        } else if (battTempOutOfRangeEvent.equals(event)) {
            // Fixed negative codes set these reports apart from battError: -2 for temperature, -3
            // for throttling.
            fireBatteryError(new BatteryErrorInfo(
                -2));
        } else if (throttleActivityEvent.equals(event)) {
            fireBatteryError(new BatteryErrorInfo(
                -3));
        } else if (userShutdownEvent.equals(event)) {
            // userShutdown always reports state 4 with duration 1, whatever its arguments were.
            currentState = 4;
            firePowerStateChange(new PowerEvent(8, 
                currentState, 1));
        } else if (outOfShutdownEvent.equals(event)) {
            currentState = 2;
            firePowerStateChange(new PowerEvent(9, 
                currentState, duration));
        } else {
            // Unknown event names are only logged; currentState stays as it was and no listener is
            // called.
            logger2.logWarning(unhandledEventEvent, 
                new String[] { event }, "", null);
        }

        eventLog.stop("event processed");
    }


    /**
     * Calls each power-state listener on a copy taken by getListenerIterator, so listeners may add
     * or remove themselves during dispatch. It returns the largest value any listener returned,
     * never below 0. A listener that throws is logged and the rest still run.
     */
    int firePowerStateChange(PowerEvent event) {
        int delay = 0;
        for (Iterator it = getListenerIterator(); it.hasNext(); ) {
            try {
                PowerStateListener l = (PowerStateListener) it.next();
                delay = Math.max(delay, 
                    l.onPowerStateChange(event));
            } catch (Throwable t) {
                logger2.error(eventErrorEvent, 
                    null, "Error in event callback", t);
            }
        }

        return delay;
    }

    void fireBatteryCritical(NoOpEvent event) {
        // Copying the synchronized list gives a snapshot, so the list may change during
        // notification; a throwing listener does not stop the others.
        Iterator it = new LinkedList(listeners2).iterator();

        while (it.hasNext()) {
            try {
                BatteryListener l = (BatteryListener) it.next();
                l.onBatteryCritical();
            } catch (Throwable t) {
                logger2.error(eventErrorEvent, 
                    null, "Error in event callback", t);
            }
        }
    }

    void fireBatteryError(BatteryErrorInfo event) 
    {
        // Uses the same snapshot and per-listener error handling as fireBatteryCritical.
        Iterator it = new LinkedList(listeners2).iterator();

        while (it.hasNext()) {
            try {
                BatteryListener l = (BatteryListener) it.next();
                l.onBatteryError(event);
            } catch (Throwable t) {
                logger2.error(eventErrorEvent, 
                    null, "Error in event callback", t);
            }
        }
    }

    void fireBatteryStateChange(BatteryStatus event) 
    {
        // The snapshot is taken once per event, so a listener added during this loop is first
        // called on the next battery change.
        Iterator it = new LinkedList(listeners2).iterator();
        while (it.hasNext()) {
            try {
                BatteryListener l = (BatteryListener) it.next();
                l.onBatteryStateChange(event);
            } catch (Throwable t) {
                logger2.error(eventErrorEvent, 
                    null, "Error in event callback", t);
            }
        }
    }

}
