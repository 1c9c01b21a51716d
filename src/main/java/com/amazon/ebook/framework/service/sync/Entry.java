package com.amazon.ebook.framework.service.sync;

/**
 * A sync record made by SyncService.createEntry for one book and account; passed back to submit.
 */
public interface Entry {
}
