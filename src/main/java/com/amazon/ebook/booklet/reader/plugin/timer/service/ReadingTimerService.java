package com.amazon.ebook.booklet.reader.plugin.timer.service;

import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerUpdate;

/**
 * Service to provide information on Timer data
 * 
 */
public interface ReadingTimerService
{
    /**
     * Check if the timer is enabled. Returns false if the feature is not supported.
     * 
     * @return boolean. True if ON otherwise false.
     */
    public boolean isEnabled();

    /**
     * Returns if the current feature is supported for use.
     * 
     * @return boolean True if Timer is supported otherwise false.
     */
    public boolean isFeatureSupported();

    /**
     * Reset all reading timer data.
     */
    public void resetTimerData();

    /**
     * Enables/Disable Timer.
     * 
     * @param b true to enable, false to disable
     */
    public void setEnabled(boolean b);

    /**
     * add listener for updates of Timer
     * 
     * @param listener
     */
    public void addUpdateListener(final ReadingTimerUpdate listener);

    /**
     * Removing a listener that was never added is passed to the controller; a null listener is
     * rejected by the implementation.
     */
    public void removeUpdateListener(final ReadingTimerUpdate listener);

    /**
     * Returns the global words-per-minute value.
     */
    public double getProgress();

    /** The reading-session listeners' names for add/removeUpdateListener. */
    default void addSessionListener(ReadingTimerUpdate listener) { addUpdateListener(listener); }

    default void removeSessionListener(ReadingTimerUpdate listener) { removeUpdateListener(listener); }

    /** The reader's reading speed (words per minute), which getProgress reports. */
    default double getWordsPerMinute() { return getProgress(); }

}
