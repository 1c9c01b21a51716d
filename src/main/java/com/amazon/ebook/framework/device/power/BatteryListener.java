package com.amazon.ebook.framework.device.power;

import com.amazon.ebook.framework.device.event.BatteryEvent;

/**
 * Told of the battery's level and of low and critical battery.
 */
public interface BatteryListener {

    /**
     * By default forwards to onBatteryChanged, so an implementer may override either name.
     */
    default void onBatteryEvent(BatteryEvent event) { onBatteryChanged(event); }

    /** The status bar's name for onBatteryEvent. */
    default void onBatteryChanged(BatteryEvent event) { }

    default void onBatteryCritical() { }
}
