package com.amazon.ebook.framework.service.sync;

/**
 * One change (create, delete, data) made by the SyncService create methods, to submit with an Entry.
 */
public interface Task {
}
