/*
 * Paces and stops the indexer according to user activity, power, battery and USB events. Indexing
 * code calls throttleIndexing between steps: it calls the indexer's abortIndexing when an abort is
 * requested, deep sleep is on, or the battery is low and not charging, and otherwise waits until
 * idleTimer has run for waitMillis since the last resetWaitTime. When not awake, or when paused
 * outside reduced mode, it sleeps briefly once per ten seconds instead of waiting for idle. A
 * background thread runs garbage collection and finalization periodically, once the same idle
 * condition holds.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.search.sdk.SearchIndexer.AbortIndexing;
import com.amazon.ebook.booklet.search.sdk.ElapsedTimer;
import com.amazon.ebook.util.thread.NamedThread;
import com.amazon.ebook.booklet.search.sdk.Logger;
import com.amazon.ebook.booklet.search.sdk.LogLevel;
import com.amazon.ebook.framework.device.event.BatteryEvent;
import com.amazon.ebook.framework.service.event.PowerEvent;

class IndexingController implements com.amazon.ebook.framework.device.event.UsbListener,
                                    com.amazon.ebook.framework.service.event.PowerEventListener,
                                    com.amazon.ebook.framework.device.event.BatteryListener
{
    /**
     * Static tuning values in milliseconds, except lowBatteryThreshold, which is a battery
     * percentage.
     */
    static long defaultWaitMillis = 5000;
    static long maxWaitMillis = 30000;
    static long watchdogSleepMillis = 100;
    static long watchdogPeriodMillis = 10000;
    static int lowBatteryThreshold = 20;

    /**
     * Starts at maxWaitMillis (30 s) and becomes defaultWaitMillis (5 s) at the first
     * resetWaitTime; shared by every instance and by the collector thread.
     */
    private static long waitMillis = maxWaitMillis;
    private static ElapsedTimer idleTimer = new ElapsedTimer();
    /**
     * Kept per thread, so each indexing thread measures its own watchdog interval.
     */
    private static ThreadLocal watchdogTimer =
        new ThreadLocal() {
            protected Object initialValue() {
                return new ElapsedTimer();
            }
        };

    private boolean abortRequested = false;
    private boolean awake = true;
    private boolean deepSleep = false;
    private boolean paused = false;
    private boolean reducedMode = false;
    private boolean charging = false;
    private int batteryLevel = 100;

    /**
     * Restarts the idle timer, so indexing and the collector hold off for another waitMillis.
     */
    public static void resetWaitTime() {
        waitMillis = defaultWaitMillis;
        idleTimer.reset();
    }

    private void startGarbageCollector() {
        NamedThread gcThread = new NamedThread("Proactive Garbage Collector") {
            private long gcIntervalMillis = 600000;
            public void run() {
                // "gc.every" gives the interval in seconds; 0 disables the collector
                int gcInterval = Integer.getInteger("gc.every", -1).intValue();
                if (gcInterval == 0) {
                    return;
                }
                if (gcInterval > 0) {
                    // E.g. gc.every=30 gives 30,000 ms; an unset property (-1) keeps the
                    // ten-minute default.
                    this.gcIntervalMillis = gcInterval*1000;
                }
                    
                Runtime runtime = Runtime.getRuntime();

                while (true) {
                    try {
                        Thread.sleep(this.gcIntervalMillis);
                        // After each interval it also waits until the idle period has passed,
                        // polling every tenth of waitMillis (500 ms by default).
                        while (!IndexingController.idleTimer.hasElapsed(IndexingController.waitMillis))
                            Thread.sleep(IndexingController.waitMillis/10);
                    }
                    catch (InterruptedException ignored) {}
                    // An interruption while sleeping skips straight to collecting.
                    runtime.gc();
                    runtime.runFinalization();
                }
            }
        };
        gcThread.start();
    }

    public IndexingController() {
        BookletApp.getInstance().getBookletContext().getDeviceManager().addPowerEventListener(this);
        BookletApp.getInstance().getBookletContext().getDeviceManager().addBatteryListener(this);
        BookletApp.getInstance().getBookletContext().getStorageManager().addUsbListener(this);
        startGarbageCollector();
    }

    public void setReducedMode(boolean mode) {
        if (mode) {
            Logger.setLevel(LogLevel.REDUCED);
        } else {
            Logger.setLevel(LogLevel.NORMAL);
        }
        reducedMode = mode;
    }

    /**
     * Re-arms indexing after an abort only when scope -2 is enabled; otherwise indexing stays
     * aborted.
     */
    public void reset() {
        if (SearchIndexer.isScopeEnabled(-2)) {
            abortRequested = false;
        } else {
            abortRequested = true;
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
    
    /**
     * Polls every 100 ms until idleTimer passes waitMillis, leaving early when paused or the
     * indexer has priority work. Reduced mode adds a 500 ms pause unless priority work is waiting;
     * interruption becomes a RuntimeException.
     */
    private void waitForIdle() {
        try {
            while (!idleTimer.hasElapsed(waitMillis)) {
                Thread.sleep(100);
                if (this.paused || BookletApp.getIndexer().hasPriorityWork()) {
                    break;
                }
            }
            if (reducedMode && !BookletApp.getIndexer().hasPriorityWork()) {
                Thread.sleep(500);
            }
        }
        catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void throttleIndexing(boolean abortableOnIdle) throws AbortIndexing {
        if (abortRequested)
            BookletApp.getIndexer().abortIndexing("Aborting index generation due to media state change.");
        else if (this.deepSleep)
            BookletApp.getIndexer().abortIndexing("Aborting index generation due to deep sleep.");
        else if (!this.charging && this.batteryLevel < lowBatteryThreshold)
            BookletApp.getIndexer().abortIndexing("Aborting index generation due to low battery (" +
                            this.batteryLevel + "%).");
                    
        // While suspended and the caller allows it, each round restarts the idle timer and waits,
        // so the call blocks until suspension ends.
        while (abortableOnIdle && SearchIndexer.suspended) {
            resetWaitTime();
            waitForIdle();
        }
            
        // Awake and either unpaused or in reduced mode means waiting for idle; otherwise only the
        // watchdog sleep applies, e.g. 100 ms once each ten seconds of calls on this thread.
        if (awake && (!paused || reducedMode))
            waitForIdle();
        else {
            ElapsedTimer timer = (ElapsedTimer) watchdogTimer.get();
            if (timer.hasElapsed(watchdogPeriodMillis)) {
                timer.reset();
                try {
                    Logger.debug("Sleeping to avoid watchdog reset.");
                    Thread.sleep(watchdogSleepMillis);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public boolean isAborted() {
        return abortRequested;
    }

    /**
     * Event 6 sets deepSleep and requests an abort; events 2, 3 and 7 only change awake and clear
     * deepSleep; other events change nothing.
     */
    public void onPowerStateChange(PowerEvent evt) {
        if (evt.getEvent() == 6) {
            this.awake = false;
            this.deepSleep = true;
            this.abortRequested = true;
        } else if (evt.getEvent() == 2) {
            this.awake = false;
            this.deepSleep = false;
        } else if (evt.getEvent() == 3) {
            this.awake = true;
            this.deepSleep = false;
        } else if (evt.getEvent() == 7) {
            this.awake = true;
            this.deepSleep = false;
        }
    }

    public void onUsbConnecting() {
        Logger.debug("USB about to connect");
        // Set before closing the indexes so the indexing thread aborts at its next throttle check.
        abortRequested = true;
        BookletApp.getIndexer().closeIndexes();
    }

    public boolean approveUsbChange(boolean isNowEnabled) {
        return true;
    }

    public void onUsbConnected() {

    }
    
    public void onUsbDisconnected() {
        
    }
    
    public void onChargingStateChanged(BatteryEvent evt) {
        this.charging = evt.isCharging();
        Logger.debug("battery charging state changed: " + this.charging);
    }

    public void onBatteryLevelChanged(BatteryEvent evt) {
        // A level under 20 aborts indexing at the next throttle check unless the device is
        // charging.
        this.batteryLevel = evt.getLevel();
        Logger.debug("battery level changed: " + this.batteryLevel);
    }
}
