package com.amazon.ebook.framework.service.sync;

/**
 * A request made by SyncService.createRequest and its variants; passed back to execute.
 */
public interface Listener {
}
