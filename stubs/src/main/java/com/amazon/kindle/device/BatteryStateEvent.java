// Stand-in for the device's battery service: a change of the battery.
package com.amazon.kindle.device;

public class BatteryStateEvent {
    /** The kinds of change. */
    public enum Event {
        LEVEL_CHANGED, BATTERY_LOW, CRITICAL, CHARGING_CHANGED
    }
    
    private final Event event;
    private final int level;
    private final boolean charging;
    
    public BatteryStateEvent(Event event, int level, boolean charging) {
        this.event = event;
        this.level = level;
        this.charging = charging;
    }
    
    public Event getEvent() {
        return event;
    }
    
    public int getLevel() {
        return level;
    }
    
    public boolean isCharging() {
        return charging;
    }
}
