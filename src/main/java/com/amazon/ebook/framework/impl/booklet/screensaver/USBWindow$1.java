/*
 * Passes battery events on to a USBWindow. Each onBatteryEvent stores the event's state through
 * USBWindow.setBatteryState while holding the lock from USBWindow.getLock; onStart and onStop do
 * nothing.
 */
package com.amazon.ebook.framework.impl.booklet.screensaver;

import com.amazon.ebook.framework.device.event.BatteryEvent;
import com.amazon.ebook.framework.device.power.BatteryListener;

class USBWindow$1 implements BatteryListener
{

    private final USBWindow usbWindow;

    USBWindow$1(USBWindow usbwindow)
    {
        usbWindow = usbwindow;
    }

    public void onStart()
    {
    }

    public void onBatteryEvent(BatteryEvent batteryevent)
    {
        synchronized (USBWindow.getLock(usbWindow))
        {
            USBWindow.setBatteryState(usbWindow, batteryevent.getState());
        }
    }

    public void onStop()
    {
    }
}
