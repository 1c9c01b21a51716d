/*
 * A closed set of download outcomes. Because the constructor is private and the class is final,
 * only the four named instances exist, and SUCCESS and FAILURE alias the same objects, so ==
 * comparison works under either name.
 */
package com.amazon.ebook.framework.kos.content;

/**
 * Outcome of handing downloaded content to its handler.
 */
public final class ContentState {

    public static final ContentState SUCCEEDED = new ContentState("SUCCEEDED");
    public static final ContentState FAILED = new ContentState("FAILED");
    public static final ContentState INVALID = new ContentState("INVALID");
    public static final ContentState DEFERRED = new ContentState("DEFERRED");
    /** Same as SUCCEEDED. */
    public static final ContentState SUCCESS = SUCCEEDED;
    /** Same as FAILED. */
    public static final ContentState FAILURE = FAILED;

    private final String name;

    private ContentState(final String name) {
        this.name = name;
    }

    /**
     * Returns the upper-case name given at construction, e.g. "DEFERRED".
     */
    public String toString() {
        return name;
    }
}
