/*
 * A SystemResponsivenessHelper that never yields, pauses or aborts, reports the system as always
 * busy with logging on, and deletes corrupt indexes. Because isSystemBusy is true, errors that are
 * logged only when busy are always logged.
 */
package com.amazon.ebook.booklet.search.sdk;

public class NoOpResponsiveness implements SearchIndexer.SystemResponsivenessHelper {

    public void yieldToSystem() {}

    public void checkForAbort() {}

    public void setWaiting(boolean waiting) throws SearchIndexer.AbortIndexing {}

    public boolean isSystemBusy() {
        return true;
    }
    
    public boolean shouldPause() {
    	return false;
    }

    public boolean isLoggingEnabled() {
        return true;
    }

    public boolean isErrorLoggingEnabled() {
        return true;
    }

    public void recordProgress() {}

    public void checkpoint() {}

    public void checkpoint(boolean commit) {}

    /** Corrupt indexes are deleted. */
    public boolean keepCorruptIndexes() {
        return false;
    }
}
