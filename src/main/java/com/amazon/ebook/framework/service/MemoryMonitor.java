package com.amazon.ebook.framework.service;

/**
 * Watches the Java heap and tells its listeners when memory runs low.
 */
public interface MemoryMonitor {

    /**
     * Whether memory is low at this moment; listeners hear of changes.
     */
    boolean isLowMemory();

    void addListener(LowMemoryListener listener);

    void removeListener(LowMemoryListener listener);
}
