package com.amazon.ebook.ttsreader.player;

/**
 * Listener interface handling sleep timer event.
 */
public interface SleepTimerListener {
    /**
     * Tell listeners the remaining time changed.
     *
     * @param remaining remaining minutes
     */
    default void onRemainingChanged(int remaining) { }
}
