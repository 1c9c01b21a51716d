/*
 * LogManager holds one static LogWriter sink and a map from source name to Logger.
 * getLoggerWithSink hands out the first logger made for a source on every later call. The global
 * mask getters and setters forward to whichever sink is current. initialize replaces the sink,
 * empties the logger map, sets the mask from the "debug" system property and writes an InitLog
 * entry.
 */
package com.amazon.ebook.util.log;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the shared log sink and the loggers created for each source.
 *
 */
public class LogManager {

    private static final String DEBUG_PROPERTY = "debug";

    private static final String DEFAULT_LOG_NAME = "DefaultLog";

    private static final MessageId INIT_LOG_MESSAGE = new MessageId( "InitLog", new String[] {
        "date" } );

    /**
     * The map is read and changed only inside synchronized static methods. initialize empties it
     * so that new loggers bind to the new sink.
     */
    private static Map loggers = new HashMap();

    private static LogWriter sink = new LogWriter( new SyslogFormatter() );

    public static synchronized Logger getDefaultLog() {
        return LogManager.getLogger( LogManager.DEFAULT_LOG_NAME );
    }

    /**
     * @param source
     * @return the logger for the source, bound to the default sink
     */
    public static Logger getLogger( String source ) {
        return LogManager.getLoggerWithSink( source, null );
    }

    /**
     * @param source
     * @param sink
     *            the sink to use, or null for the default sink
     * @return the logger for the source
     */
    public synchronized static Logger getLoggerWithSink( String source, LogWriter sink ) {
        // A null sink means the shared sink as it is at the time of this call.
        if ( sink == null ) {
            sink = LogManager.sink;
        }
        // Loggers are looked up by source alone. When one already exists, it is returned with its
        // original sink, and the sink argument is ignored.
        Object logger = LogManager.loggers.get( source );

        if ( logger == null ) {
            logger = new SourceLogger( source, sink );
            LogManager.loggers.put( source, logger );
        }

        return (Logger) logger;
    }

    public static int getLogMask() {
        return LogManager.sink.getLogMask();
    }

    public static void setLogMask( int m ) {
        LogManager.sink.setLogMask( m );
    }

    /**
     * This is true only when at least one debug bit is set. DEFAULT_MASK on its own gives false.
     */
    public static boolean isLoggingEnabled() {
        return ( ( LogManager.sink.getLogMask() & Logger.DETAIL_MASK ) != 0 );
    }

    /**
     * @param writer
     */
    public static synchronized void initialize( LogWriter writer ) {
        LogManager.sink = writer;
        // Loggers handed out before this point keep writing to the old sink.
        LogManager.loggers.clear();

        // initialize the log mask.
        int systemDebugValue = Integer.getInteger( LogManager.DEBUG_PROPERTY,
                Logger.DEFAULT_MASK ).intValue();

        // The values 1 to 4 are shorthands, and any other value is used as a raw mask. For
        // example, -Ddebug=3 gives DEFAULT_MASK|PERFORMANCE. When the property is absent or
        // unparsable, getInteger returns DEFAULT_MASK.
        if ( systemDebugValue == 1 ) {
            systemDebugValue = Logger.DEFAULT_MASK;
        } else if ( systemDebugValue == 2 ) {
            systemDebugValue = Logger.ERRORS_AND_ABOVE;
        } else if ( systemDebugValue == 3 ) {
            systemDebugValue = Logger.DEFAULT_MASK | Logger.PERFORMANCE;
        } else if ( systemDebugValue == 4 ) {
            systemDebugValue = Logger.DEFAULT_MASK | Logger.PERFORMANCE
                    | Logger.TRACE | Logger.DETAIL | Logger.DEBUG_MASK_0;
        }

        LogManager.setLogMask( systemDebugValue );

        // The entry is written straight to the sink under the source "LogService", with its date
        // as the single argument.
        LogManager.sink.writeLog( Logger.INFORMATION, "LogService", LogManager.INIT_LOG_MESSAGE,
                new String[] { new Date().toString() }, null, null );
    }

    public static void setLogger( LogWriter writer ) {
        initialize( writer );
    }

}
