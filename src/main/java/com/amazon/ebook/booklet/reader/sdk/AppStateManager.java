package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.util.log.Log;

/**
 * Class representing states of the app.
 */
public class AppStateManager {
    private static final Log LOG = Log.getLogger("AppStateManager");
    private static AppStateManager instance;
    // App state flags; several may be combined as a mask for compareAndSetState
    public static final int INITIAL = 1 << 10;
    public static final int LOADING = 1;
    public static final int READY = 1 << 1;
    public static final int RESUMED = 1 << 2;
    public static final int STARTED = 1 << 3;
    public static final int PAUSED = 1 << 4;
    public static final int STOPPED = 1 << 5;
    public static final int DESTROYED = 1 << 6;

    private int state;
    /**
     * Guards state. Every read and write of state, and every wait and notify, happens while
     * holding this monitor.
     */
    private Object lock = new Object();

    /**
     * Synchronized on the class so that concurrent first calls still create only one manager.
     */
    public synchronized static AppStateManager getInstance() {
        if (instance == null) {
            instance = new AppStateManager();
        }
        return instance;
    }

    private AppStateManager() {
        // Every manager starts in INITIAL, which shares no bit with the other flags.
        setState(INITIAL);
    }

    public void setState(int state) {
        synchronized (lock) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Setting state of the app from :" + this.state + ": to :" + state);
            }
            this.state = state;
            // Wakes every thread blocked in waitForStateChange.
            lock.notifyAll();
        }
    }

    /**
     * Compares the current state of the application with expected state and sets the new state.
     * 
     * @param expected
     *            mask of the states in which the new state may be set
     * @param newState
     *            the state to set
     * @return true if the current state matches with states mentioned in expected and if the new
     *         state is successfully set. <br>
     *         false if the condition is not met
     */
    public boolean compareAndSetState(int expected, int newState) {
        synchronized (lock) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Current state of the App is :" + state + ": expected state :" + expected
                        + ": new state is :" + newState);
            }
            // Matches when the current state shares any bit with the mask. Example: state READY
            // (2) with expected LOADING | READY (3) gives 2 & 3 = 2, so newState is stored. An
            // expected value of 0 never matches.
            if ((state & expected) != 0) {
                // Unlike setState, this does not notify, so threads in waitForStateChange stay
                // blocked.
                state = newState;
                return true;
            }
            return false;
        }
    }

    // Blocks until setState is called
    public void waitForStateChange() {
        synchronized (lock) {
            try {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Going to wait for state change - current state :" + state);
                }
                // Returns after a single wakeup and does not check which state was set.
                lock.wait();
                if (Log.isDebugEnabled()) {
                    LOG.debug("Waiting for state change complete - current state :" + state);
                }
            } catch (InterruptedException e) {
                // An interrupt is logged and the method then returns normally, as if the state had
                // changed.
                LOG.warning(
                        "Wait for state change interrupted. Current app state is :"
                                + Integer.toBinaryString(state), e);
            }
        }
    }
}
