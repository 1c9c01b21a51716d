// Stand-in for the device's memory monitor.
package com.amazon.kindle.device;

public interface MemoryService {
    void addHeapListener(HeapListener listener);
    void removeHeapListener(HeapListener listener);
    void addMemoryListener(MemoryListener listener);
    void removeMemoryListener(MemoryListener listener);
    void a(HeapListener listener);
    void b(HeapListener listener);
    void a(MemoryListener listener);
    void b(MemoryListener listener);
    void releaseFreedMemory();
}
