package com.torvolor.linux.arm;

/**
 * Event raised by a system service and passed to system event listeners.
 */
public class SystemEvent {
    
    /**
     * dispatchSystemEvent sends SOURCE_FIRST to onHalEvent and every other value to onSystemEvent.
     */
    public static final int SOURCE_FIRST = 0;

    public static final int SOURCE_SECOND = 1;
    
    private int source;
    private Object value;
    private String name;

    public SystemEvent(int source, String name, Object value) {
        this.source = source;
        this.value = value;
        this.name = name;
    }
    
    public String getName() {
        return name;
    }

    public int getSource() {
        return source;
    }

    public Object getValue() {
        return value;
    }
}
