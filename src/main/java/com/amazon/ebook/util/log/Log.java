package com.amazon.ebook.util.log;

/**
 * Base class for logging.
 *
 */
public abstract class Log implements LogMask {

	/**
	 * Common log messages.
	 */
	public static final LogMessage IO_EXCEPTION = new LogMessage("IOException",
			new String[] { "file" });
	/**
	 * Values logged with these messages go in variablePart, one per listed argument name, in the
	 * same order.
	 */
	public static final LogMessage FILE_NOT_FOUND = new LogMessage(
			"FileNotFound", new String[] { "file" });
	/**
	 * This message has no argument names, so callers pass null values and put the detail in
	 * messageText and the Throwable.
	 */
	public static final LogMessage EXCEPTION_CAUGHT = new LogMessage(
			"ExceptionCaught", null);
	public static final LogMessage CLASS_NOT_FOUND = new LogMessage(
			"ClassNotFound", new String[] { "class" });
	public static final LogMessage INSTANTIATION_EXCEPTION = new LogMessage(
			"InstantiationException", new String[] { "class" });
	public static final LogMessage ILLEGAL_ACCESS = new LogMessage(
			"IllegalAccess", new String[] { "class" });
	public static final LogMessage ILLEGAL_ARGUMENT = new LogMessage(
			"IllegalArgument", new String[] { "argument" });
	public static final LogMessage COULD_NOT_LOAD_CLASS = new LogMessage(
			"CouldNotLoadClass", new String[] { "class" });
	public static final LogMessage LIPC_EXCEPTION = new LogMessage(
			"LipcException", new String[] { "err-code" });
	public static final LogMessage CALLBACK_EXCEPTION = new LogMessage(
			"CallbackException", new String[] { "callback" });
	public static final LogMessage SERVICE_NOT_LOADED = new LogMessage(
			"ServiceNotLoaded", new String[] { "serviceName" });

	public static final LogMessage SERVICE_UNAVAILABLE = SERVICE_NOT_LOADED,
			SERVICE_NOT_AVAILABLE = SERVICE_NOT_LOADED, MISSING_SERVICE = SERVICE_NOT_LOADED,
			SERVICE_NOT_FOUND = SERVICE_NOT_LOADED, LEVEL_UNEXPECTED = SERVICE_NOT_LOADED,
			SERVICE_ERROR = SERVICE_NOT_LOADED, ERROR_EVENT = SERVICE_NOT_LOADED,
			FAILURE = SERVICE_NOT_LOADED, GENERIC_ERROR = SERVICE_NOT_LOADED,
			uh = SERVICE_NOT_LOADED, tS = SERVICE_NOT_LOADED, tn = SERVICE_NOT_LOADED,
			ul = SERVICE_NOT_LOADED;
	public static final LogMessage LIPC_ERROR = LIPC_EXCEPTION, ERROR_CODE = LIPC_EXCEPTION,
			ERROR_WITH_CODE = LIPC_EXCEPTION, fCy = LIPC_EXCEPTION, fMT = LIPC_EXCEPTION;
	public static final LogMessage EXCEPTION = EXCEPTION_CAUGHT,
			EXCEPTION_MESSAGE = EXCEPTION_CAUGHT, UNEXPECTED_EXCEPTION = EXCEPTION_CAUGHT,
			DEFAULT_EVENT = EXCEPTION_CAUGHT, fCs = EXCEPTION_CAUGHT, fMN = EXCEPTION_CAUGHT,
			fBr = EXCEPTION_CAUGHT;
	public static final LogMessage FILE_ERROR = IO_EXCEPTION, IO_FAILURE = IO_EXCEPTION,
			FILE_PATH_MESSAGE = IO_EXCEPTION, GENERIC_MESSAGE = IO_EXCEPTION,
			fCq = IO_EXCEPTION, fML = IO_EXCEPTION, fBp = IO_EXCEPTION;
	public static final LogMessage INVALID_VALUE = ILLEGAL_ARGUMENT,
			INVALID_ARGUMENT = ILLEGAL_ARGUMENT, NULL_VALUE = ILLEGAL_ARGUMENT,
			WARN = ILLEGAL_ARGUMENT, fBt = ILLEGAL_ARGUMENT;
	public static final LogMessage fCz = CALLBACK_EXCEPTION;

	/**
	 * This id is used by both LTP logPerf overloads. Their formatted line is carried as
	 * messageText.
	 */
	private static final LogMessage PERFORMANCE_RESULT = new LogMessage(
			"PerformanceResult", null);

	/**
	 * One formatter serves every log. LTPLogFormatter has no fields, so sharing it needs no
	 * locking.
	 */
	private static final LTPLogFormatter perfFormatter = new LTPLogFormatter(); 

	/**
	 * crit: level.  Logs logic errors in application code.
	 */
	private static final LogMessage CRITICAL_ERROR = new LogMessage(
			"CriticalError");

	/**
	 * error: level.  Logs application errors.
	 */
	public static final LogMessage ERROR = new LogMessage("Error");

	/**
	 * warning: level.  Logs system errors.
	 */
	public static final LogMessage WARNING = new LogMessage("Warning");

	/**
	 * info: level.  Logs application information.
	 */
	private static final LogMessage INFORMATION = new LogMessage("Information");

	/**
	 * debug[0-9]: levels.  These are used to aid in resolving issues and fixing bugs.
	 */
	private static final LogMessage DEBUG_INFO = new LogMessage("DebugInfo");

	/**
	 * Debug messages that may contain private information, logged at debug level 9.
	 */
	private static final LogMessage PRIVATE_DEBUG_INFO = new LogMessage(
			"PrivateDebugInfo");
	
	// default debug level used by the debug methods without an explicit level
	private static final int DEFAULT_DEBUG_LEVEL = 5; 
	
	// debug level used for private debug messages
	private static final int PRIVATE_DEBUG_LEVEL = 9;

	// maps debug levels 0-9 to their masks
	final static int DEBUG_LEVEL_MASKS[] = { DEBUG0_MASK, DEBUG1_MASK,
			DEBUG2_MASK, DEBUG3_MASK, DEBUG4_MASK, DEBUG5_MASK, DEBUG6_MASK,
			DEBUG7_MASK, DEBUG8_MASK, DEBUG9_MASK };

	/** Subclasses must override this method to handle writing the log entries. */
	public abstract void write(int logMask, LogMessage message,
			String[] variablePart, String messageText, Throwable th);

	/** Subclasses must override this method to allow for changing the log level. */
	public abstract void setLogMask(int logMask);

	/** Subclasses must override this method to allow for changing the log level. */
	public abstract int getLogMask();

	/**
	 * Level names joined by '+', as produced by the writer, for example "crit+error+warn+info".
	 */
	public abstract String getLogMaskString();

	/** Subclasses must override this method to allow for changing the log level. */
	public abstract void setLogLevel(String logLevel);

	/**
	 * Subclasses must override this method to allow for changing the log level.
	 */
	public abstract void setLogMask(String logLevel);

	/** Returns true if any debug level is enabled. */
	public static boolean isLoggingEnabled() {
		// Only the debug0 to debug9 bits count. A mask with only crit through info enabled returns
		// false. The check reads the shared LogSystem writer, not this log's own writer.
		return (LogSystem.getLogMask() & ALL_LEVELS_MASK) != 0;
	}

	/**
	 * Check this before building costly trace text, since write filters only after the arguments
	 * exist.
	 */
	public static boolean isDebug9Enabled() {
		return (LogSystem.getLogMask() & DEBUG9_MASK) != 0;
	}

	/**
	 * True if any bit of mask is enabled, not all of them. For example, CRIT_ERROR_WARN_MASK is
	 * true with only warn on.
	 */
	public static boolean isMaskEnabled(int mask) {
		return (LogSystem.getLogMask() & mask) != 0;
	}

	/**
	 * The same name always returns the same instance until LogSystem.init clears the registry.
	 */
	public static Log getLog(String name) {
		return LogSystem.getLog(name);
	}

	/**
	 * Logs critical problems in application code, i.e. system logic errors.
	 * <p>
	 * Log level <b>crit</b>.
	 * 
	 * @see LogMask#CRIT_MASK
	 */
	public void logCritical(LogMessage message, String[] variablePart,
			String messageText, Throwable th) {
		// Filtering against the mask is left to write, so arguments are built even when crit is
		// disabled.
		write(CRIT_MASK, message, variablePart, messageText, th);
	}

	/**
	 * Logs critical problems in application code, i.e. system logic errors.
	 * <p>
	 * Log level <b>crit</b>.
	 * 
	 * @see LogMask#CRIT_MASK
	 */
	public void logCritical(String messageText, Throwable th) {
		write(CRIT_MASK, CRITICAL_ERROR, null, messageText, th);
	}

	/**
	 * Logs critical problems in application code, i.e. system logic errors.
	 * <p>
	 * Log level <b>crit</b>.
	 * 
	 * @see LogMask#CRIT_MASK
	 */
	public void logCritical(String messageText) {
		write(CRIT_MASK, CRITICAL_ERROR, null, messageText, null);
	}

	/**
	 * Used for application code bugs.
	 * <p>
	 * Log level <b>error</b>.
	 * 
	 * @see LogMask#ERROR_MASK
	 */
	public void logError(LogMessage message, String[] variablePart,
			String messageText, Throwable th) {
		write(ERROR_MASK, message, variablePart, messageText, th);
	}

	/**
	 * Used for application code bugs.
	 * <p>
	 * Log level <b>error</b>.
	 * 
	 * @see LogMask#ERROR_MASK
	 */
	public void logError(LogMessage message, String[] variablePart,
			String messageText) {
		write(ERROR_MASK, message, variablePart, messageText, null);
	}

	/**
	 * Used for application code bugs.
	 * <p>
	 * Log level <b>error</b>.
	 * 
	 * @see LogMask#ERROR_MASK
	 */
	public void logError(LogMessage message, String messageText) {
		write(ERROR_MASK, message, null, messageText, null);
	}

	/**
	 * Used for application code bugs.
	 * <p>
	 * Log level <b>error</b>.
	 * 
	 * @see LogMask#ERROR_MASK
	 */
	public void logError(LogMessage message) {
		// Passes an empty string as text, whereas logInfo(LogMessage) passes null.
		write(ERROR_MASK, message, null, "", null);
	}

	/**
	 * Used for application code bugs.
	 * <p>
	 * Log level <b>error</b>.
	 * 
	 * @see LogMask#ERROR_MASK
	 */
	public void error(String messageText, Throwable th) {
		write(ERROR_MASK, ERROR, null, messageText, th);
	}

	/**
	 * Used for application code bugs.
	 * <p>
	 * Log level <b>error</b>.
	 * 
	 * @see LogMask#ERROR_MASK
	 */
	public void error(String messageText) {
		write(ERROR_MASK, ERROR, null, messageText, null);
	}

	/**
	 * Used for connectivity or undeploy issues.
	 * <p>
	 * Log level <b>warning</b>.
	 * 
	 * @see LogMask#WARN_MASK
	 */
	public void logWarning(LogMessage message, String[] variablePart,
			String messageText, Throwable th) {
		write(WARN_MASK, message, variablePart, messageText, th);
	}

	/**
	 * Used for connectivity or undeploy issues.
	 * <p>
	 * Log level <b>warning</b>.
	 * 
	 * @see LogMask#WARN_MASK
	 */
	public void logWarning(LogMessage message, String[] variablePart,
			String messageText) {
		write(WARN_MASK, message, variablePart, messageText, null);
	}

	/**
	 * Used for connectivity or undeploy issues.
	 * <p>
	 * Log level <b>warning</b>.
	 * 
	 * @see LogMask#WARN_MASK
	 */
	public void warning(String messageText, Throwable th) {
		write(WARN_MASK, WARNING, null, messageText, th);
	}

	/**
	 * Used for connectivity or undeploy issues.
	 * <p>
	 * Log level <b>warning</b>.
	 * 
	 * @see LogMask#WARN_MASK
	 */
	public void warning(String messageText) {
		write(WARN_MASK, WARNING, null, messageText, null);
	}

	/**
	 * Used to log high level information and tracablity.
	 * <p>
	 * Log level <b>info</b>.
	 * 
	 * @see LogMask#INFO_MASK
	 */
	public void logInfo(LogMessage message, String[] variablePart,
			String messageText, Throwable th) {
		write(INFO_MASK, message, variablePart, messageText, th);
	}

	/**
	 * Used to log high level information and tracablity.
	 * <p>
	 * Log level <b>info</b>.
	 * 
	 * @see LogMask#INFO_MASK
	 */
	public void logInfo(LogMessage message, String[] variablePart,
			String messageText) {
		write(INFO_MASK, message, variablePart, messageText, null);
	}

	/**
	 * Used to log high level information and tracablity.
	 * <p>
	 * Log level <b>info</b>.
	 * 
	 * @see LogMask#INFO_MASK
	 */
	public void logInfo(LogMessage message) {
		// Text, values and Throwable are all null, so the entry carries only the message id.
		write(INFO_MASK, message, null, null, null);
	}

	/**
	 * Used to log high level information and tracablity.
	 * <p>
	 * Log level <b>info</b>.
	 * 
	 * @see LogMask#INFO_MASK
	 */
	public void info(String messageText) {
		write(INFO_MASK, INFORMATION, null, messageText, null);
	}

	/**
	 * Logs free form performance data.
	 * <p>
	 * Log level <b>perf</b>.
	 * 
	 * @see LogMask#PERF_MASK
	 */
	public void logPerf(LogMessage message, String[] variablePart,
			String messageText) {
		// This overload uses PERF_MASK. The LTP overloads below log at INFO_MASK instead.
		write(PERF_MASK, message, variablePart, messageText, null);
	}

	/**
	 * Logs performance data in the LTP PERF format, pairing the argument
	 * names of the message with the given values.
	 * <p>
	 * Written at log level <b>info</b> as a PerformanceResult message.
	 * 
	 * @param values
	 *            values logged with the argument names of the message.
	 */
	public void logPerf(LTPPerfLogMessage perf, String[] values) {
		// The formatted PERF line goes in messageText at info level. It therefore appears whenever
		// info is enabled, even with perf off.
		StringBuffer word = perfFormatter.formatPerf(new StringBuffer(), perf,
				values);
		// This is a local alias of the shared static message, not a new message.
		LogMessage LTP_PERFORMANCE_RESULT = PERFORMANCE_RESULT;

		logInfo(LTP_PERFORMANCE_RESULT, null, word.toString());
	}

	/**
	 * Logs performance data in the LTP DATA format, with the values logged as
	 * given.
	 * <p>
	 * Written at log level <b>info</b> as a PerformanceResult message.
	 * 
	 * @param values
	 *            values logged as given.
	 */
	public void logPerf(LTPPerfLogMessage perf, Object[] values) {
		// Overloads are chosen by static type. A String[] picks the PERF variant, and a null
		// literal also resolves there as the more specific type. Any other Object[] gives DATA.
		StringBuffer word = perfFormatter.formatData(new StringBuffer(), perf,
				values);
		LogMessage LTP_PERFORMANCE_RESULT = PERFORMANCE_RESULT;

		logInfo(LTP_PERFORMANCE_RESULT, null, word.toString());
	}

	/**
	 * Records a journal entry.
	 * <p>
	 * Log level <b>journal</b>.
	 * 
	 * @see LogMask#JOURNAL_MASK
	 */
	public void logJournal(LogMessage message, String[] variablePart,
			String messageText) {
		write(JOURNAL_MASK, message, variablePart, messageText, null);
	}

	/**
	 * A specific document was opened, new version avail, etc.
	 * <p>
	 * Log level <b>event</b>.
	 * 
	 * @see LogMask#EVENT_MASK
	 */
	public void logEvent(LogMessage message, String[] variablePart,
			String messageText) {
		write(EVENT_MASK, message, variablePart, messageText, null);
	}

	/**
	 * Debug 9: level.
	 * 
	 * The lowest debug level, for frequent messages such as method
	 * enter/exit or messages inside loops.
	 * 
	 * @see LogMask#DEBUG9_MASK
	 */
	public void logDebug9(LogMessage message, String[] variablePart,
			String messageText) {
		// Debug levels run backwards: 9 is the highest number and the lowest bit, 0x40.
		write(DEBUG9_MASK, message, variablePart, messageText, null);
	}

	/**
	 * Used to log fine grained debugging.
	 * <p>
	 * Log level <b>debug9</b>.
	 * 
	 * @see LogMask#DEBUG9_MASK
	 */
	public void trace(String messageText) {
		// Uses the plain DebugInfo id at debug9, the same mask as logDebug9.
		write(DEBUG9_MASK, DEBUG_INFO, null, messageText, null);
	}

	/**
	 * Used for private debug logging, at debug level 9.
	 */
	public void logPrivateDebug(String messageText) {
		// Private debug goes through logAtLevel at level 9. It shares the debug9 mask and differs
		// from other debug9 output only by its message id.
		logAtLevel(PRIVATE_DEBUG_LEVEL, PRIVATE_DEBUG_INFO, null, messageText,
				null);
	}

	/**
	 * Used for private debug logging, at debug level 9.
	 */
	public void logPrivateDebug(String messageText, Throwable th) {
		logAtLevel(PRIVATE_DEBUG_LEVEL, PRIVATE_DEBUG_INFO, null, messageText,
				th);
	}

	/**
	 * Used for private debug logging, at debug level 9.
	 */
	public void logPrivateDebug(LogMessage msg, String[] variablePart,
			String messageText) {
		logAtLevel(PRIVATE_DEBUG_LEVEL, msg, variablePart, messageText, null);
	}

	/**
	 * Used for private debug logging, at debug level 9.
	 */
	public void logPrivateDebug(LogMessage msg, String[] variablePart,
			String messageText, Throwable th) {
		logAtLevel(PRIVATE_DEBUG_LEVEL, msg, variablePart, messageText, th);
	}

	/**
	 * Debug 0 thru 9: levels.
	 * <p>
	 * Log level <b>debug0-9</b>.
	 * 
	 * @see LogMask#DEBUG0_MASK
	 */
	public void logAtLevel(int level, LogMessage msg, String[] variablePart,
			String messageText, Throwable th) {
		// The level indexes DEBUG_LEVEL_MASKS. Checking it first turns an out-of-range level into
		// IllegalArgumentException instead of ArrayIndexOutOfBoundsException.
		if (level < 0 || level > 9) {
			throw new IllegalArgumentException("Debug level out of range");
		}
		// For example, level 0 maps to 0x8000, level 5 to 0x400 and level 9 to 0x40.
		write(DEBUG_LEVEL_MASKS[level], msg, variablePart, messageText, th);
	}

	/**
	 * Used to log debugging text.
	 * <p>
	 * Log level <b>debug0-9</b>, as given by level.
	 */
	public void logDebugAtLevel(int level, String messageText) {
		// Throws IllegalArgumentException for a level outside 0 to 9.
		logAtLevel(level, DEBUG_INFO, null, messageText, null);
	}

	/**
	 * Used to log high level debugging.
	 * <p>
	 * Log level <b>debug5</b>.
	 * 
	 * @see LogMask#DEBUG5_MASK
	 */
	public void logDebug(LogMessage msg, String[] variablePart,
			String messageText, Throwable th) {

		// Level 5, mask 0x400.
		logAtLevel(DEFAULT_DEBUG_LEVEL, msg, variablePart, messageText, th);
	}

	/**
	 * Used to log high level debugging.
	 * <p>
	 * Log level <b>debug5</b>.
	 * 
	 * @see LogMask#DEBUG5_MASK
	 */
	public void logDebug(LogMessage msg, String[] variablePart,
			String messageText) {
		logAtLevel(DEFAULT_DEBUG_LEVEL, msg, variablePart, messageText, null);
	}

	/**
	 * Used to log high level debugging.
	 * <p>
	 * Log level <b>debug5</b>.
	 * 
	 * @see LogMask#DEBUG5_MASK
	 */
	public void debug(String messageText, Throwable th) {
		logAtLevel(DEFAULT_DEBUG_LEVEL, DEBUG_INFO, null, messageText, th);
	}

	/**
	 * Used to log high level debugging.
	 * <p>
	 * Log level <b>debug5</b>.
	 * 
	 * @see LogMask#DEBUG5_MASK
	 */
	public void debug(String messageText) {
		logAtLevel(DEFAULT_DEBUG_LEVEL, DEBUG_INFO, null, messageText, null);
	}

	/** True if the default debug level (debug5) is enabled. */
	public static boolean isDebugEnabled() {
		return isMaskEnabled(DEBUG5_MASK);
	}

	/** True if info level is enabled. */
	public static boolean isInfoEnabled() {
		return isMaskEnabled(INFO_MASK);
	}

	/** Same as getLog. */
	public static Log getLogger(String name) {
		return getLog(name);
	}

	public static Log getInstance(String name) { return getLog(name); }
	public static Log uf(String name) { return getLog(name); }
	public static Log vd(String name) { return getLog(name); }
	public static Log tm(String name) { return getLog(name); }
	public static Log ue(String name) { return getLog(name); }
	public static Log rP(String name) { return getLog(name); }
	public static boolean beF() { return isDebugEnabled(); }
	public static boolean baL() { return isDebugEnabled(); }
	public static boolean bhD() { return isDebugEnabled(); }
	public static boolean beU() { return isDebugEnabled(); }
	public static boolean aTE() { return isDebugEnabled(); }
	public static boolean isDebugOn() { return isDebugEnabled(); }
	public static boolean isLoggable() { return isInfoEnabled(); }
	public static boolean isVerboseEnabled() { return isInfoEnabled(); }
	public static boolean isMessageLoggingEnabled() { return isInfoEnabled(); }
	public static boolean isEventLoggingOn() { return isMaskEnabled(EVENT_MASK); }
	public static boolean isMetricLoggingEnabled() { return isMaskEnabled(PERF_MASK); }
	public static boolean isDetailedLoggingEnabled() { return isMaskEnabled(JOURNAL_MASK); }
	public static boolean isErrorLoggingEnabled() { return isMaskEnabled(ERROR_MASK); }
	public static boolean isSensitiveLoggingEnabled() { return isDebug9Enabled(); }
	public static boolean canLogPrivateData() { return isDebug9Enabled(); }
	public int getFlags() { return getLogMask(); }
	public void error(LogMessage m, String[] v, String t) { logError(m, v, t); }
	public void error(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void info(LogMessage m, String[] v, String t) { logInfo(m, v, t); }
	public void debug(LogMessage m, String[] v, String t) { logDebug(m, v, t); }
	public void a(LogMessage m) { logError(m); }
	public void a(LogMessage m, String t) { logError(m, t); }
	public void a(LogMessage m, String[] v, String t) { logError(m, v, t); }
	public void a(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void reportError(LogMessage m, String[] v, String t) { logError(m, v, t); }
	public void logErrorText(LogMessage m, String t) { logError(m, t); }
	public void logError(String t) { error(t); }
	public void logErrorWithValues(LogMessage m, String[] v, String t) { logError(m, v, t); }
	public void logFailure(LogMessage m, String[] v, String t) { logError(m, v, t); }
	public void logFailure(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void logException(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void errorWithContext(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void errorWithCause(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void eventError(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void logEventException(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void as(String t) { error(t); }
	public void failure(String t) { error(t); }
	public void fatal(String t) { logCritical(t); }
	public void fatal(String t, Throwable th) { logCritical(t, th); }
	public void warn(String t) { warning(t); }
	public void warn(LogMessage m, String t) { logWarning(m, null, t); }
	public void warn(LogMessage m, String[] v, String t) { logWarning(m, v, t); }
	public void warnMessage(LogMessage m, String[] v, String t) { logWarning(m, v, t); }
	public void eventWarning(LogMessage m, String[] v, String t, Throwable th) { logWarning(m, v, t, th); }
	public void logWarningWithException(LogMessage m, String[] v, String t, Throwable th) { logWarning(m, v, t, th); }
	public void log(LogMessage m) { logInfo(m); }
	public void log(LogMessage m, String[] v, String t) { logInfo(m, v, t); }
	public void log(LogMessage m, String[] v, String t, Throwable th) { logInfo(m, v, t, th); }
	public void log(int level, String t) { logDebugAtLevel(level, t); }
	public void logMessage(LogMessage m) { logInfo(m); }
	public void logMessage(LogMessage m, String[] v, String t) { logInfo(m, v, t); }
	public void logMessageWithCause(LogMessage m, String[] v, String t, Throwable th) { logInfo(m, v, t, th); }
	public void reportInfo(LogMessage m, String[] v, String t) { logInfo(m, v, t); }
	public void infoEvent(LogMessage m, String[] v, String t) { logInfo(m, v, t); }
	public void infoMessage(String t) { info(t); }
	public void infoMessage(LogMessage m, String[] v, String t) { logInfo(m, v, t); }
	public void event(LogMessage m, String[] v, String t) { logEvent(m, v, t); }
	public void logMetric(LogMessage m, String[] v, String t) { logPerf(m, v, t); }
	public void logDetail(LogMessage m, String[] v, String t) { logJournal(m, v, t); }
	public void logWithDetail(LogMessage m, String[] v, String t) { logJournal(m, v, t); }
	public void debugMessage(LogMessage m, String[] v, String t) { logDebug(m, v, t); }
	public void debugEvent(LogMessage m, String[] v, String t) { logDebug(m, v, t); }
	public void logDebugWithValues(LogMessage m, String[] v, String t) { logDebug(m, v, t); }
	public void logDebugException(LogMessage m, String[] v, String t, Throwable th) { logDebug(m, v, t, th); }
	public void logDebugError(LogMessage m, String[] v, String t, Throwable th) { logDebug(m, v, t, th); }
	public void logDebugWithException(LogMessage m, String[] v, String t, Throwable th) { logDebug(m, v, t, th); }
	public void debugException(String t, Throwable th) { debug(t, th); }
	public void verbose(String t) { debug(t); }
	public void traceException(LogMessage m, String[] v, String t, Throwable th) { logAtLevel(9, m, v, t, th); }
	public void errorEvent(LogMessage m, String[] v, String t) { logError(m, v, t); }
	public void errorEvent(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void errorWithArgs(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void logWithArgs(LogMessage m, String[] v, String t, Throwable th) { logInfo(m, v, t, th); }
	public void traceInfo(LogMessage m, String[] v, String t) { logInfo(m, v, t); }
	/** The message id callers pass for fatal conditions. */
	public static final LogMessage LEVEL_FATAL = EXCEPTION_CAUGHT;
	public void logErrorWithArgs(LogMessage m, String[] v, String t) { logError(m, v, t); }
	public void logEventWithException(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void warnEvent(LogMessage m, String[] v, String t) { logWarning(m, v, t); }
	public void warning(LogMessage m, String[] v, String t, Throwable th) { logWarning(m, v, t, th); }
	public void logErrorEvent(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void errorMessage(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void logErrorWithCause(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void errorWithCode(LogMessage m, String[] v, String t, Throwable th) { logError(m, v, t, th); }
	public void logErrorWithParams(LogMessage m, String[] v, String t) { logError(m, v, t); }
	public void traceError(LogMessage m, String[] v, String t) { logError(m, v, t); }
	public void report(LogMessage m, String t) { logError(m, t); }
	public void logErrorDetail(LogMessage m, String t) { logError(m, t); }
	public void traceWithStack(LogMessage m, String[] v, String t, Throwable th) { logInfo(m, v, t, th); }
	public void logEvent(LogMessage m, String[] v, String t, Throwable th) { logInfo(m, v, t, th); }
	public void event(LogMessage m) { logEvent(m, null, null); }
	public void logFormatted(LogMessage message, String[] variablePart, String messageText) { logInfo(message, variablePart, messageText); }
}
