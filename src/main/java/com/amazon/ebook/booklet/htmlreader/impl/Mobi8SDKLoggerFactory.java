/*
 * Answers every logger request, whatever the name, with one shared Mobi8SDKLogger whose threshold
 * is set once by the constructor.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.mobi8sdk.ILogger;
import com.amazon.ebook.mobi8sdk.ILoggerFactory;

public class Mobi8SDKLoggerFactory implements ILoggerFactory {
    private ILogger logger = new Mobi8SDKLogger();

    public Mobi8SDKLoggerFactory(int level) {
        logger.setLevel(level);
    }

    public ILogger getInstance(String loggerName) {
        return logger;
    }

}
