package com.amazon.ebook.booklet.reader.utils.http;

import com.amazon.ebook.util.log.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Fires a timeout if a request does not complete fast enough
 */
class Timeout {
    private static final Log LOG = Log.uf(Timeout.class.getSimpleName());
    private final TimeoutHandler handler;
    private final int timeoutMillis;
    /**
     * Daemon timer, so a pending timeout does not keep the JVM alive.
     */
    private final Timer timer;

    Timeout(final TimeoutHandler handler, final int timeoutMillis) {
        this.handler = handler;
        this.timeoutMillis = timeoutMillis;
        timer = new Timer(true);
    }

    /**
     * Fires once on the timer thread after timeoutMillis. A Timer that has been cancelled throws
     * IllegalStateException here.
     */
    void start() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (Log.beF()) {
                    LOG.debug("Timeout elapsed, firing onTimeout");
                }
                handler.onTimeout();
            }
        }, timeoutMillis);
    }

    void cancel() {
        if (Log.beF()) {
            LOG.debug("Cancelling timeout");
        }
        // Cancels the whole timer, discarding every pending task, including those scheduled for
        // retries.
        timer.cancel();
    }

    /**
     * Interface tagging an object that can be notified when a request
     * has timed out.
     */
    static interface TimeoutHandler {
        void onTimeout();
    }

}
