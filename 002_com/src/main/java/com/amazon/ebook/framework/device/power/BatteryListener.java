package com.amazon.ebook.framework.device.power;

import com.amazon.ebook.framework.device.event.BatteryEvent;

/**
 * Told of the battery's level and of low and critical battery.
 */
public interface BatteryListener {

    void onBatteryEvent(BatteryEvent event);

    void onBatteryCritical();

    void onBatteryLow();
}
