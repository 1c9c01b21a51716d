package com.amazon.ebook.framework.gui.widgets;

/**
 * States run from 0 to maxState inclusive. maxState is 0 until a subclass calls setMaxState(), so
 * until then the only valid state is 0.
 */
public abstract class CyclicState {
    protected int state;
    private int maxState;

    /**
     * Get state.
     *
     * @return The state.
     */
    public int getState() {
        // With assertions enabled, a field outside 0..maxState fails here with an AssertionError.
        checkState(state);
        return state;
    }

    /**
     * Get the default state for this cyclic control.
     *
     * @return The default state.
     */
    public abstract int getDefaultState();

    /**
     * Get the previous state for this cyclic control.
     *
     * @return The previous state.
     */
    public abstract int getPreviousState();

    /**
     * Get the number of states represented by this cyclic control.
     *
     * @return The number of states.
     */
    public abstract int getStateCount();

    /**
     * Get the next state value in the cycle.
     *
     * @return The next state value in the cycle.
     */
    public int nextState() {
        // Wraps after maxState. With maxState 2 the cycle is 0, 1, 2, 0. This only computes the
        // value; the field is not changed.
        return (state + 1) % (maxState + 1);
    }

    /**
     * Check whether the two states are different.
     *
     * @param oldState1 The first state.
     * @param oldState2 The second state.
     * @return True if they are different; false otherwise.
     */
    public boolean isDifferent(int oldState1, int oldState2) {
        checkState(oldState1);
        checkState(oldState2);
        return oldState1 != oldState2;
    }

    /**
     * Is a specific state allowed?
     *
     * @param state The state to check for allowability.
     * @return True if allowed; false otherwise.
     */
    public abstract boolean isStateAllowed(int state);

    /**
     * Is the control active?
     *
     * @return True if active; false otherwise.
     */
    public abstract boolean isActive();

    /**
     * Change the state from the old state to the supplied state.
     *
     * @param oldState The old state.
     * @param newState The new state.
     */
    public void changeState(int oldState, int newState) {
        // oldState is not compared with the current state; newState replaces it regardless.
        checkState(oldState);
        checkState(newState);
        if (newState < 0 || newState > maxState) {
            throw new IllegalArgumentException("Invalid state " + newState + " supplied");
        }
        this.state = newState;
    }

    /**
     * Validate the current state.
     *
     * @param oldState The old state. This is ignored!
     */
    public void checkState(int oldState) {
        // With assertions enabled (-ea) this fails with an AssertionError for the field value.
        assert (state >= 0 && state <= maxState);

        if (state < 0 || state > maxState) {
            throw new IllegalArgumentException("Invalid state " + state + " supplied");
        }
    }

    /**
     * Update the view for this cyclic state.
     *
     * @param forceNoHighlight a hint about whether the highlight should be shown.
     * <tt>true</tt> means it should not be shown and <tt>false</tt>
     * means the return value of isActive should be used instead.
     * @param forceCheckNotAllowed a hint about whether we should check whether
     * the current state is allowed, overriding the isStateAllowed() method
     * if true is passed in.
     */
    public abstract void updateView(boolean forceNoHighlight, boolean forceCheckNotAllowed);

    /**
     * Set the maximum allowable state.
     *
     * @param maxState The maximum allowable state.
     */
    protected void setMaxState(int maxState) {
        this.maxState = maxState;
    }
}
