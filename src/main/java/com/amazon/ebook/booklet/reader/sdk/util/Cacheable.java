package com.amazon.ebook.booklet.reader.sdk.util;

import java.io.IOException;

/**
 * This interface should be implemented by any class which wants to support reference
 * counting so that it can be held in a cache.
 */
public interface Cacheable {

	/**
	 * Called when a reference to the object is released but the object is not
	 * actually closed.
	 */
	public abstract void dismiss() throws IOException;

	/**
	 * Called when an object really needs to be closed.
	 */
	public abstract void finalClose() throws IOException;

    /**
     * Adds one reference; each call is expected to be balanced by a later call to close.
     */
    public abstract void incrementReferences();

    public abstract int getReferenceCount();

    public abstract boolean getIsCached();

    /**
     * Tells the object whether a cache holds it, since a cached object is not closed when its last
     * reference is released.
     */
    public abstract void setCached(boolean isCached);
    /**
     * Releases a reference to the object.
     */
    public abstract void close() throws IOException;

}
