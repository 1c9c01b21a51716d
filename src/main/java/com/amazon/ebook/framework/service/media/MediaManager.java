package com.amazon.ebook.framework.service.media;

import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.service.media.event.AudioException;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.util.log.Logger;

/**
 * Controls the device's media output as a whole: stops playback and keeps whether the device
 * is reading aloud.
 */
public class MediaManager {

    private static final Logger log = Logger.getInstance("MediaManager");

    private static final MediaManager instance = new MediaManager();

    /**
     * Volatile, so a value set on one thread is seen on others without locking. It is only a flag
     * and starts no playback.
     */
    private volatile boolean reading = false;

    public static MediaManager getInstance() {
        return instance;
    }

    /** Stops the audio that plays. */
    public void stop() {
        try {
            // The draw service is fetched on every call. Failing to reach it raises
            // ServiceException.
            Framework.getBookletManager().getDrawService().stop();
        } catch (AudioException e) {
            // Both failures are logged and swallowed, so callers never learn that stop failed.
            log.warn("Cannot stop audio");
        } catch (ServiceException e) {
            log.warn("Cannot stop audio");
        }
    }

    /** Stops all media output, reading aloud included. */
    /** Stops playback (stop). */
    public void stopPlayback() {
        // Stops only the audio. The reading flag stays as it is, and stopAll clears it.
        stop();
    }

    public void stopAll() {
        // The flag is cleared first, so isReading is already false while the audio stops.
        setReading(false);
        stop();
    }

    /** Sets whether the device reads aloud. */
    public void setReading(boolean reading) {
        this.reading = reading;
    }

    public boolean isReading() {
        return reading;
    }

    /** Speaks an action (its text) when speech is on. */
    public void post(com.amazon.ebook.framework.gui.foundation.Actionable.Action action) {
        // The action is dropped when no Accessibility is installed or it is not active.
        Accessibility accessibility = Accessibility.getInstance();
        if (accessibility != null && accessibility.isActive()) {
            accessibility.performAction(action);
        }
    }

    /** Speaks the actions of a button (its label) when speech is on. */
    public void speakButton(com.amazon.ebook.framework.gui.foundation.Actionable button, boolean drawOnly) {
        announce(button, !drawOnly);
    }

    public void enqueue(com.amazon.ebook.framework.gui.foundation.Actionable.Action action) {
        post(action);
    }

    /** Speaks the actions of an item (a row, a widget) when speech is on. */
    public void announce(com.amazon.ebook.framework.gui.foundation.Actionable item, boolean now) {
        // item must not be null. A null action list speaks nothing. Each action passes the active
        // check in post on its own.
        com.amazon.ebook.framework.gui.foundation.Actionable.Action[] actions = item.getActions();
        for (int i = 0; actions != null && i < actions.length; i++) {
            post(actions[i]);
        }
    }

    /** Speaks an alert or a button (its actions) when speech is on. */
    public void speak(com.amazon.ebook.framework.gui.foundation.Actionable item) {
        announce(item, true);
    }

    /** Whether the device is reading aloud now. */
    public boolean isSpeaking() {
        // Reports the reading flag, not whether audio is playing.
        return isReading();
    }

    /** Stops reading aloud and the audio. */
    public void stopSpeaking() {
        // Same as stopAll: clears the reading flag, then stops the audio.
        stopAll();
    }

    public void describe(com.amazon.ebook.framework.gui.foundation.Actionable item) {
        announce(item, false);
    }

    /** Has the speech queued so far for the source (an overlay) spoken now, when speech is on. */
    public void flushSpeech(Object source) {
        Accessibility accessibility = Accessibility.getInstance();
        // Uses the same gate as post.
        if (accessibility != null && accessibility.isActive()) {
            accessibility.refresh();
        }
    }
}
