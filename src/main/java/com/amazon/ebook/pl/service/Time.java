package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.TimeListener;
import java.util.Date;

/**
 * The device's clock: sets the system date and reports time changes.
 */
public interface Time {

    void addTimeListener(TimeListener listener);
    void removeTimeListener(TimeListener listener);
    /**
     * Another name for addTimeListener; a listener added through either name is removed with
     * removeTimeListener.
     */
    default void addTimeEventListener(TimeListener listener) { addTimeListener(listener); }
    void setSystemDate(Date date);
}
