package com.amazon.ebook.util.log;

/**
 * Log settings read by the framework: the shared mask and the loggers.
 */
public class LogConfig {

    /** True if the default debug level is enabled. */
    public static boolean isDebugEnabled() {
        return Logger.isDebugEnabled();
    }

    public static Logger getLogger(String source) {
        return LogManager.getLogger(source);
    }

    /** The mask of enabled levels. */
    public static int getChannelMask() {
        // Read from LogManager, the Logger side; LogControl.setLogMask keeps it in step with
        // LogSystem.
        return LogManager.getLogMask();
    }
}
