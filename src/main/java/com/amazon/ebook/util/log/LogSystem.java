package com.amazon.ebook.util.log;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * LogSystem holds the shared log writer and the named logs, and sets the
 * log mask.
 * 
 */
public class LogSystem {

	private static final String DEFAULT_LOG_NAME = "DefaultLog";

	private static final String LOG_LEVEL_PROPERTY = "com.amazon.kindle.util.log.logLevel";
	private static final String LOG_MASK_PROPERTY = "com.amazon.kindle.util.log.logMask";
	private static final LogMessage INIT_LOG_MESSAGE = new LogMessage("InitLog",
			new String[] { "date", "mask" });
	
	/** Maps logger names to Log objects. */
  private static Map loggers = new HashMap();
  /**
   * Created at class load with mask NONE, so nothing is written until init or a setLogMask call.
   */
  private static LogWriter writer = new LogWriter(new SyslogFormatter());

  /**
   * Get a default Log to use, similar to log4j default logger
   * 
   * @return Log object if everything checks out.
   */
  public synchronized static Log getDefaultLog() {
    return getOrCreateLog(DEFAULT_LOG_NAME, null);

  }

  /**
   * Get a Log object from the user to use, the same as log4j.
   * 
   * @return Log object if everything checks out.
   */
  public synchronized static Log getLog(String name) {    
    return getOrCreateLog(name, null);
  }

  public static Log ui(String name) {
    return getLog(name);
  }

  /**
   * Returns the log with the given name, creating it with the given writer
   * (or the shared writer if null) when it does not exist yet.
   */
  public synchronized static Log getOrCreateLog(String name, LogWriter writer) {
    // The writer argument matters only when the log is first created. An existing log keeps its
    // original writer.
    if (writer == null)
      writer = LogSystem.writer; // fall back to the shared writer
    Log log = (Log) loggers.get(name);
    if (log == null) {
      log = new NamedLog(name, writer);
      loggers.put(name, log);
    }
    return log;
  }

  /**
   * Get the current effective log mask.
   * 
   * @return int mask
   */
  public static int getLogMask() {
    // Not synchronized. It reads whichever writer is current, and the writer's mask is volatile.
    return writer.getLogMask();
  }
  
  /**
   * Get the current effective log mask as level names joined by '+'.
   * 
   * @return String showing flag names
   */
  public static String getLogMaskString() {
	    return writer.getLogMaskString();
	  }  

  /**
   * Set the log mask.
   * 
   * @param mask
   */
  public static void setLogMask(int mask) {
    writer.setLogMask(mask);
  }
  
  /**
   * Set the log level.
   * 
   * @param level
   */
  public static void setLogLevel(String level) {
    writer.setLogLevel(level);
  }
  
  /**
   * Set the log mask.
   * 
   * @param mask
   */
  public static void setLogMask(String mask) {
    writer.setLogMask(mask);
  }

  /**
   * Returns true if any debug level is enabled
   * 
   * @return true if any are enabled
   */
  public static boolean isLoggingEnabled() {
    // Only debug bits count, as in Log.isLoggingEnabled.
    return (writer.getLogMask() & LogMask.ALL_LEVELS_MASK) != 0;
  }

  /**
   * Initialize the log system with the given writer, apply the default mask
   * and any mask set by system properties, and log the initialization.
   * 
   * @param writer
   *            the writer to use for all logs.
   */
  public synchronized static void init(LogWriter writer) {
    // The registry is cleared so that later getLog calls build logs on the new writer. Logs
    // obtained earlier keep writing through the old one.
    LogSystem.writer = writer;
    loggers.clear();
    // The default is applied first so that the properties override it. The mask property is read
    // last, so it wins when both properties are set.
    setLogMask(LogMask.DEFAULT_LOG_MASK);

    String levelProp = System.getProperty(LOG_LEVEL_PROPERTY);
    if (levelProp != null && levelProp.length() > 0) {
      setLogLevel(levelProp);
    }
    levelProp = System.getProperty(LOG_MASK_PROPERTY);
    if (levelProp != null && levelProp.length() > 0) {
      setLogMask(levelProp);
    }
    // Written straight to the writer at info, so it appears only if the final mask includes info.
    LogSystem.writer.write(LogMask.INFO_MASK, "LogService", INIT_LOG_MESSAGE,
        new String[] { new Date().toString(), getLogMaskString() }, null, null);
  }
}
