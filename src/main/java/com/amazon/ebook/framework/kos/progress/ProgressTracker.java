/*
 * Holds the state of a cancellable task and forwards progress to one optional listener. The run
 * state starts at running, and no method sets it back, so after stop or done isRunning and
 * shouldContinue stay false. Messages and key-value progress reach the listener from within
 * synchronized methods.
 */
package com.amazon.ebook.framework.kos.progress;

public class ProgressTracker {
    public static final String PROGRESS_DENOMINATOR = "PROGRESS_DENOMINATOR";
    public static final String PROGRESS_NOMINATOR   = "PROGRESS_NOMINATOR";

    public static final byte STATE_RUNNING = 0x00;
    public static final byte STATE_STOPPED = 0x01;
    public static final byte STATE_DONE    = 0x7f;

    /**
     * Volatile, so a worker polling shouldContinue sees stop from another thread.
     */
    private volatile byte state = STATE_RUNNING;
    private volatile String message;
    private volatile ProgressListener listener;

    public ProgressTracker() {
    }

    public void stop() {
        state = STATE_STOPPED;
    }

    public void done() {
        state = STATE_DONE;
    }

    public boolean isRunning() {
        return state == STATE_RUNNING ? true : false;
    }

    public boolean isDone() {
        return state == STATE_DONE ? true : false;
    }

    public synchronized String getMessage() {
        return message;
    }

    public synchronized void setMessage(String messageId) {
        this.message = messageId;
        if (listener != null) {
            // Only the change is signalled; the listener reads the new value through getMessage.
            listener.onMessageChanged(null);
        }
    }

    public synchronized void notifyProgress(String what, String value) {
        if (listener != null) {
            listener.onProgress(what, value);
        }
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }


    public boolean shouldContinue() { return isRunning(); }
    /**
     * This is an alias for notifyProgress; no property is stored.
     */
    public void setProperty(String what, String value) { notifyProgress(what, value); }
}
