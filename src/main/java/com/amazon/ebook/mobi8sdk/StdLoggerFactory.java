package com.amazon.ebook.mobi8sdk;

/**
 * All loggers from one factory share a single StdLogger and its level.
 */
public class StdLoggerFactory implements ILoggerFactory {

	private ILogger logger = new StdLogger();

	/**
	 * Create an Mobi8SDK LoggerFactory with a specific logLevel.
	 *
	 * @param logLevel
	 *            One of the log levels defined in ILogger.
	 */
	public StdLoggerFactory(int logLevel) {
		// The level applies to every logger this factory returns.
		this.logger.setLevel(logLevel);
	}

	/**
	 * Get an instance of the ILogger.
	 *
	 * @param name
	 *            The logger name; it is ignored.
	 *
	 * @return The shared ILogger instance of this factory.
	 */
	public ILogger getInstance(String name) {
		return logger;
	}
}
