package com.amazon.ebook.framework.device.event;

/**
 * The battery's level (percent) and whether it is charging.
 */
public class BatteryEvent {

    private final int level;
    private final boolean charging;

    /**
     * The level is stored as given; no range is enforced.
     */
    public BatteryEvent(int level, boolean charging) {
        this.level = level;
        this.charging = charging;
    }

    /** The battery state the USB screen shows: the level. */
    public int getState() {
        // getState, getBatteryLevel and getLevel all return the same stored level.
        return getLevel();
    }

    public int getBatteryLevel() {
        return getLevel();
    }

    public int getLevel() {
        return level;
    }

    public boolean isCharging() {
        return charging;
    }
}
