/*
 * Builds one text line per platform event and writes it to the named service's Log at info,
 * warning or error level; exception is simply error. info puts the throwable's text into the line
 * itself, while warn and error give format null and pass the throwable to the logger separately.
 */
package com.amazon.ebook.pl;

import com.amazon.ebook.util.log.Log;

/**
 * Logging for the platform services: each entry names the service and the event, and carries
 * name=value pairs and a message.
 */
public final class PlatformLog {

    private PlatformLog() {
    }

    public static void info(String service, String event, String[] names, String[] values, String msg, Throwable t) {
        Log.getLog(service).info(format(event, names, values, msg, t));
    }

    public static void warn(String service, String event, String[] names, String[] values, String msg, Throwable t) {
        Log.getLog(service).warning(format(event, names, values, msg, null), t);
    }

    public static void error(String service, String event, String[] names, String[] values, String msg, Throwable t) {
        Log.getLog(service).error(format(event, names, values, msg, null), t);
    }

    public static void exception(String service, String event, String[] names, String[] values, String msg, Throwable t) {
        error(service, event, names, values, msg, t);
    }

    /**
     * Builds "event:name=value,name=value:message".
     */
    static String format(String event, String[] names, String[] values, String msg, Throwable t) {
        StringBuffer sb = new StringBuffer(event).append(':');
        for (int i = 0; names != null && i < names.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            // Missing values become empty. With names {a,b}, values {1} and message m, the line is
            // "ev:a=1,b=:m".
            sb.append(names[i]).append('=').append(values != null && i < values.length ? values[i] : "");
        }
        // A null message adds nothing, so an event with no names and no message gives "ev::".
        sb.append(':').append(msg == null ? "" : msg);
        if (t != null) {
            // The throwable's toString is appended; only info reaches this.
            sb.append(':').append(t);
        }
        return sb.toString();
    }
}
