package com.amazon.ebook.framework.service.comm.wan;

/**
 * State, progress and error code of a connection.
 */
public interface ConnectionState {

    /**
     * STATE_INITIAL, STATE_IDLE and STATE_STOPPED all equal 0, so getState() cannot tell them
     * apart.
     */
    public static final int STATE_INITIAL = 0; // i.e. stopped
    /**
     * The only state value that shares its number with no other constant.
     */
    public static final int STATE_CANCELLED = 5;

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_RETRYING = 3;

    /**
     * These aliases reuse the numbers of other states: PAUSED equals RUNNING (1) and FAILED equals
     * DONE (2). A switch on getState() cannot have cases for both names of a pair, because they
     * are duplicate labels.
     */
    public static final int STATE_STOPPED = STATE_INITIAL;
    public static final int STATE_PAUSED = STATE_RUNNING;
    public static final int STATE_FAILED = STATE_DONE;

    /**
     * Indicates the state of the connection.
     * 
     * @return state
     */
    int getState();

    /**
     * Indicates the progress of the connection.
     * 
     * @return progress
     */
    int getProgress();

    /**
     * Returns the error code of the connection.
     * 
     * @return error code
     */
    int getErrorCode();

}
