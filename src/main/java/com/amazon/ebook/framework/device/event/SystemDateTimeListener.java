package com.amazon.ebook.framework.device.event;

/**
 * Told when the device's date and time were set.
 */
public interface SystemDateTimeListener {

    /**
     * Called after the date and time were set; the event carries the new time.
     */
    void onSystemDateTimeChanged(SystemDateTimeEvent event);
}
