/*
 * Runs subclass work through runTask, catching any Throwable and logging it as a warning so it
 * never escapes run, where it would stop the java.util.Timer thread.
 */
package com.amazon.kindle.util.timer;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.util.TimerTask;

/**
 * See TimerTask. All  SystemWideTimerTask will run serially
 */
public abstract class SystemWideTimerTask extends TimerTask {
    private static final LogMessage RUN_EXCEPTION_MESSAGE = new LogMessage("SystemWideTimerTaskRunException");

    /**
     * Logger name keeps only text after the last dot, so "a.b.Outer$Inner" gives
     * "SystemWideTimerTask_Outer$Inner".
     */
    private final Log log 
        = Log.ue("SystemWideTimerTask_" 
                + this.getClass().getName()
                    .substring(this.getClass().getName().lastIndexOf('.') + 1));

    /**
     * See TimerTask
     */
    @Override
    public final void run() {
        try {
            runTask();
        } catch (Throwable e) {
            // Logging can itself throw; this catch keeps that inside run as well.
            try {
                log.logWarning(RUN_EXCEPTION_MESSAGE, null, null, e);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
    

    public abstract void runTask();
}
