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

    private volatile boolean reading = false;

    public static MediaManager getInstance() {
        return instance;
    }

    /** Stops the audio that plays. */
    public void stop() {
        try {
            Framework.getBookletManager().getDrawService().stop();
        } catch (AudioException e) {
            log.warn("Cannot stop audio");
        } catch (ServiceException e) {
            log.warn("Cannot stop audio");
        }
    }

    /** Stops all media output, reading aloud included. */
    /** Stops playback (stop). */
    public void stopPlayback() {
        stop();
    }

    public void stopAll() {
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

    /** Has the speech queued so far for the source (an overlay) spoken now, when speech is on. */
    public void flushSpeech(Object source) {
        Accessibility accessibility = Accessibility.getInstance();
        if (accessibility != null && accessibility.isActive()) {
            accessibility.refresh();
        }
    }
}
