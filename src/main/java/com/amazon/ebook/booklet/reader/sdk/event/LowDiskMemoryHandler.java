package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Handler interface for ReaderEvent's LOW_DISK_MEMORY.
 */
public interface LowDiskMemoryHandler extends EventHandler {
    /**
     * Takes no arguments. The event carries no figure for the remaining space.
     */
    void onLowDiskMemory();
}
