// Stand-in for the device's memory monitor: told when memory runs low.
package com.amazon.kindle.device;

public interface MemoryListener {
    /** Called by the service; each of these calls the next, so a listener overrides any one of them. */
    default void a(MemoryWarningEvent event) {
        onMemoryWarning(event);
    }
    
    default void onMemoryWarning(MemoryWarningEvent event) {
    }
}
