package com.amazon.ebook.util.log;

/**
 *
 * This class provides a logging facility. It can be thought of as a simple
 * wrapper around the log manager. All log messages have a "constraint mask"
 * associated with them, which selects the level the message is logged at.
 * <p>
 *
 * For best application performance, it generally a good idea to include the
 * minimal amount of logging. Make sure that the id-string for the log event is
 * the *minimum* required to uniquely identify the event.
 *
 */
public abstract class Logger extends d implements LogMask {

    /** The level mask (Log's ERROR is a message). */
    public static final int ERROR = LogMask.ERROR;
    public static final int WARNING = LogMask.WARNING;

    // The following are messages for common use. They are provided to ensure
    // reuse of common log definitions.
    public static final MessageId IO_ERROR = new MessageId( "IOError",
            new String[] { "file" } );

    public static final MessageId IO_EXCEPTION = new MessageId( "IOException",
            new String[] { "file" } );

    public static final MessageId FILE_NOT_FOUND = new MessageId( "FileNotFound",
            new String[] { "file" } );

    /**
     * A null argument-name list means no name=value pairs are formatted for this id.
     */
    public static final MessageId EXCEPTION_CAUGHT = new MessageId( "ExceptionCaught", null );

    public static final MessageId CLASS_NOT_FOUND = new MessageId( "ClassNotFound",
            new String[] { "class" } );

    public static final MessageId INSTANTIATION_FAILED = new MessageId( "InstantiationException",
            new String[] { "class" } );

    public static final MessageId ILLEGAL_ACCESS = new MessageId( "IllegalAccess",
            new String[] { "class" } );

    public static final MessageId COULD_NOT_LOAD_CLASS = new MessageId( "CouldNotLoadClass",
            new String[] { "class" } );

    /**
     * Constants used for a couple of standard log events used by the class.
     */
    public static final MessageId DEFAULT_EVENT = EXCEPTION_CAUGHT, GENERIC_EVENT = EXCEPTION_CAUGHT,
            ERROR_EVENT = EXCEPTION_CAUGHT, GENERIC_ERROR = EXCEPTION_CAUGHT,
            GENERAL_ERROR = EXCEPTION_CAUGHT, GENERAL_EVENT = EXCEPTION_CAUGHT,
            EXCEPTION = EXCEPTION_CAUGHT, ERROR_CODE_EVENT = EXCEPTION_CAUGHT,
            genericError = EXCEPTION_CAUGHT, UNEXPECTED_ERROR = EXCEPTION_CAUGHT,
            GENERAL = EXCEPTION_CAUGHT, INVALID_PROPERTY_EVENT = EXCEPTION_CAUGHT,
            INVALID_PARAMETER = EXCEPTION_CAUGHT, ERROR_LEVEL = EXCEPTION_CAUGHT,
            EXCEPTION_EVENT = EXCEPTION_CAUGHT, PARSE_ERROR = EXCEPTION_CAUGHT,
            SEVERE = EXCEPTION_CAUGHT, USER = EXCEPTION_CAUGHT, DEBUG_EVENT = EXCEPTION_CAUGHT,
            SECONDARY_EVENT = EXCEPTION_CAUGHT, DEFAULT_KEY = EXCEPTION_CAUGHT;
    public static final MessageId READ_ERROR = IO_ERROR, CLOSE_ERROR = IO_ERROR,
            WRITE_ERROR = IO_ERROR, IO_ERROR_EVENT = IO_ERROR, ENCODING_ERROR = IO_ERROR;

    private static final MessageId CRITICAL_ERROR = new MessageId( "CriticalError" );

    private static final MessageId ERROR2 = new MessageId( "Error" );

    private static final MessageId WARNING2 = new MessageId( "Warning" );

    private static final MessageId INFORMATION2 = new MessageId( "Information" );

    private static final MessageId DEBUG_INFO = new MessageId( "DebugInfo" );

    /**
     * This value is passed to log() in logDebug as a raw mask, not as an index. Only debug() and
     * debugWithCause() map it through DEBUG_LEVEL_MASKS, to DEBUG_MASK_5.
     */
    private static final int DEFAULT_DEBUG_LEVEL = 5;

    /**
     * Index n maps to DEBUG_MASK_n. Level 0 is the highest bit and level 9 the lowest.
     */
    static final int[] DEBUG_LEVEL_MASKS = { DEBUG_MASK_0, DEBUG_MASK_1,
        DEBUG_MASK_2, DEBUG_MASK_3, DEBUG_MASK_4, DEBUG_MASK_5, DEBUG_MASK_6,
        DEBUG_MASK_7, DEBUG_MASK_8, DEBUG_MASK_9 };

    /**
     * Logs a message with the given mask.
     *
     * @param logId
     * @param eventId
     * @param eventSignature
     * @param message
     * @param cause
     */
    public abstract void log( int logId, MessageId eventId, String[] eventSignature,
            String message, Throwable cause );

    /**
     * Sets the mask used to sort through log events. Only events that are
     * enabled in this mask will be written to the log for this source
     * identifier.
     *
     * @param m
     *            log mask
     */
    public abstract void setLogMask( int m );

    /**
     * Returns the log mask for this source.
     *
     * @return the log mask for this source
     * @see LogMask for details
     */
    public abstract int getLogMask();

    /**
     * Global check to avoid casual log expressions generating code when it is
     * unnecessary
     *
     * @return true if logging is enabled.
     */
    public static boolean isLoggingEnabled() {
        // This checks only the debug bits of the global sink mask, not levels such as ERROR.
        return ( LogManager.getLogMask() & DETAIL_MASK ) != 0;
    }

    /**
     * Gateway check to log only if a given mask is enabled. This is
     * particularly useful to conditionally generate logging information unless
     * the mask is a verbose one.
     *
     * @param mask
     * @see LogMask for details
     */
    public static boolean isMaskEnabled( int mask ) {
        // This reads the shared LogManager sink mask, not the mask of this logger's own sink.
        return ( LogManager.getLogMask() & mask ) != 0;
    }

    /**
     * @param sourceName
     * @return Return an named instance of the logger with the default sink.
     */
    public static Logger getInstance( String sourceName ) {
        return LogManager.getLogger( sourceName );
    }

    /**
     * @param sourceName
     * @param sink
     * @return Return an named instance bound to the supplied sink. This allows
     *         for finer grained routing.
     */
    public static Logger getInstanceWithSink( String sourceName, LogWriter sink ) {
        return LogManager.getLoggerWithSink( sourceName, sink );
    }

    /**
     * Logs a critical message. This event is logged when results can be
     * extremely unpredictable on the application, system, or beyond.
     *
     * @param eventId
     * @param eventDefinition
     * @param message
     * @param cause
     */
    public void logCritical( MessageId eventId, String[] eventDefinition,
            String message, Throwable cause ) {
        log( CRITICAL, eventId, eventDefinition, message, cause );
    }

    /**
     * @param message
     * @param cause
     */
    public void criticalError( String message, Throwable cause ) {
        this.log( CRITICAL, CRITICAL_ERROR, null, message, cause );
    }

    /**
     * @param message
     */
    public void critical( String message ) {
        this.log( CRITICAL, CRITICAL_ERROR, null, message, null );
    }

    /**
     * Logs an error message. This is a high level error and generally
     * indicates one or more serious problems due to a) Resource Unavailability,
     * c) Code Crashes, d) IPC errors, e) Security Violations, f) Pre-condition
     * Failures (including: non-trivial Validation Failures). Also see warnings
     * below.
     *
     * @param eventId
     * @param eventDefinition
     * @param message
     * @param cause
     */
    public void logError( MessageId eventId, String[] eventDefinition,
            String message, Throwable cause ) {
        log( ERROR, eventId, eventDefinition, message, cause );
    }

    /**
     * @param eventId
     * @param eventDefinition
     * @param message
     */
    public void logErrorDetails( MessageId eventId, String[] eventDefinition,
            String message ) {
        log( ERROR, eventId, eventDefinition, message, null );
    }

    /**
     * @param eid
     * @param message
     */
    public void logErrorMessage( MessageId eid, String message ) {
        log( ERROR, eid, null, message, null );
    }

    /**
     * @param eid
     */
    public void logErrorId( MessageId eid ) {
        // An empty string is passed rather than null. The formatter appends nothing for either.
        log( ERROR, eid, null, "", null );
    }

    /**
     * @param message
     * @param cause
     */
    public void errorWithCause( String message, Throwable cause ) {
        this.log( ERROR, ERROR2, null, message, cause );
    }

    /**
     * @param message
     */
    public void error( String message ) {
        this.log( ERROR, ERROR2, null, message, null );
    }

    /**
     * Logs a warning message. A warning indicates an exceptional (but not too
     * common) condition that should be handled by the application but is
     * generally "not fatal".
     *
     * @param eventId
     * @param eventDefinition
     * @param message
     * @param cause
     */
    public void logWarning( MessageId eventId, String[] eventDefinition,
            String message, Throwable cause ) {
        log( WARNING, eventId, eventDefinition, message, cause );
    }

    /**
     * @param eventId
     * @param eventDefinition
     * @param message
     */
    public void logWarningDetails( MessageId eventId, String[] eventDefinition,
            String message ) {
        log( WARNING, eventId, eventDefinition, message, null );
    }

    /**
     * @param message
     * @param cause
     */
    public void warningWithCause( String message, Throwable cause ) {
        this.log( WARNING, WARNING2, null, message, cause );
    }

    /**
     * @param message
     */
    public void warning( String message ) {
        this.log( WARNING, WARNING2, null, message, null );
    }

    /**
     * Logs a *high level* informational message. This level is used to indicate
     * normal but significant events such as actions that can be expensive in a
     * heavily loaded system - such as integrity checks, or file cleanups that
     * *need* to occur.
     *
     * @param eventId
     * @param eventDefinition
     * @param message
     * @param cause
     */
    public void logInfo( MessageId eventId, String[] eventDefinition,
            String message, Throwable cause ) {
        log( INFORMATION, eventId, eventDefinition, message, cause );
    }

    /**
     * @param eventId
     * @param eventDefinition
     * @param message
     */
    public void logInfoDetails( MessageId eventId, String[] eventDefinition,
            String message ) {
        log( INFORMATION, eventId, eventDefinition, message, null );
    }

    /**
     * @param eventId
     */
    public void logInfoId( MessageId eventId ) {
        // Both the message and the definition are null, so the event id must also have no argument
        // names for the formatter to accept it.
        log( INFORMATION, eventId, null, null, null );
    }

    /**
     * @param message
     */
    public void information( String message ) {
        this.log( INFORMATION, INFORMATION2, null, message, null );
    }

    /**
     * Logs a performance boundary. These are generally used to mark the start
     * and end of operations that can be timed later.
     *
     * @param eventId
     * @param eventDefinition
     * @param message
     */
    public void logPerformance( MessageId eventId, String[] eventDefinition,
            String message ) {
        log( PERFORMANCE, eventId, eventDefinition, message, null );
    }

    /**
     * Logs a detailed message. This allows logging detailed information - such
     * as data state to be done only if such tracing is enabled. Also see
     * logDebugDetails.
     *
     * @param eventId
     *            the identifier for the event being logged
     * @param eventDefinition
     *            the series of name-value pairs that describe the event. the
     *            order of the pairs must be preserved.
     * @param message
     *            (detailed) message to describe the status at this level.
     */
    public void logDetail( MessageId eventId, String[] eventDefinition,
            String message ) {
        log( DETAIL, eventId, eventDefinition, message, null );
    }

    /**
     * Logs a message with *verbose* detail.
     *
     * @param eventId
     * @param eventDefinition
     * @param message
     */
    public void logVerbose( MessageId eventId, String[] eventDefinition,
            String message ) {
        log( VERBOSE, eventId, eventDefinition, message, null );
    }

    /**
     * Logs a message with a detailed report. This can be used to print huge
     * amounts of data such as binary data blocks that can be debugged later.
     * <p>
     *
     * If the creation of the detailed report object is long and costly, it
     * should be enclosed in if block that verifies the condition. E.g.
     *
     * <pre>
     *   if( isDebugEnabled() )  // or
     *   {                         // detailOptimizedObject = new Big();
     *   log( &quot;some msg&quot;, debugOptimizedObject );
     *   }
     * </pre>
     *
     * @param eventId
     * @param eventDefinition
     * @param message
     */
    public void logDebugDetails( MessageId eventId, String[] eventDefinition,
            String message ) {
        // The most verbose debug mask.
        log( DEBUG_MASK_9, eventId, eventDefinition, message, null );
    }

    /**
     * @param message
     */
    public void debugInfo( String message ) {
        this.log( DEBUG_MASK_9, DEBUG_INFO, null, message, null );
    }

    /**
     * @param level
     * @param eventId
     * @param eventDefinition
     * @param message
     * @param cause
     */
    public void logDebugAtLevel( int level, MessageId eventId,
            String[] eventDefinition, String message, Throwable cause ) {
        // The level indexes DEBUG_LEVEL_MASKS, so only 0..9 are valid.
        if ( level < 0 || level > 9 ) {
            throw new IllegalArgumentException( "Debug level out of range" );
        }
        log( DEBUG_LEVEL_MASKS[level], eventId, eventDefinition, message, cause );
    }

    /**
     * @param level
     * @param message
     */
    public void debugAtLevel( int level, String message ) {
        logDebugAtLevel( level, DEBUG_INFO, null, message, null );
    }

    /**
     * @param eventId
     * @param eventDefinition
     * @param message
     */
    public void logDebug( MessageId eventId, String[] eventDefinition, String message ) {
        log( DEBUG_LEVEL_MASKS[DEFAULT_DEBUG_LEVEL], eventId, eventDefinition, message, null );
    }

    /**
     * @param message
     * @param cause
     */
    public void debugWithCause( String message, Throwable cause ) {
        logDebugAtLevel( DEFAULT_DEBUG_LEVEL, DEBUG_INFO, null, message, cause );
    }

    /**
     * @param message
     */
    public void debug( String message ) {
        logDebugAtLevel( DEFAULT_DEBUG_LEVEL, DEBUG_INFO, null, message, null );
    }

    /** True if the default debug level (debug5) is enabled. */
    public static boolean isDebugEnabled() {
        return isMaskEnabled( DEBUG_MASK_5 );
    }

    /** True if the given mask, or debug level 0 to 9, is enabled. */
    public static boolean isLevelEnabled( int level ) {
        return isMaskEnabled( mask( level ) );
    }

    /** Debug levels 0 to 9 give their mask; any other value is taken as a mask. */
    private static int mask( int level ) {
        return level >= 0 && level <= 9 ? DEBUG_LEVEL_MASKS[level] : level;
    }

    private static MessageId id( LogMessage m ) {
        return m == null || m instanceof MessageId ? (MessageId) m
                : new MessageId( m.getId(), m.getArgNames() );
    }

    private void put( int level, LogMessage m, String[] v, String t, Throwable th ) {
        log( mask( level ), id( m ), v, t, th );
    }

    public static Logger getLogger( String name ) { return getInstance( name ); }
    public static boolean isEnabled() { return isLoggingEnabled(); }
    public static boolean isErrorEnabled() { return isMaskEnabled( ERROR ); }
    public int getLevel() { return getLogMask(); }
    public int getLevelMask() { return getLogMask(); }
    public void log( int level, String t ) { put( level, null, null, t, null ); }
    public void log( int level, String[] v, String t ) { put( level, null, v, t, null ); }
    public void log( int level, String[] v, String t, Throwable th ) { put( level, null, v, t, th ); }
    public void log( String t ) { information( t ); }
    public void log( LogMessage m ) { put( INFORMATION, m, null, null, null ); }
    public void log( LogMessage m, String t ) { put( INFORMATION, m, null, t, null ); }
    public void log( LogMessage m, String[] v, String t ) { put( INFORMATION, m, v, t, null ); }
    public void write( int level, LogMessage m, String[] v, String t, Throwable th ) { put( level, m, v, t, th ); }
    public void logStack( int level, LogMessage m, String[] v, String t, Throwable th ) { put( level, m, v, t, th ); }
    public void logChannel( int level, LogMessage m, String[] v, String t, Throwable th ) { put( level, m, v, t, th ); }
    public void logValueEvent( int level, LogMessage m, String[] v, String t, Throwable th ) { put( level, m, v, t, th ); }
    public void logEvent( int level, LogMessage m, String[] v, String t, Throwable th ) { put( level, m, v, t, th ); }
    public void event( int level, LogMessage m, String[] v, String t, Throwable th ) { put( level, m, v, t, th ); }
    public void logAtLevel( int level, LogMessage m, String[] v, String t, Throwable th ) { put( level, m, v, t, th ); }
    public void logEventAtLevel( int level, LogMessage m, String[] v, String t, Throwable th ) { put( level, m, v, t, th ); }
    public void logException( int level, LogMessage m, String[] v, String t, Throwable th ) { put( level, m, v, t, th ); }
    public void logException( int level, String[] v, String t, Throwable th ) { put( level, null, v, t, th ); }
    public void logAtLevel( int level, String t ) { put( level, null, null, t, null ); }
    public void logAtLevel( int level, String[] v, String t ) { put( level, null, v, t, null ); }
    public void logWithLevel( int level, String[] v, String t ) { put( level, null, v, t, null ); }
    public void logMessage( int level, String[] v, String t ) { put( level, null, v, t, null ); }
    public void trace( int level, String t ) { put( level, null, null, t, null ); }
    public void trace( String t ) { debugInfo( t ); }
    public void trace( String t, Throwable th ) { put( DEBUG_MASK_9, null, null, t, th ); }
    public void critical( LogMessage m, String[] v, String t, Throwable th ) { put( CRITICAL, m, v, t, th ); }
    public void fatal( LogMessage m, String[] v, String t, Throwable th ) { put( CRITICAL, m, v, t, th ); }
    public void fatalEvent( LogMessage m, String[] v, String t, Throwable th ) { put( CRITICAL, m, v, t, th ); }
    public void severe( String t ) { critical( t ); }
    public void alert( String t, Throwable th ) { criticalError( t, th ); }
    public void error( String t, Throwable th ) { errorWithCause( t, th ); }
    public void error( LogMessage m ) { put( ERROR, m, null, null, null ); }
    public void error( LogMessage m, String t ) { put( ERROR, m, null, t, null ); }
    public void error( LogMessage m, String[] v, String t ) { put( ERROR, m, v, t, null ); }
    public void error( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void logError( String t ) { error( t ); }
    public void logError( String t, Throwable th ) { errorWithCause( t, th ); }
    public void logError( LogMessage m, String[] v, String t ) { put( ERROR, m, v, t, null ); }
    public void logError( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void errorMessage( String t ) { error( t ); }
    public void errorEvent( LogMessage m ) { put( ERROR, m, null, "", null ); }
    public void errorEvent( LogMessage m, String[] v, String t ) { put( ERROR, m, v, t, null ); }
    public void errorEvent( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void errorEventMessage( LogMessage m, String t ) { put( ERROR, m, null, t, null ); }
    public void errorEventWithCause( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void errorWithCause( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void errorWithDetails( LogMessage m, String[] v, String t ) { put( ERROR, m, v, t, null ); }
    public void logErrorEvent( LogMessage m, String[] v, String t ) { put( ERROR, m, v, t, null ); }
    public void logException( String t, Throwable th ) { errorWithCause( t, th ); }
    public void logException( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void logThrowable( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void exception( String t, Throwable th ) { errorWithCause( t, th ); }
    public void exception( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void exceptionEvent( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void failure( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void logFailure( LogMessage m ) { put( ERROR, m, null, "", null ); }
    public void logFailure( LogMessage m, String t ) { put( ERROR, m, null, t, null ); }
    public void logFailure( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void warn( String t ) { warning( t ); }
    public void warn( String t, Throwable th ) { warningWithCause( t, th ); }
    public void warn( LogMessage m, String t ) { put( WARNING, m, null, t, null ); }
    public void warn( LogMessage m, String[] v, String t ) { put( WARNING, m, v, t, null ); }
    public void warn( LogMessage m, String[] v, String t, Throwable th ) { put( WARNING, m, v, t, th ); }
    public void warnException( String t, Throwable th ) { warningWithCause( t, th ); }
    public void warnMessage( String t ) { warning( t ); }
    public void warning( LogMessage m, String[] v, String t ) { put( WARNING, m, v, t, null ); }
    public void warning( LogMessage m, String[] v, String t, Throwable th ) { put( WARNING, m, v, t, th ); }
    public void logWarning( String t ) { warning( t ); }
    public void logWarning( LogMessage m, String t ) { put( WARNING, m, null, t, null ); }
    public void logWarning( LogMessage m, String[] v, String t ) { put( WARNING, m, v, t, null ); }
    public void warnEvent( LogMessage m, String[] v, String t ) { put( WARNING, m, v, t, null ); }
    public void logWarningEvent( LogMessage m, String[] v, String t ) { put( WARNING, m, v, t, null ); }
    public void info( String t ) { information( t ); }
    public void info( LogMessage m ) { put( INFORMATION, m, null, null, null ); }
    public void info( LogMessage m, String[] v, String t ) { put( INFORMATION, m, v, t, null ); }
    public void info( LogMessage m, String[] v, String t, Throwable th ) { put( INFORMATION, m, v, t, th ); }
    public void infoMessage( String t ) { information( t ); }
    public void infoEvent( LogMessage m, String[] v, String t ) { put( INFORMATION, m, v, t, null ); }
    public void infoWithDetails( LogMessage m, String[] v, String t ) { put( INFORMATION, m, v, t, null ); }
    public void notice( LogMessage m, String[] v, String t ) { put( INFORMATION, m, v, t, null ); }
    public void recordEvent( LogMessage m ) { put( INFORMATION, m, null, null, null ); }
    public void logInfo( String t ) { information( t ); }
    public void logInfo( LogMessage m, String[] v, String t ) { put( INFORMATION, m, v, t, null ); }
    public void logMessage( String t ) { information( t ); }
    public void logMessage( LogMessage m, String t ) { put( INFORMATION, m, null, t, null ); }
    public void logMessage( LogMessage m, String[] v, String t ) { put( INFORMATION, m, v, t, null ); }
    public void logEvent( LogMessage m ) { put( VERBOSE, m, null, null, null ); }
    public void logEvent( LogMessage m, String[] v, String t ) { put( VERBOSE, m, v, t, null ); }
    public void metric( LogMessage m, String[] v, String t ) { put( PERFORMANCE, m, v, t, null ); }
    public void perfEvent( LogMessage m, String[] v, String t ) { put( PERFORMANCE, m, v, t, null ); }
    public void logDetails( LogMessage m, String[] v, String t ) { put( DETAIL, m, v, t, null ); }
    public void debug( String t, Throwable th ) { debugWithCause( t, th ); }
    public void debug( LogMessage m, String[] v, String t ) { put( DEBUG_MASK_5, m, v, t, null ); }
    public void debugEvent( LogMessage m, String[] v, String t ) { put( DEBUG_MASK_5, m, v, t, null ); }
    public void debugMessage( String t ) { debug( t ); }
    public void debugException( String t, Throwable th ) { debugWithCause( t, th ); }
    public void debugError( String t, Throwable th ) { debugWithCause( t, th ); }
    public void logDebug( String t ) { debug( t ); }
    public void errorException( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void errorWithParams( LogMessage m, String[] v, String t ) { put( ERROR, m, v, t, null ); }
    public void reportError( LogMessage m ) { put( ERROR, m, null, "", null ); }
    public void fatalException( LogMessage m, String[] v, String t, Throwable th ) { put( CRITICAL, m, v, t, th ); }
    public void fatalEventWithCause( LogMessage m, String[] v, String t, Throwable th ) { put( CRITICAL, m, v, t, th ); }
    public void warnEventWithCause( LogMessage m, String[] v, String t, Throwable th ) { put( WARNING, m, v, t, th ); }
    public void logEventWithException( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void logCommand( LogMessage m, String[] v, String t ) { put( INFORMATION, m, v, t, null ); }
    public void logWithParams( LogMessage m, String[] v, String t ) { put( INFORMATION, m, v, t, null ); }
    public void errorWithException( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void errorWithCode( LogMessage m, String[] v, String t, Throwable th ) { put( ERROR, m, v, t, th ); }
    public void logError( int level, String[] v, String t, Throwable th ) { put( level, null, v, t, th ); }
    public void debug( LogMessage m, String[] v, String t, Throwable th ) { put( DEBUG_MASK_5, m, v, t, th ); }
    public void warnException( LogMessage m, String[] v, String t, Throwable th ) { put( WARNING, m, v, t, th ); }
    public void write( LogMessage m, String[] v, String t ) { put( INFORMATION, m, v, t, null ); }
    public void reportError( LogMessage m, String t ) { put( ERROR, m, null, t, null ); }
    public void debug( LogMessage m ) { put( DEBUG_MASK_5, m, null, null, null ); }
}
