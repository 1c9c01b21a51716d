package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.BatteryListener;
import com.amazon.ebook.pl.service.event.PowerStateListener;

/**
 * The device's power manager: power state and battery listeners, battery level, screen saver and suspend control.
 */
public interface PowerManagement {

    void addPowerStateListener(PowerStateListener listener);
    void addBatteryListener(BatteryListener listener);
    void removePowerStateListener(PowerStateListener listener);
    void removeBatteryListener(BatteryListener listener);
    int getBatteryLevel();
    int getState();
    boolean isCharging();
    void resetScreenSaverTimer();
    void setScreenSaverPrevented(boolean arg);
    void setDeferSuspend(int seconds);
    void abortSuspend();
    void setRtcWakeup(int time);

    /**
     * Both names add a power state listener; there is no separate list for event listeners.
     */
    default void addPowerListener(PowerStateListener listener) { addPowerStateListener(listener); }
    default void addPowerEventListener(PowerStateListener listener) { addPowerStateListener(listener); }
    /**
     * The flag is inverted: enabling the screen saver means not preventing it, so true is passed
     * on as false.
     */
    default void setScreenSaverEnabled(boolean enabled) { setScreenSaverPrevented(!enabled); }
    default void setWakeupTimer(int time) { setRtcWakeup(time); }
    /** Wakes the device out of a pending suspend. */
    default void forceWake() { abortSuspend(); }
}
