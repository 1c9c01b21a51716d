package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.device.event.BatteryCriticalEvent;
import com.amazon.ebook.framework.device.event.BatteryEvent;
import com.amazon.ebook.framework.device.event.BatteryListener;
import com.amazon.ebook.framework.gui.event.ActionListener;
import com.amazon.ebook.framework.gui.foundation.Alert;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.framework.impl.EventManager;
import com.amazon.ebook.framework.impl.booklet.screensaver.ScreenSaverBooklet;
import com.amazon.ebook.framework.impl.device.mario.VersionManager;
import com.amazon.ebook.framework.impl.util.FileSystemUtil;
import com.amazon.ebook.framework.kos.event.EventManagerBase;
import com.amazon.ebook.framework.kos.util.TextFitter;
import com.amazon.ebook.framework.kos.util.TextFormat;
import com.amazon.ebook.framework.security.SecurityPolicy;
import com.amazon.ebook.framework.service.ConfigService;
import com.amazon.ebook.framework.service.PowerService;
import com.amazon.ebook.framework.service.PowerState;
import com.amazon.ebook.framework.service.event.PowerStateChangeEvent;
import com.amazon.ebook.framework.service.event.PowerStateChangeListener;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.PowerManagement;
import com.amazon.ebook.pl.service.UsbService;
import com.amazon.ebook.pl.service.event.BatteryErrorInfo;
import com.amazon.ebook.pl.service.event.BatteryStatus;
import com.amazon.ebook.pl.service.event.PowerStateListener;
import com.amazon.ebook.pl.service.event.PowerEvent;
import com.amazon.ebook.util.event.EventRegistrar;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.LogTimer;
import com.amazon.ebook.util.log.Logger;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

/**
 * The framework power service. It registers for the platform's battery and power events,
 * tracks the current power and battery state, notifies the registered listeners in the
 * order they were added and shows the low battery alerts.
 *
 * @see com.amazon.ebook.framework.service.PowerService
 * @see com.amazon.ebook.framework.impl.EventManager
 */
public class PowerImpl implements  PowerService,
    com.amazon.ebook.pl.service.event.BatteryListener, PowerStateListener {
    /**
     * power state 0
     */
    public static final int POWER_NONE = 0;

    /**
     * power state 1
     */
    public static final int POWER_ON = 1;

    /**
     * the locking power state
     */
    public static final int POWER_LOCKING = 2;

    /**
     * the unlocking power state
     */
    public static final int POWER_UNLOCKING = 3;

    /**
     * the about to suspend power state
     */
    public static final int POWER_ABOUT_TO_SUSPEND = 4;

    /**
     * the suspended power state
     */
    public static final int POWER_SUSPENDED = 5;

    /**
     * the suspending power state
     */
    public static final int POWER_SUSPENDING = 6;

    /**
     * the unsuspending power state
     */
    public static final int POWER_UNSUSPENDING = 7;

    /**
     * static for setting nothing to switch to
     */
    private static final int DEFAULT_EVENT = 0;

    /**
     * static for setting ScrnSaverBooklet to SCRN_SAVER
     */
    private static final int SCREEN_SAVER_MODE = 2;

    /**
     * static for setting ScreenSaverBooklet to LAST_BOOKLET
     */
    private static final int SCREEN_SAVER_ARG = 1;

    /**
     * ScreenSaver app state none
     */
    public static final int SCREEN_SAVER_NONE = 0;

    /**
     * ScreenSaver app state usb
     */
    public static final int SCREEN_SAVER_USB = 1;

    /**
     * ScreenSaver app state password
     */
    public static final int SCREEN_SAVER_PASSWORD = 2;

    /**
     * Logging
     */

    private static final Logger LOG = Logger.getInstance("PowerImpl");
    private static final LogEvent HWID_LOG_EVENT = new LogEvent("HWID", new String[]{"Hw Name"});
    private static final LogEvent UNKNOWN_POWER_EVENT_LOG = new LogEvent("UnknownPowerEvent", new String[]{"event"});
    private static final LogEvent DEFERRING_SUSPEND_LOG = new LogEvent("DeferingSuspend", new String[]{"listener"});
    private static final LogEvent BATTERY_ERROR_LOG = new LogEvent("BatteryError", new String[]{"type"});
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.framework.impl.resources.PowerImplResources";
    /**
     * This platform
     */
    private final Platform platform;
    /**
     * The platform battery and power management service
     */
    private final PowerManagement powerService;
    /**
     * The platform USB service
     */
    private final UsbService usbService;
    /**
     * the framework context
     */
    private final ScreenSource frameworkContext;
    /**
     * The list of registered power state listeners
     */
    private final com.amazon.ebook.framework.impl.device.PowerImpl.PowerStateEventRegistrar powerStateRegistrar = new com.amazon.ebook.framework.impl.device.PowerImpl.PowerStateEventRegistrar();
    private final com.amazon.ebook.framework.impl.device.PowerImpl.BatteryStateEventRegistrar batteryStateRegistrar = new com.amazon.ebook.framework.impl.device.PowerImpl.BatteryStateEventRegistrar();
    /**
     * The current power event ID
     */
    private int currentPowerEvent = -1;
    /**
     * Battery charging?
     */
    private boolean charging = false;
    /**
     * The current battery level
     */
    private int batteryLevel = -1;
    /**
     * Has the low battery alert been displayed yet?
     */
    private boolean lowBatteryAlertDisplayed;
    /**
     * the low battery alert, in order to be able to clear it with low charge
     */
    private Alert lowBatteryAlert;
    /**
     * Has the very low battery alert been displayed yet?
     */
    private boolean veryLowBatteryAlertDisplayed;
    /**
     * the very low battery alert, in order to be able to clear it with low charge
     */
    private Alert veryLowBatteryAlert;
    /**
     * Does the content need to be restored when the suspend ends?
     */
    private boolean contentNeedsRestore = false;
    /**
     * the current power state
     */
    private PowerState powerState = PowerState.ACTIVE;
    /**
     * Is the screen saver active
     */
    private boolean screenSaverActive = false;
    /**
     * Is the device in drive mode (USB plugged in)?
     */
    private boolean driveMode = false;
    /**
     * deadline in milliseconds used to compute the returned suspend delay
     */
    private long powerDeadline = 0;
    /**
     * the very low battery threshold with the wan off
     */
    private int veryLowThresholdWanOff = 0;
    /**
     * the low battery threshold with the wan off
     */
    private int lowThresholdWanOff = 0;
    /**
     * the very low battery threshold with the wan on
     */
    private int veryLowThresholdWanOn = 0;
    /**
     * the low battery threshold with the wan on
     */
    private int lowThresholdWanOn = 0;

    /**
     * Construct the power manager
     * @param platform the attached platform
     * @param frameworkContext the service context
     */
    public PowerImpl(final Platform platform, final ScreenSource frameworkContext) {
        super();
        LOG.info("PowerImpl() starting up");
        this.platform = platform;
        this.frameworkContext = frameworkContext;
        // set thresholds
        veryLowThresholdWanOff = platform.getSettings().getInt(
            "BATTERY_VERY_LOW_THRESHOLD_WANOFF", veryLowThresholdWanOff);
        lowThresholdWanOff = platform.getSettings().getInt(
            "BATTERY_LOW_THRESHOLD_WANOFF", lowThresholdWanOff);
        veryLowThresholdWanOn = platform.getSettings().getInt(
            "BATTERY_VERY_LOW_THRESHOLD_WANON", veryLowThresholdWanOn);
        lowThresholdWanOn = platform.getSettings().getInt(
            "BATTERY_LOW_THRESHOLD_WANON", lowThresholdWanOn);
        // get the services from the platform
        this.powerService = platform.getBattery();
        this.usbService = platform.getUsb();
        // register for notification of framework power events
        powerService.addBatteryListener(this);
        powerService.addPowerListener(this);
        // set the battery state
        this.charging = powerService.isCharging();
        this.batteryLevel = powerService.getBatteryLevel();
    }

    /**
     * Called at startup to switch into the screen saver booklet when the USB is plugged in,
     * the device is in the locked state or a password is required.
     *
     * @return 1 when switched to the screen saver for USB, 2 when switched to the screen saver
     *         otherwise, 0 when no switch was made
     */
    public int dispatchFirstPowerEvent2() {
        if (Logger.isDebugEnabled()) {
            LOG.debug("dispatchFirstPowerEvent");
        }
        SecurityPolicy securityPolicy = frameworkContext.getSecurityPolicy();
        // Any non-zero USB state counts as plugged in and takes priority over the locked and
        // password checks.
        if (usbService.getUsbState() != 0) {
            // switch to the screensaver booklet and display in USB mode
            setDriveMode(true);
            contentNeedsRestore = true;
            if (securityPolicy.isPasswordRequired(0)) {
                if (Logger.isDebugEnabled()) {
                    LOG.debug(
                        "dispatchFirstPowerEvent() switch to ScreenSaverBooklet USB-Password");
                }

                ScreenSaverBooklet screenSaverBookletController =
                    (ScreenSaverBooklet)FrameworkManagerImpl.getCurrentBooklet();
                // The current booklet is cast to ScreenSaverBooklet, which fails with a
                // ClassCastException if another booklet is current.
                screenSaverBookletController.setPasswordRequired(true);
                screenSaverBookletController.showPasswordPrompt();
                ((EventManager) EventManagerBase.getInstance()).sendUsbState(true);
                ScreenSaverBooklet.switchToThisBooklet2(3, 4);
                return 2;
            } else {
                ((EventManager) EventManagerBase.getInstance()).sendUsbState(true);
                if (Logger.isDebugEnabled()) {
                    LOG.debug("dispatchFirstPowerEvent() switch to ScreenSaverBooklet (USB)");
                }

                ScreenSaverBooklet.switchToThisBooklet2(1, -1);
                // Only cleared on the path without a password.
                usbService.clearUsbEvent();
                return 1;
            }
        } else {
            setDriveMode(false);
            // Power state 2 at startup is handled as already locked: listeners get event 2 before
            // the booklet switch.
            if (powerService.getState() == 2) {
                // switch to the screensaver in the locked state
                screenSaverActive = true;
                contentNeedsRestore = true;
                notifyPowerStateChange(2);
                if (Logger.isDebugEnabled()) {
                    LOG.debug(
                        "dispatchFirstPowerEvent() switch to ScreenSaverBooklet (SS)");
                }

                ScreenSaverBooklet.switchToThisBooklet2(0, 0);
                return 2;
            } else if (securityPolicy.isPasswordRequired(0)) {
                if (Logger.isDebugEnabled()) {
                    LOG.debug(
                        "dispatchFirstPowerEvent() switch to ScreenSaverBooklet (SS / Password)");
                }

                ScreenSaverBooklet.switchToThisBooklet2(3, 4);
                return 2;
            } else {
                // The drive mode is still cleared on this path.
                return 0;
            }
        }
    }

    /**
     * send out notification of battery critical and flush pending writes
     */
    public void onBatteryCritical() {
        // Listeners are told before the flush.
        notifyBatteryCritical();
        LOG.info("Flushing pending writes on battery critical");
        ((FileSystemUtil) FileSystemUtil.getInstance()).flushPendingWrites();
    }

    /**
     * handle a battery error reported by the platform
     * @see com.amazon.ebook.pl.service.event.BatteryEventListener
     */
    public void onBatteryError(BatteryErrorInfo event) {
        // Code -2 is only logged while charging and is otherwise dropped, -3 goes to the event
        // manager and any other code is logged. No alert is shown here.
        if (event.getErrorCode() == -2) {
            // only logged while charging
            if (platform.getBattery().isCharging()) {
                LOG.warnEvent(BATTERY_ERROR_LOG, new String[]{ "tempOutOfRange" }, "Ignoring event");
            }
        } else {
            if (event.getErrorCode() == -3) {
                ((EventManager) EventManagerBase.getInstance()).sendThrottleActivity();
            } else {
                LOG.warnEvent(BATTERY_ERROR_LOG, new String[]{ "genericError" }, "Ignoring event");
            }
        }
    }

    /**
     * send general battery state
     * @see com.amazon.ebook.pl.service.event.BatteryEventListener
     */
    public void onBatteryStateChange(BatteryStatus event) {
        batteryLevel = event.getLevel();
        charging = event.isCharging();

        if (Logger.isDebugEnabled()) {
            StringBuffer message = new StringBuffer("onBatteryStateChange level = ");
            message.append(batteryLevel);
            message.append(" isCharging = ");
            message.append(charging);
            LOG.debug(message.toString());
        }
        // Listeners get the new level before the alerts are checked. The cached fields are updated
        // first because checkLowBatteryCondition reads them.
        notifyBatteryStateChange(batteryLevel, charging);
        checkLowBatteryCondition();
    }

    /**
     * receive power state information and takes actions as necessary
     * @param event the power state from the platform
     * @return the max of the deferred suspend time and the time left until the power deadline
     * @see com.amazon.ebook.pl.service.event.PowerEventListener
     * @see com.amazon.ebook.util.log.LogTimer
     */
    public int onPowerStateChange(PowerEvent event) {
        // The watchdog is started before handling; it is not stopped anywhere here.
        final LogTimer timer = new LogTimer("onPowerStateChange", LOG);
        FrameworkManagerImpl.powerWatchdog.startTimer();
        final int eventId = event.getEvent();
        final int reason = event.getReason();

        switch (eventId) {
        // Events 0 and 1 only notify and never change currentPowerEvent or powerState.
        case PowerImpl.POWER_NONE:
        case PowerImpl.POWER_ON:
            notifyPowerStateChange(eventId);
            break;
        default:
            handlePowerStateChangeEvent(eventId, reason);
        }

        timer.logElapsed("Total time to handle power event:" + event);
        // time left until the power deadline
        final long mainTimeout = (powerDeadline - System.currentTimeMillis()) / 1000;
        // the longest suspend deferral requested by the listeners
        final int deferredTime = powerStateRegistrar.getDeferredSuspendTime();
        // Never below the listeners' deferral, which is 0 or more after a reset. The cast narrows
        // a long, so a deadline far in the past or future can wrap the int value.
        return (int) Math.max(mainTimeout, deferredTime);
    }

    /**
     * Handles the power events other than 0 and 1
     * @param event the power event to process
     * @param reason the reason as to why the event was sent
     */
    private void handlePowerStateChangeEvent(int event, int reason) {
        LOG.info(new StringBuffer().append("handlePowerStateChangeEvent ").append(event).append(" ").append(
            reason).toString());
        int lastPowerEvent = getCurrentPowerEvent();
        switch (event) {
        case PowerImpl.POWER_LOCKING:
            // Locking is ignored before the framework runs, and no state changes.
            if (!Framework.isRunning()) {
                return;
            }

            if (Logger.isDebugEnabled()) {
                LOG.debug("handlePowerChangeEvent() EVENT_LOCKING");
            }

            powerState = PowerState.LOCKING;
            setCurrentPowerEvent(event);
            notifyPowerStateChange(event);

            if (Logger.isDebugEnabled()) {
                LOG.debug("handlePowerChangeEvent() Switching to ScrnSaver: SCRN_SAVER");
            }

            // With reason 2 the screen saver gets argument 1, otherwise 0.
            ScreenSaverBooklet.switchToThisBooklet2(0,
                (reason == 2) ? 1 : 0);

            screenSaverActive = true;
            final VersionManager versionManager = (VersionManager) VersionManager.getInstance();

            // When an update is applied the method returns at once; the break that follows does
            // the same, so nothing runs after it in either case.
            if (versionManager.applyUpdateIfAvailable()) {
                if (Logger.isDebugEnabled()) {
                    LOG.debug("handlePowerChangeEvent() OTA update... ");
                }

                return;
            }
            break;

        case PowerImpl.POWER_UNLOCKING:
            if (!Framework.isRunning()) {
                return;
            }

            if (Logger.isDebugEnabled()) {
                LOG.debug("handlePowerChangeEvent() EVENT_UNLOCKING ");
            }

            setCurrentPowerEvent(event);
            screenSaverActive = false;

            // While reason is 2 or the USB state is 1 the screen saver stays up and nothing below
            // runs, including the power state change to ACTIVE.
            if ((reason != 2) && (getUsbState() != 1)) {
                // Coming out of a suspend or shutdown, listeners are not told of the unlock,
                // though the booklet is still restored below.
                if ((lastPowerEvent != 6) &&
                        (lastPowerEvent != 8)) {
                    notifyPowerStateChange(event);
                } else {
                    if (Logger.isDebugEnabled()) {
                        LOG.debug("handlePowerChangeEvent finish EVENT_SUSPENDING or EVENT_USER_SHUTDOWN.");
                    }
                }

                if (Logger.isDebugEnabled()) {
                    LOG.debug("handlePowerChangeEvent switchToLastBooklet");
                }

                powerState = PowerState.ACTIVE;

                // Reason 4 with USB configured returns to the last booklet in mode 1.
                if ((reason == 4) && frameworkContext.getProfile().isUsbConfigured()) {
                    ScreenSaverBooklet.switchToLastBooklet2(1);
                } else {
                    ScreenSaverBooklet.switchToLastBooklet2(0);
                }

                // Done once after a restore; the flag is cleared so a later unlock does not reload
                // again.
                if (contentNeedsRestore) {
                    frameworkContext.getContent().reloadContent(null, true);
                    contentNeedsRestore = false;
                }

                // Both flags are cleared and any shown alerts dismissed, so
                // checkLowBatteryCondition can show them again after unlocking.
                setVeryLowBatteryAlertDisplayed(false);
                setLowBatteryAlertDisplayed(false);
                checkLowBatteryCondition();
            } else {
                if (Logger.isDebugEnabled()) {
                    LOG.debug("handlePowerEvent out_of_screen_saver because usb is plugged");
                }

                return;
            }
            break;

        case PowerImpl.POWER_ABOUT_TO_SUSPEND:
            if (Logger.isDebugEnabled()) {
                LOG.debug("handlePowerChangeEvent() EVENT_ABOUT_TO_SUSPEND");
            }

            setCurrentPowerEvent(PowerImpl.POWER_ABOUT_TO_SUSPEND);
            powerState = PowerState.ABOUT_TO_SUSPEND;
            notifyPowerStateChange(event);
            break;

        case PowerImpl.POWER_SUSPENDING:
        // Event 8 is handled with 6; only 8 flushes pending writes.
        case 8:
            if (!Framework.isRunning()) {
                return;
            }

            if (Logger.isDebugEnabled()) {
                LOG.debug("handlePowerChangeEvent() EVENT_SUSPENDING, EVENT_USER_SHUTDOWN");
            }

            powerState = PowerState.SUSPENDING;

            // Repeated 6 or 8 events while already suspending or shutting down do nothing more: no
            // second notification, no second screen saver switch and no second flush.
            if ((lastPowerEvent != 6) &&
                    (lastPowerEvent != 8)) {
                // do not set currentPowerEvent if last power event is suspend or shutdown
                setCurrentPowerEvent(event);

                notifyPowerStateChange(event);

                LogTimer switchTimer = new LogTimer("SwitchingToScreenSaver", LOG);

                if (Logger.isDebugEnabled()) {
                    LOG.debug("handlePowerChangeEvent() Switching to ScrnSaver: PWR OFF");
                }

                ScreenSaverBooklet.switchToThisBooklet2(2, -1);
                switchTimer.logElapsed("Switched to screen saver");

                screenSaverActive = true;

                // Writes are flushed after the screen saver switch so they are kept before
                // shutdown.
                if (event == 8) {
                    LOG.info("Flushing pending writes on user shutdown");
                    ((FileSystemUtil) FileSystemUtil.getInstance()).flushPendingWrites();
                    notifyShutdown();
                }
            } else {
                if (Logger.isDebugEnabled()) {
                    LOG.debug("handlePowerChangeEvent() already sent.");
                }
            }
            break;

        case PowerImpl.POWER_UNSUSPENDING:
        // Event 9 is handled with 7; only 9 changes the screen saver flag and the booklet.
        case 9:
            if (!Framework.isRunning()) {
                return;
            }

            if (Logger.isDebugEnabled()) {
                LOG.debug("handlePowerChangeEvent() EVENT_UNSUSPENDING EVENT_OUT_OF_SHUTDOWN");
            }

            setCurrentPowerEvent(event);
            notifyPowerStateChange(event);

            if (event == 9) {
                screenSaverActive = false;

                if (Logger.isDebugEnabled()) {
                    LOG.debug("handlePowerChangeEvent() EVENT_OUT_OF_SHUTDOWN");
                }

                // Leaving shutdown makes the state ACTIVE whatever the reason; only a reason other
                // than 2 also returns to the last booklet.
                powerState = PowerState.ACTIVE;

                if (reason != 2) {
                    if (Logger.isDebugEnabled()) {
                        LOG.debug("handlePowerChangeEvent() reason IS NOT REASON_USB_CONFIGURED");
                        LOG.debug(
                            "handlePowerChangeEvent() ScrnSaverBooklet switchToLastBooklet");
                        LOG.debug("EVENT_UNSUSPENDING/EVENT_OUT_OF_SHUTDOWN case");
                    }

                    ScreenSaverBooklet.switchToLastBooklet2(0);

                    if (contentNeedsRestore) {
                        frameworkContext.getContent().reloadContent(null, true);
                        contentNeedsRestore = false;
                    }
                }
            }
            break;

        default:
            // An unknown event resets the current event to -1, so later unlocks and low battery
            // checks do not treat the device as suspended.
            setCurrentPowerEvent(-1);
            screenSaverActive = false;
            LOG.debugEvent(UNKNOWN_POWER_EVENT_LOG, new String[]{ String.valueOf(event) }, "");
            break;
        }
    }

    /**
     * Get the state of the usb system
     * @return the current state of the usb system
     * @see com.amazon.ebook.pl.service.UsbService
     */
    private int getUsbState() {
        return platform.getUsb().getUsbState();
    }

    /**
     * is the current power manager in drive mode
     * @return true if the system is in drive mode
     */
    private boolean isDriveMode() {
        return driveMode;
    }

    /**
     * set the current drive mode status of the system
     * @param isDriveMode the drive mode
     */
    private void setDriveMode(final boolean isDriveMode) {
        driveMode = isDriveMode;
    }

    /**
     * @see com.amazon.ebook.framework.service.PowerService#getBatteryLevel
     */
    public int getBatteryLevel() {
        // This also refreshes the cached level that the low battery checks use.
        batteryLevel = powerService.getBatteryLevel(); // read from the device rather than using the cached value
        return batteryLevel;
    }

    /**
     * @see com.amazon.ebook.framework.service.PowerService#isCharging
     */
    public boolean isCharging() {
        return charging;
    }

    /**
     * Return if the battery is low or not
     * @return true if the battery level is below the low threshold
     *
     * @see com.amazon.ebook.framework.service.PowerService#isBatteryLow
     */
    public boolean isBatteryLow2() {
        if (frameworkContext.getDeviceInfo().isWanOn()) {
            if (Logger.isDebugEnabled()) {
                LOG.debug(new StringBuffer().append("isBatteryLow() wan_on ")
                                            .append(batteryLevel).toString());
            }

            // The check is strictly below the threshold, e.g. level 10 with a threshold of 10 is
            // not low. Thresholds of 0 from the settings defaults never report low.
            return batteryLevel < lowThresholdWanOn;
        } else {
            if (Logger.isDebugEnabled()) {
                LOG.debug(new StringBuffer().append("isBatteryLow() wan_off ").append(batteryLevel)
                                            .toString());
            }

            return batteryLevel < lowThresholdWanOff;
        }
    }

    /**
     * @see PowerService#resetScreenSaverTimer
     */
    public void resetScreenSaverTimer() {
        powerService.resetScreenSaverTimer();
    }

    /**
     * @see PowerService#setScreenSaverEnabled
     */
    public void setScreenSaverEnabled(boolean isEnabled) {
        powerService.setScreenSaverEnabled(isEnabled);
    }

    /**
     * @see PowerService#isScreenSaverActive
     */
    public boolean isScreenSaverActive() {
        return screenSaverActive;
    }

    /**
     * get the current power state
     * @see com.amazon.ebook.framework.service.PowerState
     */
    public PowerState getPowerState() {
        return powerState;
    }

    /**
     *  request that this listener be notified of changes in the battery state
     * @param listener the listener
     * @see PowerService#addBatteryStateListener
     */
    public void addBatteryStateListener(final BatteryListener listener) {
        batteryStateRegistrar.addListener(listener);
    }

    /**
     * notify listeners of a change in battery state
     */
    private void notifyBatteryStateChange(final int level, final boolean isCharging) {
        ((EventManager) EventManagerBase.getInstance()).sendBatteryLevel(
            level, isCharging);
        batteryStateRegistrar.dispatch(new BatteryEvent(level, isCharging));
    }

    /**
     * notify listeners of critically low battery
     */
    private void notifyBatteryCritical() {
        ((EventManager) EventManagerBase.getInstance()).sendBatteryCritical();
        batteryStateRegistrar.dispatch(new BatteryCriticalEvent());
    }

    /**
     * stop listening for battery state changes
     * @see PowerService#removeBatteryStateListener
     */
    public void removeBatteryStateListener(final BatteryListener listener) {
        batteryStateRegistrar.removeListener(listener);
    }

    /**
     *  allow listeners to register for power state events
     * @see com.amazon.ebook.framework.service.PowerService#addPowerStateListener
     */
    public void addPowerStateListener(final PowerStateChangeListener listener) {
        powerStateRegistrar.addListener(listener);
    }

    /**
     * send a event for power state to all registered listeners
     * @param event the power event
     */
    private void notifyPowerStateChange(final int event) {
        ((EventManager) EventManagerBase.getInstance()).sendPowerState(event);
        // Cleared before the dispatch so getDeferredSuspendTime reflects only this event;
        // onPowerStateChange reads it right after.
        powerStateRegistrar.resetDeferredSuspendTime();
        powerStateRegistrar.dispatch(new PowerStateChangeEvent(event));
    }

    /**
     * stop listening to power state events
     * @see com.amazon.ebook.framework.service.PowerService#removePowerStateListener
     */
    public void removePowerStateListener(final PowerStateChangeListener listener) {
        powerStateRegistrar.removeListener(listener);
    }

    /**
     * is the battery power too low for normal operations
     * @return true if it is
     */
    boolean isBatteryVeryLow() {
        if (frameworkContext.getDeviceInfo().isWanOn()) {
            if (Logger.isDebugEnabled()) {
                LOG.debug(new StringBuffer().append("PowerManager.isBatteryVeryLow wan_on ").append(
                    batteryLevel).toString());
            }

            // Same strictly-below rule, using the very low thresholds.
            return batteryLevel < veryLowThresholdWanOn;
        } else {
            if (Logger.isDebugEnabled()) {
                LOG.debug(new StringBuffer().append("PowerManager.isBatteryVeryLow wan_off ").append(
                    batteryLevel).toString());
            }

            return batteryLevel < veryLowThresholdWanOff;
        }
    }

    /**
     * get the current power event id
     * @return the event
     */
    private int getCurrentPowerEvent() {
        return currentPowerEvent;
    }

    /**
     * set the current power event id
     * @param event the event to process
     */
    private void setCurrentPowerEvent(final int event) {
        currentPowerEvent = event;
    }

    /**
     * show or clear the low and very low battery alerts according to the battery level
     */
    private void checkLowBatteryCondition() {
        if (Logger.isDebugEnabled()) {
            LOG.debug(new StringBuffer().append("checkLowBatteryCondition _start_ battery ").append(
                batteryLevel).toString());
        }

        int lowThreshold;
        int veryLowThreshold;

        if (frameworkContext.getDeviceInfo().isWanOn()) {
            lowThreshold = lowThresholdWanOn;
            veryLowThreshold = veryLowThresholdWanOn;
        } else {
            lowThreshold = lowThresholdWanOff;
            veryLowThreshold = veryLowThresholdWanOff;
        }

        // Once the level is back at or above the threshold, any alert still shown is dismissed and
        // its flag is cleared, so it can come back if the level drops again.
        if (batteryLevel >= lowThreshold) {
            if (lowBatteryAlert != null) {
                setLowBatteryAlertDisplayed(false);
            }
        }

        if (batteryLevel >= veryLowThreshold) {
            if (veryLowBatteryAlert != null) {
                setVeryLowBatteryAlertDisplayed(false);
            }
        }

        if (isCharging()) {
            if (Logger.isDebugEnabled()) {
                LOG.debug("checkLowBatteryCondition charging!");
            }
        } else {
            if (isDriveMode()) {
                if (Logger.isDebugEnabled()) {
                    LOG.debug("checkLowBatteryCondition drivemode!");
                }
            } else {
                int currPowerEvent = getCurrentPowerEvent();

                // No alert is shown while the last power event is 6, 8 or 2, where the screen
                // saver is up.
                if ((currPowerEvent == 6) || (currPowerEvent == 8) ||
                        (currPowerEvent == 2)) {
                    if (Logger.isDebugEnabled()) {
                        LOG.debug("checkLowBatteryCondition screen saver mode!");
                    }
                } else {
                    // A negative level, such as the initial -1, never raises an alert. The very
                    // low alert is checked first, so only one alert is created in a call.
                    if ((batteryLevel >= 0) && (batteryLevel < veryLowThreshold) &&
                            !isVeryLowBatteryAlertDisplayed()) {
                        Alert veryLowBatteryAlert =
                            new Alert(
                                ResourceBundle.getBundle(
                                    "com.amazon.ebook.framework.impl.resources.PowerImplResources")
                                              .getString("pb.battery.depleted.msg"), 2,
                                new ActionListener() {
                                        public void onAction(final Object eventData) {
                                            // Dismissing the alert clears both the flag and the
                                            // reference, so a later check can show it again.
                                            PowerImpl.this.veryLowBatteryAlertDisplayed = false;
                                            PowerImpl.this.veryLowBatteryAlert = null;
                                        }
                                    });

                        // Stores the new alert without dismissing anything, because the alert
                        // passed in is not null.
                        setVeryLowBatteryAlert(true, veryLowBatteryAlert);

                        frameworkContext.getUIManager().showAlert(veryLowBatteryAlert);
                    } else if ((batteryLevel >= 0) && (batteryLevel < lowThreshold) &&
                            !isLowBatteryAlertDisplayed()) {
                        Alert lowBatteryAlert =
                            new Alert(
                                ResourceBundle.getBundle(
                                    "com.amazon.ebook.framework.impl.resources.PowerImplResources")
                                              .getString("pb.battery.low.wanoff.msg"), 2,
                                new ActionListener() {
                                        public void onAction(final Object eventData) {
                                            PowerImpl.this.lowBatteryAlertDisplayed = false;
                                            PowerImpl.this.lowBatteryAlert = null;
                                        }
                                    });

                        setLowBatteryAlert(true, lowBatteryAlert);

                        frameworkContext.getUIManager().showAlert(lowBatteryAlert);
                    }

                    if (Logger.isDebugEnabled()) {
                        LOG.debug("checkLowBatteryCondition _end_");
                    }
                }
            }
        }
    }

    /**
     * display a notice if the battery is having problems
     */
    private void showBatteryErrorMessage() {
        final String batteryErrorMsgPattern =
            ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME).getString("pb.battery.error.msg.pattern");
        String msg = MessageFormat.format(batteryErrorMsgPattern, new Object[]{ getCustomerServicePhone() });

        final Alert batteryErrorAlert = new Alert(msg, 2);

        frameworkContext.getUIManager().showAlert(batteryErrorAlert);
    }

    /**
     * display a notice when the unit's temperature is out of range
     */
    private void showTempRangeMessage() {
        final String tempRangeAlertMsgPattern =
            ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME).getString("pb.battery.temprange.msg.pattern");
        String msg = MessageFormat.format(tempRangeAlertMsgPattern, new Object[]{ getCustomerServicePhone() });

        final Alert tempRangeAlert = new Alert(msg, 2);

        frameworkContext.getUIManager().showAlert(tempRangeAlert);
    }

    /**
     * return the CS phone numbers
     * @return return the customer service phone numbers.
     */
    private String getCustomerServicePhone() {
        List phones = ConfigService.getInstance().getList("customer.service.phone");

        // Falls back to the bundled list when the config has no entry or an empty one.
        if ((phones == null) || (phones.size() == 0)) {
            LOG.warn(new StringBuffer().append("Missing CS phone numbers for market=").append(ConfigService.getMarket())
                                       .append(", using default phone numbers.").toString());
            phones = Arrays.asList((String[]) ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME)
                                                           .getObject("pb.battery.default.cs.phone.array.dnt"));
        }

        // The phone numbers are joined into one string for the message pattern.
        return TextFitter.join(phones, TextFormat.DEFAULT);
    }

    /**
     * set the state of the alert field to on or off
     * @param lowBatteryAlertDisplayed true if the alert should be displayed at this time
     */
    private void setLowBatteryAlertDisplayed(final boolean lowBatteryAlertDisplayed) {
        setLowBatteryAlert(lowBatteryAlertDisplayed, null);
    }

    /**
     * set the alert to display and dismiss alerts as necessary
     * @param lowBatteryAlertDisplayed should this alert be on
     * @param alert the alert
     */
    private void setLowBatteryAlert(final boolean lowBatteryAlertDisplayed,
                                    final Alert alert) {
        if (Logger.isDebugEnabled()) {
            LOG.debug(new StringBuffer().append("setLowBatteryAlertDisplayed = ").append(
                lowBatteryAlertDisplayed).toString());
        }

        this.lowBatteryAlertDisplayed = lowBatteryAlertDisplayed;

        // A null alert means clearing, and the alert already shown is dismissed. Passing a new
        // alert replaces the reference without dismissing the old one.
        if ((alert == null) && (lowBatteryAlert != null)) {
            frameworkContext.getUIManager().dismissAlert(lowBatteryAlert);
        }

        lowBatteryAlert = alert;
    }

    /**
     * is the low battery alert displayed?
     * @return true if the alert is displayed currently
     */
    private boolean isLowBatteryAlertDisplayed() {
        return lowBatteryAlertDisplayed;
    }

    /**
     * set the battery alert display state
     * @param lowBatteryAlertDisplayed display on or off state
     */
    private void setVeryLowBatteryAlertDisplayed(final boolean lowBatteryAlertDisplayed) {
        setVeryLowBatteryAlert(lowBatteryAlertDisplayed, null);
    }

    /**
     * set the very low battery alert and dismiss the previous one as necessary
     * @param lowBatteryAlertDisplayed is it on?
     * @param alert the alert
     */
    private void setVeryLowBatteryAlert(final boolean lowBatteryAlertDisplayed,
                                        final Alert alert) {
        if (Logger.isDebugEnabled()) {
            LOG.debug(new StringBuffer().append("setVeryLowBatteryAlertDisplayed = ").append(
                lowBatteryAlertDisplayed).toString());
        }

        this.veryLowBatteryAlertDisplayed = lowBatteryAlertDisplayed;

        // Works the same way as setLowBatteryAlert, for the very low alert.
        if ((alert == null) && (veryLowBatteryAlert != null)) {
            frameworkContext.getUIManager().dismissAlert(veryLowBatteryAlert);
        }

        veryLowBatteryAlert = alert;
    }

    /**
     * the current state of the very low battery alert
     * @return true if the very low battery alert is displayed
     */
    private boolean isVeryLowBatteryAlertDisplayed() {
        return veryLowBatteryAlertDisplayed;
    }

    /**
     * 	Notifies the registered listeners of {@link PowerStateChangeEvent}s and
     * 	keeps the longest suspend deferral they request.
     */
    public class PowerStateEventRegistrar extends EventRegistrar {
        /**
         * the longest deferring time requested for the about to suspend event
         */
        private int deferredSuspendTime;

        /**
         * Constructs the powerStateEventRegistrar
         */
        public PowerStateEventRegistrar() {
            super();
        }

        /**
         * @see com.amazon.ebook.framework.impl.device.PowerImpl#notifyPowerStateChange
         */
        public void dispatchEvent(final Object listener, final Object event) {
            com.amazon.ebook.framework.service.event.PowerStateChangeEvent powerStateEvent =
                (com.amazon.ebook.framework.service.event.PowerStateChangeEvent) event;

            ((PowerStateChangeListener) listener).onPowerStateChange(powerStateEvent);

            // Deferrals are only collected for event 4; on other events any deferral a listener
            // sets is ignored.
            if (powerStateEvent.getEvent() == PowerImpl.POWER_ABOUT_TO_SUSPEND) {
                int deferredTime = powerStateEvent.getDeferredSuspendTime();

                if (deferredTime > 0) {
                    LOG.infoEvent(DEFERRING_SUSPEND_LOG,
                        new String[]{ listener.getClass().getName() }, "Deferring suspend");
                    // The same event object goes to every listener, so the value is cleared after
                    // it is read and the next listener starts from 0 rather than inheriting this
                    // one's request.
                    powerStateEvent.setDeferredTime(0);
                }

                // Keeps the longest request, e.g. listeners asking 3, 0 and 5 leave 5. The reset
                // in notifyPowerStateChange must run before each dispatch or an old request would
                // carry over.
                deferredSuspendTime = Math.max(deferredTime, deferredSuspendTime);
            }
        }

        /**
         * reset the deferred suspend time before a new dispatch
         */
        public void resetDeferredSuspendTime() {
            deferredSuspendTime = 0;
        }

        /**
         * @return the deferred suspend time
         */
        public int getDeferredSuspendTime() {
            return deferredSuspendTime;
        }
    }

    /**
     * This is the class that notifies battery state to listeners
     */
    public class BatteryStateEventRegistrar extends EventRegistrar {
        /**
         * notify of the battery state given an event type
         * @param listener the listener
         * @param event the event
         */
        public void dispatchEvent(final Object listener, final Object event) {
            // Other event types are ignored.
            if (event instanceof BatteryEvent) {
                ((BatteryListener) listener).onBatteryEvent((BatteryEvent) event);
            } else if (event instanceof BatteryCriticalEvent) {
                ((BatteryListener) listener).onCritical();
            }
        }
    }

    // listeners of the user's shutdown
    private final List shutdownListeners = java.util.Collections.synchronizedList(new java.util.ArrayList());

    /** Registers a battery listener of the power service's other form. */
    public void addBatteryListener(final com.amazon.ebook.framework.device.power.BatteryListener listener) {
        addBatteryStateListener(new BatteryListener() {
            public void onChargingStateChanged(BatteryEvent evt) {
            }

            public void onBatteryLevelChanged(BatteryEvent evt) {
                listener.onBatteryEvent(evt);
            }

            public void onBatteryEvent(BatteryEvent evt) {
                listener.onBatteryEvent(evt);
            }

            public void onCritical() {
                listener.onBatteryCritical();
            }
        });
    }

    public void addShutdownListener(com.amazon.ebook.framework.device.power.ShutdownListener listener) {
        shutdownListeners.add(listener);
    }

    /** Tells the shutdown listeners that the user shuts the device down. */
    private void notifyShutdown() {
        Object[] listeners = shutdownListeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            try {
                ((com.amazon.ebook.framework.device.power.ShutdownListener) listeners[i]).onShutdown();
            } catch (Exception e) {
                LOG.error("Error in a shutdown listener", e);
            }
        }
    }
}
