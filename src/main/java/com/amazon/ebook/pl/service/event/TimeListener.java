package com.amazon.ebook.pl.service.event;

/**
 * Receives system time changes.
 */
public interface TimeListener extends Listener {

    /**
     * The event carries the change in seconds, not the new time.
     */
    public void onTimeChanged(TimeChangedEvent event);
}
