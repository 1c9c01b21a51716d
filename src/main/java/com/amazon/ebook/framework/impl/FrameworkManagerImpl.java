/*
 * Switches between booklets, normally on the AWT event thread, and falls back to the home booklet
 * when a switch fails; each switch is guarded by an optional watchdog. Most state is static and
 * set by initialize, which creates the logger, timers, booklet context and the manager, whose
 * constructor creates the shared WatchDog. initialize must therefore run before any switch or
 * shutdown. WatchDog.start schedules a WatchDogTimerTask on the shared Timer and stop cancels it;
 * a task still pending after UI_TIMEOUT milliseconds logs an error and requests a stack dump.
 */
package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.FrameworkManager;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.device.util.DeviceUtilities;
import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.selection.SelectionManager;
import com.amazon.ebook.framework.gui.foundation.DisplayManager;
import com.amazon.ebook.framework.gui.foundation.GuiController;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.impl.booklet.BookletContextImpl;
import com.amazon.ebook.framework.impl.booklet.screensaver.ScreenSaverBooklet;
import com.amazon.ebook.framework.impl.gui.UIManagerImpl;
import com.amazon.ebook.framework.kos.content.BookletContent;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.LogManager;
import com.amazon.ebook.util.log.LogTimer;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.service.SystemService;

import edu.emory.mathcs.backport.java.util.concurrent.atomic.AtomicBoolean;

import java.awt.EventQueue;
import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public final class FrameworkManagerImpl extends FrameworkManager {
    private final Platform context;

    /**
     * Set by initialize; every logging path in this class depends on that having run.
     */
    private static Logger log = null;

    private static final LogEvent shutdownEvent = new LogEvent(
            "FrameworkShutdown", null);

    private static final LogEvent switchBookletEvent = new LogEvent(
            "SWITCHBOOKLET", new String[] { "booklet name" });

    private static final LogEvent watchdogEvent = new LogEvent(
            "WATCHDOG_EVENT", new String[] { "event", "tag" });
    private static final LogEvent watchdogTimeoutEvent = new LogEvent(
            "WATCHDOG_TIMEOUT", new String[] { "event", "tag" });
    private static final LogEvent watchdogNotAwtEvent = new LogEvent(
            "WATCHDOG_NOT_AWT", new String[] { "event" });

    /**
     * Shared across threads, and set while a fallback to home is in progress so that a failing
     * fallback does not start another one.
     */
    private static final AtomicBoolean fallingBack = new AtomicBoolean(false);

    /**
     * Replaced by each new manager in its constructor; the switch methods use the one created
     * last.
     */
    public static WatchDog watchDog;

    private static BookletContextImpl bookletContext = null;
    private static final int maxRetries = 2;
    private static LogTimer uiWatchdog;
    /** Times each key event (FrameworkKeyEventDispatcher); built by initialize. */
    public static LogTimer keyPressTimer;
    /** Time the main container's paints (MainUIContainer). */
    public static final LogTimer paintTimer = new LogTimer("PAINT");
    public static final LogTimer paintLog = new LogTimer("PAINT-LOG");
    /** Restarted by every key press: the user is not idle. */
    public static final IdleTimer idleTimer = new IdleTimer();

    /** The user-idle timeout is the screen saver's timer. */
    public static final class IdleTimer {
        public void reset() {
            DeviceConfig.getInstance().resetScreenSaverTimer();
        }
    }

    /** While the screen saver (the lock screen) is up, Home and Back stay inside it. */
    public static boolean isInSubStory() {
        return isScreensaverActive();
    }
    /**
     * Read in milliseconds from the UI_TIMEOUT system property. The default of 0 turns the
     * watchdog off, so start and stop return at once.
     */
    private static final long uiTimeout = Long.getLong("UI_TIMEOUT", 0L);
    /**
     * One Timer, and so one background thread, runs every watchdog task.
     */
    private static final Timer timer = new Timer();
    /**
     * Gives each watchdog task an id that links its start, cancel and timeout log lines.
     */
    private static final Random random = new Random();

    /**
     * The logger is created first because both LogTimers log through it. The manager is created
     * last, so its WatchDog exists before any switch.
     */
    public static void initialize(final Platform context) {
        log = LogManager.getLogger("ManagerImpl");
        keyPressTimer = new LogTimer("USERKEYPRESS", log);
        uiWatchdog = new LogTimer("UI-WATCHDOG", log);
        keyPressTimer.start();

        bookletContext = new BookletContextImpl(context, null);
        instance = new FrameworkManagerImpl(context);
    }

    /** Log of the display activity (frame buffer updates). */
    public static final Logger activityLog = Logger.getInstance("FrameworkActivity");

    /**
     * WatchDog is an inner class, so it is built here with this manager as its enclosing instance.
     */
    public FrameworkManagerImpl(final Platform context) {
        super();
        this.context = context;
        watchDog = new WatchDog();
    }

    public GuiController getGuiController() {
        return UiManager.getInstance().getController();
    }

    public DeviceUtilities getDeviceUtilities() {
        return DeviceConfig.getInstance();
    }

    public com.amazon.ebook.framework.device.util.DeviceDirectories getPaths() {
        return DeviceConfig.getInstance();
    }

    public static void saveState() {
        Framework.getSettings().save();
    }

    public static void setProperty(final String key, final String value) {
        Framework.getSettings().setProperty(key, value);
    }

    public static String lookupProperty(final String key) {
        return Framework.getSettings().getProperty(key, null);
    }

    public static void switchBookletLater(final String bookletName,
            final StartEvent params, final StopEvent opts) {
        // Posts the switch to the AWT event queue and returns at once; only on the dispatch thread
        // does WatchDog.start arm its timer.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    watchDog.start("Switch to booklet " + bookletName);
                    switchBookletInternal(bookletName, params, opts);
                } finally {
                    // The watch is cancelled even when the switch throws, so that switch cannot
                    // later report a timeout.
                    watchDog.stop();
                }
            }
        });
    }

    /**
     * Runs on the calling thread; off the dispatch thread the watchdog only logs a warning and the
     * switch is not timed.
     */
    public static void switchBookletAndWait(final String bookletName,
            final StartEvent params, final StopEvent opts) {
        try {
            watchDog.start("Switch to booklet and WAIT " + bookletName);
            switchBookletInternal(bookletName, params, opts);
        } finally {
            watchDog.stop();
        }
    }

    /**
     * Hides overlays, redraws, asks BookletManager to switch, clears the root panel's dirty flag
     * on success, then repaints and restores overlays. A BookletDisabledException counts as
     * success, so it never triggers the fallback. A false result, including one left by any other
     * exception, runs the fallback in finally before that exception reaches the caller.
     */
    protected static boolean switchBookletInternal(String bookletName,
            StartEvent params, StopEvent opts) {
        if (Logger.isDebugEnabled()) {
            log.debug("switchBookletInternal "
                    + (bookletName == null ? "null" : bookletName));
        }
        LogTimer timer = new LogTimer("SwitchBookletInternal", log);
        UiManager uMgr;
        boolean result = false;
        try {
            OverlayManager.getInstance().setOverlaysVisible(false);
            DisplayManager.getInstance().updateScreen();
            result = BookletManager.switchBooklet(bookletName, params, opts);
            if (result) {
                bookletContext.getUIManager().getRootPanel().setDirty(
                        false);
            }
            UiManager.getInstance().getController().repaintAll();
            OverlayManager.getInstance().restoreOverlays();
        } catch (BookletDisabledException e) {
            log.logMessage(e.getMessage());
            result = true;
        } finally {
            // fall back to the home booklet when the switch failed
            if (!result) {
                System.gc();
                log.warn(switchBookletEvent, new String[] { bookletName },
                        "Failed, FALLING BACK to Home");
                // Suppose the switch to booklet X fails. The flag goes from false to true and home
                // is tried. If home also fails, the nested call finds the flag set, logs a
                // critical message instead of recursing, and returns false; the flag is then
                // cleared here.
                if (fallingBack.compareAndSet(false, true)) {
                    // Overlays, focus and screen are reset first, so the home booklet does not
                    // inherit them from the failed booklet.
                    uMgr = Framework.getEnvironment().getUIManager();
                    uMgr.resetOverlays();
                    uMgr.clearFocus();
                    uMgr.resetScreen();
                    result = switchBookletInternal(DeviceConfig
                            .getHomeBookletName(), new StartEvent(
                            StartEvent.StartId.FOREGROUND),
                            new StopEvent(
                                    StopEvent.StopId.STOP_BACKGROUND));

                    fallingBack.set(false);
                } else {
                    log.critical(switchBookletEvent, new String[] { bookletName },
                            "FALLBACK to Home Failed",
                            new Throwable());
                }
            }
        }
        timer.stop();
        return result;
    }

    public static Booklet getCurrentBooklet() {
        return BookletManager.getActiveBookletFramework();
    }

    static BookletContent[] getBookletContents() {
        return BookletManager.getBookletContents();
    }

    public static boolean isScreensaverActive() {
        return getCurrentBooklet() instanceof ScreenSaverBooklet;
    }

    /**
     * equals is called on the home name, so an active booklet with a null name gives false.
     */
    public static boolean isHomeActive() {
        return DeviceConfig.getHomeBookletName().equals(
                BookletManager.getActiveBookletFramework().getName());
    }

    /**
     * Shuts down the UI, then the booklets, then the system service; the UI and system-service
     * steps are skipped when their instance is null.
     */
    public static void shutdown() {
        log.info(shutdownEvent, null, "== START");
        if (UiManager.getInstance() != null) {
            ((UIManagerImpl) UiManager.getInstance()).shutdown();
        }
        BookletManager.getInstance().shutdownBooklets();

        if (SystemService.getInstance() != null) {
            SystemService.getInstance().shutdown();
        }
        log.info(shutdownEvent, null, "== END");
    }

    /**
     * @return the systemProperties
     */
    public synchronized FileInfo getSettings() {
        return Framework.getSettings();
    }

    public static SelectionManager getBookletUi() {
        return BookletManager.getUiHandler();
    }

    public static ScreenSource getBookletContext() {
        return bookletContext;
    }

    static long getWatchdogTimeout() {
        return uiTimeout;
    }

    static LogEvent getWatchdogNotAwtEvent() {
        return watchdogNotAwtEvent;
    }

    static Timer getTimer() {
        return timer;
    }

    static LogTimer getUiWatchdog() {
        return uiWatchdog;
    }

    /**
     * Holds at most one pending task. Each start cancels the previous watch before arming the
     * next, so watches do not nest.
     */
    public final class WatchDog {
        private final FrameworkManagerImpl owner;

        public WatchDog() {
            this.owner = FrameworkManagerImpl.this;
        }

        private WatchDogTimerTask timerTask = null;

        public void start(Object obj) {
            if (FrameworkManagerImpl.getWatchdogTimeout() == 0L) {
                return;
            }
            // From any thread other than the dispatch thread, start logs a warning and leaves any
            // current task in place.
            if (!EventQueue.isDispatchThread()) {
                log
                        .warn(FrameworkManagerImpl.getWatchdogNotAwtEvent(),
                                new String[] { obj.toString() }, null);
                return;
            }
            cancelCurrent();
            timerTask = owner.new WatchDogTimerTask(obj);
            // Start and cancel are logged at level 4096 only when that level is enabled and this
            // logger's mask is not 268435440, the mask DeviceDiagnostics sets for a DEBUG command
            // ending in ON.
            if (Logger.isLevelEnabled(4096) && log.getLogMask() != 268435440) {
                log.log(4096, FrameworkManagerImpl.watchdogEvent,
                        new String[] { obj.toString(),
                                Integer.toString(timerTask.id) }, "Start Watch",
                        null);
            }
            // The task runs once, uiTimeout milliseconds from now, unless it is cancelled first;
            // uiWatchdog is restarted to time the same span.
            getTimer().schedule(timerTask,
                    FrameworkManagerImpl.getWatchdogTimeout());
            FrameworkManagerImpl.getUiWatchdog().restart(false);
        }

        public void stop() {
            if (FrameworkManagerImpl.getWatchdogTimeout() == 0L) {
                return;
            }
            cancelCurrent();
        }

        /**
         * Records the finished watch on uiWatchdog with its target and id, then clears the
         * reference so a second stop does nothing.
         */
        private void cancelCurrent() {
            if (timerTask != null) {
                timerTask.cancel();
                getUiWatchdog().finish(
                        "Finish " + timerTask.getTarget()
                                + ", " + timerTask.id);
            }
            timerTask = null;
        }
    }

    /**
     * Runs on the Timer thread when a watch is not stopped within uiTimeout; its id is drawn once,
     * when the task is created.
     */
    private final class WatchDogTimerTask extends TimerTask {
        private final FrameworkManagerImpl owner;

        int id = random.nextInt();

        private Object target;

        public WatchDogTimerTask(Object target) {
            this.owner = FrameworkManagerImpl.this;
            this.target = target;
        }

        /**
         * Logs the cancel, then defers to TimerTask.cancel, which reports whether a scheduled run
         * was prevented.
         */
        public boolean cancel() {
            if (Logger.isLevelEnabled(4096) && log.getLogMask() != 268435440) {
                log.log(4096,
                        FrameworkManagerImpl.watchdogEvent, new String[] {
                                target.toString(), Integer.toString(id) },
                        "Cancelled Watch", null);
            }
            return super.cancel();
        }

        /**
         * Logs the timeout with its target and id, then launches the external cvm-dumpstack
         * command without waiting for it. A failure to launch is logged and otherwise ignored.
         */
        public void run() {
            log.error(watchdogTimeoutEvent,
                    new String[] { target.toString(), Integer.toString(id) },
                    null);
            try {
                Runtime.getRuntime().exec("cvm-dumpstack");
            } catch (IOException ioe) {
                log.logException(watchdogTimeoutEvent, new String[] { target.toString(),
                        Integer.toString(id) },
                        "Could not do cvm-dumpstack", ioe);
            }
        }

        Object getTarget() {
            return target;
        }
    }
}
