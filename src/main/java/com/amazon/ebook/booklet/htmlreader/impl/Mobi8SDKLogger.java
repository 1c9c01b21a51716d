/*
 * Adapts the SDK's ILogger to the application Log: messages below the set level are dropped, and
 * SDK levels 0 to 3 map onto the matching log calls.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.mobi8sdk.ILogger;
import com.amazon.ebook.util.log.Log;

public class Mobi8SDKLogger implements ILogger {
    private int level = 0;
    private static final Log LOG = Log.getLog(Mobi8SDKLogger.class.getSimpleName());

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    public synchronized void logMessage(String message, int logLevel) {
        // For example, level 2 lets only warnings and errors through. Debug goes out through info
        // with a prefix, and levels above 3 go to info.
        if (logLevel >= level) {
            // 0 debug, 1 info, 2 warning, 3 error
            switch (logLevel) {
                case 0:
                    LOG.info("[DEBUG] " + message);
                    break;
                case 3:
                    LOG.error(message);
                    break;
                case 1:
                    LOG.info(message);
                    break;
                case 2:
                    LOG.warning(message);
                    break;
                default:
                    LOG.info(message);
            }
        }
    }

}
