/*
 * Declares the one method LogWriter calls to render an entry.
 */
package com.amazon.ebook.util.log;

/**
 * LogFormatter interface
 */
public interface LogFormatter {
	/**
	 * LogWriter passes its shared buffer, then appends a newline.
	 */
	StringBuffer format(StringBuffer buf, int logMask, String loggerName,
			String messageId, String[] argNames, String[] argValues,
			String message, Throwable thrown);
}
