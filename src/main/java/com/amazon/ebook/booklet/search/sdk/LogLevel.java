package com.amazon.ebook.booklet.search.sdk;

/**
 * How much the search service logs: everything, or reduced (no debug messages).
 */
public final class LogLevel {

    public static final LogLevel NORMAL = new LogLevel("NORMAL");
    public static final LogLevel REDUCED = new LogLevel("REDUCED");

    /**
     * The only instances are the two constants, so levels can be compared with ==.
     */
    private final String name;

    private LogLevel(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
