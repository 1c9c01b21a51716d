// Stand-in for the device's memory monitor: the kind of a memory warning.
package com.amazon.kindle.device;

public class MemoryEventType {
    /** The kinds of warning. */
    public enum EventType {
        WARNING, CRITICAL, NORMAL,
        /** The memory monitor asks applications to drop some caches. */
        MILD_REMOVAL,
        /** The memory monitor asks applications to drop all they can. */
        MAXIMAL_REMOVAL;

        public static final EventType hzO = MAXIMAL_REMOVAL;
        public static final EventType hzM = MILD_REMOVAL;
        public static final EventType hzN = CRITICAL;

        /** The kind itself: callers reach it as the event's type and then ask for the type. */
        public EventType getType() { return this; }

        public EventType getEventType() { return this; }
    }
    
    private final EventType type;
    
    public MemoryEventType(EventType type) {
        this.type = type;
    }
    
    public EventType getType() {
        return type;
    }
    
    public EventType bNp() {
        return type;
    }
}
