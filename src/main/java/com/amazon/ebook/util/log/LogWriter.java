package com.amazon.ebook.util.log;

import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * LogWriter.
 *
 */
public class LogWriter implements LogListener {

	/**
	 * Volatile, so a mask set from another thread is seen by write without locking. NONE until
	 * set, so nothing is written.
	 */
	private volatile int logMask = LogMask.NONE_MASK;
	private final LogFormatter formatter;
  /**
   * One buffer is shared by every entry. The synchronized write methods keep entries from
   * interleaving, and the buffer is emptied after each entry.
   */
  private final StringBuffer buffer;
	/**
	 * Two-digit year, month, day, then hours, minutes, seconds, all in UTC.
	 */
	private static final SimpleDateFormat timestampFormat = new SimpleDateFormat(
			"yyMMdd:HHmmss");

	static {
		timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	/**
   * Constructor.
   * 
   * @param formatter
   *            the formatter used for log entries
   */
	public LogWriter(LogFormatter formatter) {
		this(formatter, null);
	}

	/** A log writer whose entries go to the given writer (the console when null). */
	public LogWriter(LogFormatter formatter, Writer writer) {
		this.formatter = formatter;
		this.writer = writer;
		buffer = new StringBuffer(256);
	}

	private final Writer writer;

	public void doLog(String logString) {
		if (writer != null) {
			try {
				writer.write(logString);
				writer.flush();
				return;
			} catch (IOException e) {
				// falls back to the console
			}
		}
		System.out.println(logString);
	}

	/**
   * This is the method called by all of the methods in the Log object. If the
   * level is not enabled by the mask, nothing is written.
   * 
   * @param logLevel
   *            one of the log masks from the Log interface, e.g.
   *            Log.DEBUG5_MASK.
   * @param loggerName
   *            name of the log writing the entry
   * @param logMsg
   *            the message id and argument names, may be null
   * @param argValues
   *            values of the arguments
   * @param msg
   *            the information to log in the message field
   * @param thrown
   *            a Throwable if an error or exception occurred
   */
	public synchronized void write(final int logLevel, final String loggerName,
			final LogMessage logMsg, final String[] argValues, final String msg,
			final Throwable thrown) {
		// An entry is written if any of its bits overlap the mask.
		if ((logMask & logLevel) != 0) {
			if (logMsg == null) {
				formatter.format(buffer, logLevel, loggerName, null, null,
						argValues, msg, thrown);
			} else {
				formatter.format(buffer, logLevel, loggerName, logMsg.getId(),
						logMsg.getArgNames(), argValues, msg, thrown);
			}
			buffer.append('\n');
			// The text is copied out before setLength(0) empties the buffer for the next entry.
			doLog(buffer.substring(0));
			buffer.setLength(0);
		}
	}

	public void writeLog(int logLevel, String loggerName, LogMessage logMsg,
			String[] argValues, String msg, Throwable thrown) {
		write(logLevel, loggerName, logMsg, argValues, msg, thrown);
	}

	/*
   * Writes an entry prefixed with an optional UTC timestamp and the given tag.
   */
	public synchronized void write(final int logLevel, final String loggerName,
			final LogMessage logMsg, final String[] argValues, final String msg,
			final Throwable thrown, boolean rawMessage, String macId) {
		// The prefix goes into the shared buffer first, so the formatter appends after the
		// timestamp and tag.
		if (rawMessage) {
			Date d = new Date();
			String ts = timestampFormat.format(d);
			buffer.append(ts).append(' ');
		}
		buffer.append(macId).append(' ');
		// The prefix is dropped if the level is not enabled and nothing was written.
		try {
			write(logLevel, loggerName, logMsg, argValues, msg, thrown);
		} finally {
			buffer.setLength(0);
		}
	}

  /**
   * Returns the current log level.
   * 
   * @return int mask
   */
	public int getLogMask() {
		return logMask;
	}

	/**
	 * Returns the current log mask as level names joined by '+'.
	 * 
	 * @return String showing flag names
	 */
	public String getLogMaskString() {
		return getNameForMask(logMask, false);
	}

	/**
   * Sets the current log level.
   * 
   * @param logMask
   */
	public void setLogMask(int logMask) {
		this.logMask = logMask;
	}

	/**
   * Sets the current log level.
   * 
   * @param logLevel
   */
	public void setLogLevel(String logLevel) {
		int mask = getMaskForName(logLevel, false);
		setLogMask(mask);
	}

	/**
   * Sets the current log level from an int or string.
   * 
   * @param logMask
   */
	public void setLogMask(String logMask) {
		int logval = parseMaskString(logMask);
		setLogMask(logval);
	}

	private int parseMaskString(String logMask) {
		// Names may be split by space, '|', '+' or ',', so "crit+error", "crit|error" and "crit,
		// error" are equivalent.
		StringTokenizer tokens = new StringTokenizer(logMask, " |+,");
		int logval = 0;
		if (tokens.countTokens() > 0) {
			int val;
			while (tokens.hasMoreTokens()) {
				String maskName = tokens.nextToken();
				// Exact lookup, so each name adds only its own bit.
				val = getMaskForName(maskName, true);
				if (val == -1) {
					logval = -1;
					break;
				}
				logval |= val;
			}
		}
		// Any unknown token makes the whole string be parsed as a number: hex with a 0x prefix,
		// otherwise decimal. For example, "0x400" gives 1024. Unparsable text throws
		// NumberFormatException. An empty string yields 0.
		if (logval == -1) {
			if (logMask.startsWith("0x") || logMask.startsWith("0X"))
				logval = Integer.parseInt(logMask.substring(2), 16);
			else
				logval = Integer.parseInt(logMask);
		}
		return logval;
	}

	/**
	 * Non-exact lookup returns the OR of every entry up to and including the name. For example,
	 * "info" gives 0x07800000. An unknown name returns -1, and setLogLevel applies that as a mask
	 * with every bit set.
	 */
	private int getMaskForName(String flagName, boolean exact) {
		int maskCnt = LogMask.MASK_NAMES.length;
		int val = 0;
		for (int i = 0; i < maskCnt; i++) {
			val |= LogMask.MASK_VALUES[i];
			if (LogMask.MASK_NAMES[i].equals(flagName)) {
				if (exact) {
					return LogMask.MASK_VALUES[i];
				}

				return val;
			}
		}
		return -1;
	}

	/**
   * Gets the names of the levels set in the log mask, joined by '+', or
   * "none" for an empty mask.
   * 
   * @return String showing flag names
   */
	private String getNameForMask(int logMask, boolean exact) {
		int maskCnt = LogMask.MASK_NAMES.length;
		int start = 0;
		StringBuffer buf = null;
		// A zero mask is reported as "none".
		if (logMask == 0)
			return LogMask.MASK_NAMES[0];
		// Non-exact listing skips the first entry, NONE, and the last, ALL.
		if (!exact) {
			start++;
			maskCnt--;;
			buf = new StringBuffer();
		}
		for (int i = start; i < maskCnt; i++) {
			if (exact) {
				if (logMask == LogMask.MASK_VALUES[i]) {
					return (LogMask.MASK_NAMES[i]);
				}
			} else {
				// An entry is listed only if all its bits are set. For example, DEFAULT_LOG_MASK
				// 0x0F800000 gives "crit+error+warn+info".
				if ((logMask & LogMask.MASK_VALUES[i]) == LogMask.MASK_VALUES[i]) {
					buf.append(LogMask.MASK_NAMES[i]).append("+");
				}
			}
		}
		// The trailing '+' is dropped. null is returned if no named entry matched.
		if (buf.length() > 0)
			return buf.substring(0, buf.length() - 1);
		return null;
	}

	public void writeMessage(int logLevel, String loggerName, LogMessage logMsg, String[] argValues, String msg,
			Throwable thrown, boolean rawMessage, String macId) {
		write(logLevel, loggerName, logMsg, argValues, msg, thrown, rawMessage, macId);
	}
}
