package com.amazon.ebook.framework.kos.event;

import com.amazon.ebook.framework.device.event.UsbListener;

/**
 * The framework's event manager as the implementation extends it: the event manager plus the
 * USB listeners.
 */
public abstract class EventManagerBase extends EventManager {

    public static EventManagerBase getInstance() {
        // Throws ClassCastException if the installed event manager is not an EventManagerBase.
        return (EventManagerBase) EventManager.getInstance();
    }

    public abstract void addUsbListener(UsbListener listener);

    public abstract void removeUsbListener(UsbListener listener);
}
