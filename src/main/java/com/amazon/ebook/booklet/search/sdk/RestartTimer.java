package com.amazon.ebook.booklet.search.sdk;

/**
 * A timer that lets an action run at most once per period; it starts expired.
 */
public class RestartTimer {

    private final long periodMillis;
    private long startedAt;
    private boolean started;

    public RestartTimer(long periodMillis) {
        this.periodMillis = periodMillis;
    }

    /**
     * Restarts the timer if the period has passed since the last restart (or it never ran).
     * @return true if it was restarted
     */
    public synchronized boolean restartIfExpired() {
        long now = System.currentTimeMillis();
        // A clock that went back, with now before startedAt, counts as expired, so the timer
        // cannot stay blocked.
        if (started && now - startedAt < periodMillis && now >= startedAt) {
            return false;
        }
        // The first call always passes, since started is false until here.
        started = true;
        startedAt = now;
        return true;
    }
}
