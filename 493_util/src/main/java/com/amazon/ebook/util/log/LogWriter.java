package com.amazon.ebook.util.log;

import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Writes log messages to a stream.
 */
public class LogWriter {
    //
    // Class Variables
    //
    private static final SimpleDateFormat dateFormat =
        new SimpleDateFormat("yyMMdd:HHmmss");
    
    static {
        // Pin the stamps to UTC so entries compare the same whatever the device zone is. The
        // format is shared, and SimpleDateFormat is not thread-safe, so it is only used under this
        // writer's lock.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    
    //
    // Instance Variables
    //
    
    /** The formatter. */
    private final LogFormatter formatter;
    
    /** The writer. */
    private final Writer writer;
    
    /** The buffer. */
    private final StringBuffer buffer;
    
    /** The log mask. */
    private volatile int logMask = 0;
    
    //
    // Constructors
    //
    
    /**
     * Constructs a log writer with the specified formatter and
     * output writer.
     *
     * @param formatter The formatter.
     * @param writer The writer.
     */
    public LogWriter(LogFormatter formatter, Writer writer) {
        this.formatter = formatter;
        this.writer = writer;
        this.buffer = new StringBuffer(256);
    }
    
    //
    // Methods
    //
    
    /**
     * Writes a log message. Each invocation of this method is
     * processed synchronously.
     *
     * @param level The logging level.
     * @param source The source class.
     * @param messageId The message id.
     * @param args The message arguments.
     * @param context The context.
     * @param throwable A throwable to be logged.
     */
    public synchronized void writeLog(int level, String source,
                                      MessageId messageId,
                                      String[] args, String context,
                                      Throwable throwable) {
        // A level is written only when it shares at least one bit with the mask. The mask starts
        // at zero, so nothing is written until setLogMask is called.
        if ((logMask & level) != 0) {
            if (messageId == null) {
                formatter.format(buffer, level, source, null, null, args,
                                 context, throwable);
            } else {
                formatter.format(buffer, level, source, messageId.getId(),
                                 messageId.getArgumentNames(), args,
                                 context, throwable);
            }
            // Each entry ends with one newline, so entries appear one per line.
            buffer.append('\n');
            
            try {
                // Write errors are dropped so logging never throws into the caller.
                writer.write(buffer.substring(0));
                writer.flush();
            } catch (IOException ioe) {
                /* Ignored */
            }
            // Reset the shared buffer only after the write attempt, so the next entry starts
            // empty.
            buffer.setLength(0);
        }
    }
    
    /** 
     * Writes a log message. Each invocation of this method is
     * processed synchronously.
     *
     * @param level The logging level.
     * @param source The source class.
     * @param messageId The message id.
     * @param args The message arguments.
     * @param context The context.
     * @param throwable A throwable to be logged.
     * @param writeTime A flag indicating whether or not to prepend a
     * timestamp (in UTC) to the log entry.
     * @param appName The application name prepended to the log entry.
     */
    public synchronized void writeWithTimestamp(int level, String source, 
                                      MessageId messageId,
                                      String[] args, String context,
                                      Throwable throwable, boolean writeTime,
                                      String appName) {
        // Stamp and app name go into the buffer before writeLog, which appends the formatted entry
        // after them. If the mask rejects the level, writeLog does not clear the buffer, so the
        // buffer is cleared here after the call.
        if (writeTime) {
            Date date = new Date();
            buffer.append(dateFormat.format(date)).append(' ');
        }
        buffer.append(appName).append(' ');
        // This reentrant call is safe because both methods hold the same monitor.
        writeLog(level, source, messageId, args, context, throwable);
        buffer.setLength(0);
    }
    
    /**
     * Returns the log mask that indicates the entries that will be
     * written to the log stream.
     *
     * @return The log mask.
     */
    public int getLogMask() {
        return logMask;
    }
    
    /**
     * Sets the log mask that indicates the entries that will be
     * written to the log stream.
     *
     * @param logMask The log mask.
     */
    public void setLogMask(int logMask) {
        // The field is volatile, so a new mask takes effect in writeLog without taking the lock.
        this.logMask = logMask;
    }
}
