/*
 * Implements a finite state machine over a fixed set of unique non-negative int values, with
 * optional names. Every change is applied to the root instance under its monitor, then the root is
 * cloned into a snapshot that StateListeners receive, either on the calling thread or through the
 * ThreadPool dispatcher. A timeout is another such clone scheduled on one static Timer; when it
 * runs, it calls onTimeout only if it is still the root's pending task and the value has not
 * changed. Clones are shallow, so they share the root, the value and name arrays, and the listener
 * list held when they were cloned.
 */
package com.amazon.ebook.util;

import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.util.event.ListenerList;
import com.amazon.ebook.util.log.Logger;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Timer;
import java.util.TimerTask;

public class State extends TimerTask implements Cloneable
{
    private static final boolean VERBOSE = false;
    private static final boolean DEBUG_MODE = false;
    // constants
    public static final int NO_STATE_VALUE = -1;
    public static final String NO_STATE_NAME = "NO_STATE";

    // state helper
    // your state is of class State so you need to create a root member to it.
    // any copy will have the original root - so when you access any of the
    // members,
    // you need to lock/synch on the root - not on "this"
    private State root = null;
    /**
     * Set only on the root: the scheduled timeout clone, or null when none is waiting.
     */
    private State pendingTask = null;
    private int[] values = null;
    private String[] names = null;
    private int stateCount;
    /**
     * Starts at -1, so currentValue reports NO_STATE_VALUE until reset or a transition; advancing
     * past the last value leaves it at stateCount.
     */
    private int currentIndex = NO_STATE_VALUE;
    private int previousValue = NO_STATE_VALUE;
    private ListenerList listeners = new ListenerList();

    private static final ThreadPool dispatcher = ThreadPool.getInstance();
    private static final Logger logger = Logger.getInstance("State");
    /**
     * One timer thread shared by every State instance, created on first use under the State.class
     * lock that cancelTimer also takes.
     */
    private static Timer timer = null;
    /**
     * Drops every scheduled timeout of every machine; a later scheduleTimeout builds a fresh
     * Timer.
     */
    public synchronized static void cancelTimer() {
    	if( timer != null ) {
    		timer.cancel();
    	}
    	timer = null;
    }

    public void run() {
        // Runs on the timer thread and takes the root lock, so it cannot interleave with a
        // transition; a copy that was displaced before it got the lock finds pendingTask changed
        // and stays silent.
        synchronized (root) {
            // Fires only if this copy is still the pending timeout and the value has not moved
            // since it was scheduled. Otherwise the pending slot is cleared only if it still holds
            // this copy.
            if (this == root.pendingTask && currentValue() == root.currentValue()) {
                root.pendingTask = null;
                notifyTimeout();
            } else if (this == root.pendingTask) {
                root.pendingTask = null;
            }
        }
    }

    public State(int[] pState, String[] pStateName) throws IllegalArgumentException
    {
        // checking state initialization. should have same size and no value
        // overlapping (value must be unique)
        if (pState == null || pState.length == 0 || (pStateName != null && pStateName.length != pState.length)) {
            throw new IllegalArgumentException(getClass().getName() + " - illegal state initialization");
        }

        // for each state to assign create a new state name with this state
        // value.
        // Then on default - default string representation for name.
        // then for each state check that it does not override another (unique)
        if (pStateName == null) {
            names = new String[pState.length];
            for (int i = 0; i < pState.length; i++) {
                names[i] = Integer.toString(pState[i]);
            }
        } else {
            names = pStateName;
        }
        values = pState;
        stateCount = values.length;
        for (int i = 0; i < stateCount; i++) {
            for (int j = 0; j < stateCount; j++) {
                // Rejects any repeated value and any negative one, which keeps NO_STATE_VALUE (-1)
                // out of the set; {0, 2, 2} fails on the second 2.
                if ((values[j] == pState[i] && j != i) || values[j] < 0) {
                    throw new IllegalArgumentException(getClass().getName() + " illegal state value (" + values[j] + ')');
                }
            }
        }
        // A freshly built State is its own root; only clones point elsewhere.
        root = this;
    }

    public State(int[] pState) throws IllegalArgumentException {
        this(pState, null);
    }

    public State getRoot()
    {
        return root;
    }

    public void addListener(StateListener listener)
    {
        root.listeners.push(listener);
    }

    public void removeListener(StateListener listener)
    {
        root.listeners.remove(listener);
    }

    public void clearListeners()
    {
        // Snapshots already handed out and a pending timeout copy keep the old list, so they can
        // still notify listeners cleared here.
        root.listeners = new ListenerList();
    }

    public int currentValue()
    {
        // An index of -1 or stateCount lands in the catch and maps to NO_STATE_VALUE.
        try {
            return values[currentIndex];
        } catch (ArrayIndexOutOfBoundsException ex) {
            return NO_STATE_VALUE;
        }
    }

    public int getPreviousValue()
    {
        return previousValue;
    }

    public String getName2()
    {
        if (currentValue() != NO_STATE_VALUE) {
            try {
                return names[currentIndex];
            } catch (ArrayIndexOutOfBoundsException ex) {
                return NO_STATE_NAME;
            }
        } else {
            return NO_STATE_NAME;
        }
    }

    public String getNameForValue(int value)
    {
        if (value != NO_STATE_VALUE) {
            for (int i = 0; i < stateCount; i++) {
                if (values[i] == value) {
                    return names[i];
                }
            }
        } else {
            return NO_STATE_NAME;
        }
        // Null means the value is not in the set, unlike -1, which maps to NO_STATE_NAME.
        return null;
    }

    public void reset(boolean pAsync)
    {
        synchronized (root) {
            root.previousValue = root.currentValue();
            // Moves to the first declared value without cancelling a pending timeout, so one
            // scheduled at that same value can still fire.
            root.currentIndex = 0;
            notifyStateChanged(copyState(), pAsync);
        }
    }

    public void initialize()
    {
        reset(false);
    }

    public void scheduleTimeout(int pDelay)
    {
        // A delay of 0 schedules nothing and keeps whatever timeout is already pending.
        if (pDelay == 0) {
            return;
        }

        synchronized (State.class) {
            if (timer == null) {
                timer = new Timer();
            }
        }
        cancelPending();
        // The clone taken here carries the value at scheduling time, which run later compares with
        // the root's.
        timer.schedule(root.pendingTask = copyState(), pDelay);
    }

    public void transition(int pNewValue, int pTimer, boolean pAsync) throws IllegalArgumentException
    {
        synchronized (root) {
            for (int i = 0; i < stateCount; i++) {
                if (pNewValue == values[i]) {
                    // Cancelling first means a timeout armed for the old value cannot fire after
                    // this change.
                    cancelPending();
                    root.previousValue = root.currentValue();
                    root.currentIndex = i;
                    // The snapshot is taken after the index update, so listeners see the new
                    // value, and getPreviousValue on it gives the old one.
                    State state = copyState();

                    notifyStateChanged(state, pAsync);
                    scheduleTimeout(pTimer);
                    return;
                }
            }
            // Values are compared exactly; anything outside the set, including -1, is rejected and
            // leaves the state unchanged.
            throw new IllegalArgumentException("Bad state transition value: " + pNewValue);
        }
    }

    public void transitionWithDelay(int pNewValue, int pTimer)
    {
        transition(pNewValue, pTimer, false);
    }

    public void transitionAsync(int pNewValue, boolean pAsync)
    {
        transition(pNewValue, 0, pAsync);
    }

    public void transitionTo(int pNewValue)
    {
        transition(pNewValue, 0, false);
    }

    public int advance(int pTimer, boolean pAsync)
    {
        synchronized (root) {
            cancelPending();
            int newValue = NO_STATE_VALUE;
            try {
                root.previousValue = root.currentValue();
                // Pre-increment: from -1 the first value is chosen. For {10, 20, 30} at index 2,
                // the index becomes 3, the read fails, and -1 is returned with no timeout
                // scheduled, yet listeners are still notified.
                if (root.currentIndex < stateCount) {
                    newValue = values[++root.currentIndex];
                }
            } catch (ArrayIndexOutOfBoundsException ex) {
                newValue = NO_STATE_VALUE;
            }
    
            State state = copyState();
            notifyStateChanged(state, pAsync);
            if (newValue != NO_STATE_VALUE) {
                scheduleTimeout(pTimer);
            }
            return newValue;
        }
    }

    public int advanceWithDelay(int pTimer)
    {
        return advance(pTimer, false);
    }

    public int advanceAsync(boolean pAsync)
    {
        return advance(0, pAsync);
    }

    public int advanceNow()
    {
        return advance(0, false);
    }

    public void transitionByName(String pNewValue, int pTimer, boolean pAsync)
    {
        synchronized (root) {
            for (int i = 0; i < stateCount; i++) {
                // A null name never matches and ends in the exception below; the nested transition
                // re-enters the same root lock.
                if (names[i].equals(pNewValue)) {
                    transition(values[i], pTimer, pAsync);
                    return;
                }
            }
            throw new IllegalArgumentException("Bad state transition value: " + pNewValue);
        }
    }

    public void transitionByNameWithDelay(String pNewValue, int pTimer)
    {
        transitionByName(pNewValue, pTimer, false);
    }

    public void transitionByNameAsync(String pNewValue, boolean pAsync)
    {
        transitionByName(pNewValue, 0, pAsync);
    }

    public void transitionToName(String pNewValue)
    {
        transitionByNameWithDelay(pNewValue, 0);
    }

    public void cancelPending()
    {
        synchronized (root) {
            if (root.pendingTask != null) {
                // TimerTask.cancel stops a copy that has not run yet; run's identity check covers
                // one already started.
                root.pendingTask.cancel();
            }
            root.pendingTask = null;
        }
    }

    public String toString()
    {
        return this.getName2();
    }

    private State copyState()
    {
        try {
            // The root is cloned, not this, so a snapshot taken through any copy reflects the
            // root's live value.
            State state = (State) root.clone();
            return state;
        } catch (CloneNotSupportedException ex) {
            logger.errorWithCause("clone() method failure", ex);
            return null;
        }
    }

    // notifies listeners either directly or through the dispatcher
    private void notifyStateChanged(final State pState, boolean pAsync)
    {
        // The synchronous path runs listeners while the caller holds the root lock, which
        // notifyAll needs, and then wakes threads waiting on the root.
        if (pAsync == false) {
            pState.notifyListeners();
            root.notifyAll();
        } else {
            // The queued task takes the root lock again, so listeners never run in the middle of a
            // change; the task is named after the state's name at submit time.
            dispatcher.execute(new Runnable() {
                public void run() {
                    synchronized (rootOf(State.this)) {
                        notifyListenersOf(pState);
                        rootOf(State.this).notifyAll();
                    }
                }
            }, toString());
        }
    }

    // notify listeners of state change
    private void notifyListeners()
    {
        listeners.distribute(new ListenerList.Distributor() {

            public void accept(Object obj)
            {
                final StateListener l = (StateListener) obj;
                // Passes the snapshot this method was called on, not the root.
                l.onStateChanged(State.this);
            }
        });
    }

    // notify we timed out
    private void notifyTimeout()
    {
        listeners.distribute(new ListenerList.Distributor() {

            public void accept(Object obj)
            {
                final StateListener l = (StateListener) obj;
                // Called on the timeout clone, so listeners receive the copy holding the value
                // that timed out.
                l.onTimeout(State.this);
            }
        });
    }

    // class for enumerating all the states. Essentially we create a copy of
    // "this" with its own root and listener list, and step its index through
    // the states, returning a copy for each one.
    public class StateEnumerator implements Enumeration
    {
        private final State cursor;
        private final State owner;

        private StateEnumerator()
        {
            super();
            this.owner = State.this;
            // The cursor becomes its own root with an empty list, so locking and notifying through
            // it or its clones never touch the owner's root or listeners.
            this.cursor = copyOf(owner);
            setRootOf(this.cursor, this.cursor);
            setListenersOf(this.cursor,  new ListenerList());
            setIndexOf(this.cursor, 0);
        }
        public boolean hasMoreElements()
        {
            return indexOf(cursor) < stateCountOf(owner);
        }
        public Object nextElement()
        {
            if( indexOf(cursor) < stateCountOf(owner) ) {
                // Each returned clone has the cursor as its root and keeps the index it was taken
                // at.
                State a = copyOf(cursor);
                incrementIndexOf(cursor);
                return a;
            }
            throw new NoSuchElementException("StateEnumerator");
        }
    }

    public StateEnumerator enumerateStates()
    {
        return new StateEnumerator();
    }

    public int getIndex()
    {
        return currentIndex;
    }
    
    // static accessors used by the inner classes

    static State rootOf(State pState) {
    	return pState.root;
    }

    static void notifyListenersOf(State pState)  {
    	pState.notifyListeners();
    }
    
    static State copyOf(State pState) {
    	return pState.copyState();
    }
    
    static State setRootOf(State pState, State pRoot) {
    	pState.root = pRoot;
    	return pRoot;
    }
    
    static ListenerList setListenersOf(State pState, ListenerList pList) {
    	pState.listeners = pList;
    	return pList;
    }
    
    static int setIndexOf( State pState, int val ) {
    	pState.currentIndex = val;
    	return val;
    }
    static int indexOf( State pState ) {
    	return pState.currentIndex;
    }
    static int stateCountOf(State index) {
    	return index.stateCount;
    }
    
    /**
     * Post-increment: returns the index from before the step.
     */
    static int incrementIndexOf(State pState) {
    	return pState.currentIndex++;
    }
    
}
