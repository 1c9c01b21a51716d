package com.amazon.ebook.androidsdk;

public class StdLoggerFactory implements ILoggerFactory {

    private ILogger logger;

    /**
     * One logger is created at the given level and shared by every caller.
     */
    public StdLoggerFactory(int level) {
        logger = new StdLogger();
        logger.setLevel(level);
    }

    public ILogger getInstance(String loggerName) {

        /* the same logger is shared regardless of loggerName */
        return logger;
    }
}
