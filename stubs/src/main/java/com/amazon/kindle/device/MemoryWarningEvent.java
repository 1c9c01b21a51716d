// Stand-in for the device's memory monitor: memory runs low.
package com.amazon.kindle.device;

public class MemoryWarningEvent {
    private final MemoryEventType type;
    
    public MemoryWarningEvent(MemoryEventType type) {
        this.type = type;
    }
    
    public MemoryEventType.EventType getMemoryEventType() {
        return type.getType();
    }
    
    public MemoryEventType bNw() {
        return type;
    }
    
    public long getHeapSize() {
        return Runtime.getRuntime().totalMemory();
    }
    
    public long getHeapUsed() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }
    
    public long getMemoryLimit() {
        return Runtime.getRuntime().maxMemory();
    }
    
    public long getUsedMemory() {
        return getHeapUsed();
    }
}
