package com.amazon.ebook.util.log;

/**
 * A log bound to one name and one writer. Its mask setters change the writer's mask, so they
 * affect every log sharing that writer.
 */
public class NamedLog extends Log {

	private final LogWriter writer;
	private final String mName;

	/** Creates a log that writes through the given writer under the given name. */
	public NamedLog(String name, LogWriter writer) {
		this.writer = writer;
		mName = name;
	}

	/** Writes the entry through the writer under this log's name. */
	public void write(final int logMask, final LogMessage logMsg,
			final String[] argValues, final String msg, final Throwable thrown) {
		// The log's name is passed along as loggerName for the formatter.
		writer.write(logMask, mName, logMsg, argValues, msg, thrown);
	}

  public int getLogMask() {
    return writer.getLogMask();
  }  

  public void setLogMask(int logMask) {
    writer.setLogMask(logMask);
  }

	public String getLogMaskString() {
		return writer.getLogMaskString();
	}
	
  public void setLogLevel(String logMask) {
    writer.setLogLevel(logMask);
  }

  public void setLogMask(String logMask) {
    writer.setLogMask(logMask);
  }
}
