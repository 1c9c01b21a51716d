package com.amazon.ebook.framework.kos.event;

import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.device.event.BatteryListener;
import com.amazon.ebook.framework.device.event.DeviceListener;
import com.amazon.ebook.framework.device.event.MemoryAlertListener;
import com.amazon.ebook.framework.device.event.NetworkListener;
import com.amazon.ebook.framework.gui.event.KeyHandler;
import com.amazon.ebook.framework.gui.menu.MenuController;

/**
 * Abstract hub for booklet open, close and back events and for device, battery, network, memory
 * and key listeners.
 */
public abstract class EventManager {

    /**
     * Stays null until a subclass assigns it.
     */
    protected static EventManager instance = null;

    /**
     * Fires the open event
     * @param ebookContext
     */
    public abstract void fireOpen(AppContext ebookContext, MenuController menuController);

    /**
     * Fires the close event
     * @param ebookContext
     */
    public abstract void fireClose(AppContext ebookContext);

    /**
     * Fires an event whose result is reported as a URI.
     *
     * @param ebookContext the booklet context
     * @param uriEventListener the listener receiving the URI result
     */
    public abstract void fireUriEvent(AppContext ebookContext, UriEventListener uriEventListener);

    /**
     * Fires the back event.
     *
     * @param ebookContext the booklet context
     */
    public abstract void fireBack(AppContext ebookContext);

    /**
     * Adds the specified listener.
     *
     * @param listener the listener to be added
     */
    public abstract void addDeviceListener(DeviceListener listener);

    /**
     * Removes the specified listener.
     *
     * @param listener the listener to be removed
     */
    public abstract void removeDeviceListener(DeviceListener listener);

    /**
     * Adds the specified listener.
     *
     * @param listener the listener to be added
     */
    public abstract void addBatteryListener(BatteryListener listener);

    /**
     * Removes the specified listener.
     *
     * @param listener the listener to be removed
     */
    public abstract void removeBatteryListener(BatteryListener listener);

    /**
     * Adds the specified listener.
     *
     * @param listener the listener to be added
     */
    public abstract void addNetworkListener(NetworkListener listener);

    /**
     * Removes the specified listener.
     *
     * @param listener the listener to be removed
     */
    public abstract void removeNetworkListener(NetworkListener listener);

    /**
     * Adds the specified listener.
     * @param listener
     */
    public abstract void addMemoryAlertListener(MemoryAlertListener listener);

    /**
     * Removes the specified listener.
     *
     * @param listener the listener to be removed
     */
    public abstract void removeMemoryAlertListener(MemoryAlertListener listener);

    /**
     * Adds the specified listener.
     *
     * @param keyHandler the listener to be added
     */
    public abstract void addGuiListener(KeyHandler keyHandler);

    /**
     * Removes the specified listener.
     *
     * @param keyHandler the listener to be removed
     */
    public abstract void removeGuiListener(KeyHandler keyHandler);

    /**
     * Returns the EventManager singleton
     *
     * @return the EventManager singleton
     */
    public static EventManager getInstance() {
        // Returns null if no implementation has assigned the instance yet.
        return instance;
    }
}
