package com.amazon.ebook.framework.ad.odot;

import com.amazon.ebook.util.log.LogWriter;

/**
 * Odot reporting failure. The framework hands it the writer of the platform's odot error stream
 * at start-up; each exception made afterwards is written there.
 */
public class OdotException extends Exception {

    /** Name of the platform output stream that odot errors go to. */
    public static final String LOG_STREAM = "odot";

    /**
     * This is guarded by the class lock. While it is null, nothing is written.
     */
    private static LogWriter logWriter;

    public static synchronized void setLogWriter(LogWriter writer) {
        logWriter = writer;
    }

    public OdotException(String message) {
        super(message);
        LogWriter w;
        // The writer is read under the lock but used outside it, so logging never holds the lock.
        synchronized (OdotException.class) {
            w = logWriter;
        }
        if (w != null) {
            w.doLog(message);
        }
    }
}
