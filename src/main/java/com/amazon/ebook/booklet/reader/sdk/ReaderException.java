package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.exception.resources.ReaderExceptionCodes;
import com.amazon.ebook.util.log.Log;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Exception carrying a numeric ID whose high word is a level and low word a specific code;
 * messages and titles are looked up in a resource bundle by that ID.
 */
public class ReaderException extends Exception implements ReaderExceptionCodes {
	protected static final Log LOG = Log.getInstance("ReaderExceptionImpl");

	/**
	 * Holds the identifier for this exception. This identifier should be
	 * retrieved using the <code>getExceptionID</code> method. The exception ID
	 * is a bit field where the high word is the exception level and the low
	 * word is the specific exception that occurred.
	 */
	protected int errorID;

	/**
	 * The ID is 0 here, so localized text is taken from the cause when it is a ReaderException.
	 */
	public ReaderException(Throwable e) {
		errorID = 0;
		initCause(e);
	}

	public ReaderException(int errorid, String message) {
		super(message);
		errorID = errorid;
	}

	public ReaderException(int errorid) {
		errorID = errorid;
	}

	public ReaderException(int errorid, Throwable e) {
		// Requires a non-null throwable, since its message is read before the cause is set.
		this(errorid, e.getMessage());
		initCause(e);
	}

	public ReaderException(int errorid, Throwable e, String moreinfo) {
		this(errorid, moreinfo);
		initCause(e);
	}

	public ReaderException(Throwable e, String moreinfo) {
		super(moreinfo);
		errorID = 0;
		initCause(e);
	}
	
	/**
	 * Returns only the localized message, so the class name does not appear in logs or dialogs.
	 */
	public String toString() {
		return getLocalizedMessage();
	}

	/**
	 * Returns the exception level, which is held in the high word of the
	 * exception ID.
	 */
	public int getExceptionLevel() {
		return errorID & 0xffff0000;
	}

	private String getSpecificExceptionLocalizedMessage() {
		String msg;
		ReaderException readerex = null;
		Throwable cause = getCause();
		// Despite the name, this is the low word, the specific code; zero means defer to the
		// cause.
		int level = errorID & 0xffff;
		if (level == 0 && cause != null
				&& (cause instanceof ReaderException)) {
			readerex = (ReaderException) cause;
			msg = readerex.getLocalizedMessage();
		} else {
			ResourceBundle rb = ResourceBundle
					.getBundle("com.amazon.ebook.booklet.reader.sdk.exception.resources.ReaderExceptionResources");
			// Key is the prefix followed by the full decimal ID, e.g. ID 0x20046 gives
			// "exception.dialog.message131142".
			String key = new StringBuffer().append("exception.dialog.message")
					.append(errorID).toString();
			msg = rb.getString(key);
		}
		return msg;
	}

	private String getSpecificExceptionLocalizedTitle() {
		String title;
		ReaderException readerex = null;
		Throwable cause = getCause();
		int level = errorID & 0xffff;
		if (level == 0 && cause != null
				&& (cause instanceof ReaderException)) {
			readerex = (ReaderException) cause;
			title = readerex.getLocalizedTitle();
		} else {
			ResourceBundle rb = ResourceBundle
					.getBundle("com.amazon.ebook.booklet.reader.sdk.exception.resources.ReaderExceptionResources");
			String key = new StringBuffer().append("exception.dialog.title")
					.append(errorID).toString();
			title = rb.getString(key);
		}
		return title;
	}

	public int getErrorCode() { return getExceptionID(); }
	public int getCode() { return getExceptionID(); }
	public int getErrorType() { return getExceptionLevel(); }
	public int getSeverity() { return getExceptionLevel(); }
	/**
	 * How the reader recovers: the exception level's range number (the high word). 0, the codes
	 * below GENERAL_BASE (open failed, item removed, out of memory...), cannot be recovered; the
	 * general, item and sync ranges are reported quietly.
	 */
	public int getRecoveryMode() { return getExceptionLevel() >>> 16; }

	/** Metric dimensions (renderer, ASIN, format) the reporter sends with this error; null if none. */
	private java.util.Map metrics;

	public java.util.Map getMetrics() { return metrics; }
	/** The extra data the thrower attached (metrics tags such as the app causing the error). */
	public java.util.Map getErrorData() { return getMetrics(); }
	/** Extra data about the error (its metric entries). */
	public java.util.Map getExtraData() { return getMetrics(); }
	public String getTitle() { return getLocalizedTitle(); }
	/** What the error dialog logs about itself: the error's id. */
	public String getDialogType() { return "ReaderException:" + getExceptionID(); }
	public void setMetrics(java.util.Map metrics) { this.metrics = metrics; }
	public void setMetricsTags(java.util.Map metrics) { setMetrics(metrics); }
	public void setErrorGroups(java.util.Map metrics) { setMetrics(metrics); }
	public void setMetricsDimensions(java.util.Map metrics) { setMetrics(metrics); }
	public void setMetricsData(java.util.Map metrics) { setMetrics(metrics); }
	public void setMetadata(java.util.Map metrics) { setMetrics(metrics); }
	public void setExtraDetails(java.util.Map metrics) { setMetrics(metrics); }

	/**
	 * Returns the full exception ID of the error occurrence.
	 */
	public int getExceptionID() {
		return errorID;
	}

	/**
	 * Convenience function that combines an exception level and an identifier
	 * into an exception id by OR'ing their bits.
	 */
	public static int createExceptionID(int level, int id) {
		return level | id;
	}

	/**
	 * Returns a localized message for this exception. If the low word of the
	 * errorID is 0, the getLocalizedMessage of the cause exception is called,
	 * if of type ReaderException. Otherwise the message is looked up by the
	 * exception ID, falling back to the exception level.
	 */
	public String getLocalizedMessage() {
		String s1 = null;
		// Level 0x20000 bypasses the bundle and returns the plain message passed to the
		// constructor.
		if (getExceptionLevel() == 0x20000)
			return super.getLocalizedMessage();
		try {
			s1 = getSpecificExceptionLocalizedMessage();
		} catch (MissingResourceException missingresourceexception) {
			int i = getExceptionLevel();
			// Fallback keys on the level alone, e.g. ID 0x20046 falls back to
			// "exception.dialog.message131072"; a missing level key still throws
			// MissingResourceException.
			if (i != 0x20000)
				s1 = ResourceBundle
						.getBundle("com.amazon.ebook.booklet.reader.sdk.exception.resources.ReaderExceptionResources")
						.getString(
								new StringBuffer().append(
										"exception.dialog.message").append(i)
										.toString());
		}
		return s1;
	}

	/**
	 * Returns a localized title for this exception. If the low word of the
	 * errorID is 0, the getLocalizedTitle of the cause exception is called,
	 * if of type ReaderException. Otherwise the title is looked up by the
	 * exception ID, falling back to the exception level.
	 */
	public String getLocalizedTitle() {
		String s = null;
		// Level 0x20000 has no title; callers must handle null.
		if (getExceptionLevel() == 0x20000)
			return null;
		try {
			s = getSpecificExceptionLocalizedTitle();
		} catch (MissingResourceException missingresourceexception) {
			int i = getExceptionLevel();
			if (i != 0x20000)
				s = ResourceBundle
						.getBundle("com.amazon.ebook.booklet.reader.sdk.exception.resources.ReaderExceptionResources")
						.getString(
								new StringBuffer().append(
										"exception.dialog.title").append(i)
										.toString());
		}
		return s;
	}

}
