package com.amazon.ebook.framework.device.event;

/**
 * Told of battery changes; each notice the framework's dispatcher sends passes to the
 * listener's handler.
 */
public interface BatteryListener {

    public void onChargingStateChanged(BatteryEvent evt);

    public void onBatteryLevelChanged(BatteryEvent evt);

    /**
     * Calls the level handler first, then the charging handler, both with the same event, whatever
     * changed.
     */
    default void batteryLevelChanged(BatteryEvent evt) {
        onBatteryLevelChanged(evt);
        onChargingStateChanged(evt);
    }

    /** The battery is nearly empty. */
    default void batteryCritical() {
    }

    /** The battery is low: slow down background work. */
    default void throttleActivity() {
    }

    // The same events as the power service sends them.
    default void onBatteryEvent(BatteryEvent evt) {
        // A power-service event goes through batteryLevelChanged, so both abstract handlers see
        // it.
        batteryLevelChanged(evt);
    }

    default void onCritical() {
        batteryCritical();
    }
}
