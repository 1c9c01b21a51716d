// Stand-in for the device's memory monitor: told when the heap runs low.
package com.amazon.kindle.device;

public interface HeapListener {
    /** Called by the service; each of these calls the next, so a listener overrides any one of them. */
    default void a(HeapSpaceLowEvent event) {
        onHeapSpaceLow(event);
    }
    
    default void onHeapSpaceLow(HeapSpaceLowEvent event) {
        heapSpaceLow(event);
    }
    
    default void heapSpaceLow(HeapSpaceLowEvent event) {
    }
}
