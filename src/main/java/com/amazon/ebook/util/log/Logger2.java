/*
 * LogTimer under another name; each constructor passes the name and any Log or Logger up, and
 * timing starts there.
 */
package com.amazon.ebook.util.log;

/**
 * A timer; see LogTimer.
 */
public class Logger2 extends LogTimer {

    public Logger2(String name) {
        super(name);
    }

    public Logger2(String name, Logger logger) {
        super(name, logger);
    }

    public Logger2(String name, Log log) {
        super(name, log);
    }
}
