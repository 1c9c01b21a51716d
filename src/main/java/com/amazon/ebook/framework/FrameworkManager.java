package com.amazon.ebook.framework;

import com.amazon.ebook.framework.device.util.DeviceDirectories;
import com.amazon.ebook.util.log.LogTimer;

/**
 * The framework's manager, which switches booklets; the implementation sets the instance when
 * the framework starts. Its timers measure the response to key presses and to power events.
 */
public abstract class FrameworkManager {

    /**
     * This class never sets the instance; the implementation does.
     */
    protected static FrameworkManager instance = null;

    /** Started at each key press. */
    protected static LogTimer keyPressTimer;

    /** Started when a power event arrives. */
    public static final LogTimer powerWatchdog = new LogTimer("POWER-WATCHDOG");

    public static FrameworkManager getInstance() {
        // Returns null until the implementation has started.
        return instance;
    }

    /** The device's directories. */
    public abstract DeviceDirectories getPaths();
}
