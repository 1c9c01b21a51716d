package com.amazon.ebook.booklet.reader.sdk.util;

import com.amazon.ebook.util.log.Log;

import java.io.IOException;

/**
 * A helper class that provides default implementations of reference counting.
 * A note on synchronization - all public methods in this class are coarsely
 * synchronized for simplicity.
 */
public abstract class CacheableObject implements Cacheable {

    /**
     * One logger is shared by every CacheableObject, and it is used only to report a failed
     * deferred close.
     */
    private static final Log log = Log.getInstance("Cacheable");

    private boolean cached = false;

    /**
     * Set when the last reference was released while the object was cached, so the real close
     * waits until it leaves the cache.
     */
    private boolean pendingClose = false;

    private int referenceCount = 0;

    /**
     * Increments the reference count
     *
     */
    public synchronized void incrementReferences() {
        // The count starts at zero, so the first holder has to call this before it closes the
        // object, or the count goes negative.
        ++referenceCount;
        pendingClose = false;
    }

    /**
     * Returns the reference count
     *
     * @return an integer representing the number of references to ourself
     */
    public synchronized int getReferenceCount() {
        return this.referenceCount;
    }

    /**
     * Returns a flag indicating if this object is currently in a cache.
     *
     * @return A flag indicating if we are cached.
     */
    public synchronized boolean getIsCached() {
        return this.cached;
    }

    /**
     * Call to indicate when this object is placed in the cache, and
     * when it is removed from the cache.
     *
     * @param isCached True to indicate that this object is currently cached
     */
    public synchronized void setCached(boolean isCached) {
        this.cached = isCached;

        // It is possible that our closing may have been deferred due to
        // still being in the cache. That being the case, the we should close
        // when we are no longer in the cache.
        if (!isCached && pendingClose) {
            pendingClose = false;
            try {
                finalClose();
            } catch (IOException iox) {
                log.error("Failed to close cached resource", iox);
            }
        }
    }

    /**
     * Decrements the reference count. When the count reaches zero and the
     * object is not cached, it is closed for good. Otherwise the object is
     * dismissed, and if no references remain the final close is deferred
     * until it is removed from the cache.
     */
    public synchronized void close() throws IOException {
        // Nothing stops this from going below zero. Extra close calls leave a negative count, and
        // the checks below treat any count of zero or less as "no references left".
        --referenceCount;

        // Not cached and no references left: close for good.
        if (!cached && referenceCount <= 0) {
            finalClose();
        } else {
            // If this is the last reference then we have to ACTUALLY close
            // the object at some point later when we are removed from the cache.
            if (referenceCount <= 0) {
                // The flag is cleared when a reference is taken again or when the deferred
                // close runs on removal from the cache.
                pendingClose = true;
            }
            // For all other non-closing cases, just allow the object to dismiss
            // itself...
            dismiss();
        }
    }

}
