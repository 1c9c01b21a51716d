// Stand-in for the device's application utility library: logs the common missing-object errors.
package com.amazon.kindle.apps.util;

public class LogUtils {
    private static final com.amazon.ebook.util.log.Log LOG = com.amazon.ebook.util.log.Log.getLog("LogUtils");

    /** Logs that the booklet context is missing; same as logNullContext. */
    public static void logNullBooklet() { LOG.error("booklet is null"); }
    public static void logNullContext() { LOG.error("booklet context is null"); }
}
