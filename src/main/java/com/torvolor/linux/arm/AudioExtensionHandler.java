package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.AudioExtension;
import com.amazon.ebook.pl.service.AudioExtensionRequest;
import com.amazon.ebook.pl.service.AudioPlayer;
import com.amazon.ebook.pl.service.AudioSource;
import com.amazon.ebook.pl.service.PropertyService;
import com.amazon.ebook.pl.service.ServiceSource;
import com.amazon.ebook.pl.service.event.AudioExtensionServiceException;

/**
 * The audio extension handler of one audio source path. The audio extension manager creates
 * it and passes it the daemon's player events and errors for its path.
 */
public class AudioExtensionHandler implements AudioExtension, ServiceSource {

    private final AudioExtensionRequest request;
    private final PropertyService propertyService;

    /**
     * Start empty: no event, and error 0 stands for none; initialize and cleanup return to this
     * state.
     */
    private String lastEvent = null;
    private int lastError = 0;

    public AudioExtensionHandler(AudioExtensionRequest request, PropertyService propertyService) {
        this.request = request;
        this.propertyService = propertyService;
    }

    public void initialize() {
        lastEvent = null;
        lastError = 0;
    }

    /**
     * No player is served for this path; the caller gets AUDIO_SERVICE_PLAYER_NOT_FOUND.
     */
    public AudioPlayer createPlayer(AudioSource audioSrc) throws AudioExtensionServiceException {
        throw new AudioExtensionServiceException(this, AudioExtensionServiceException.AUDIO_SERVICE_PLAYER_NOT_FOUND);
    }

    public void release() {
        // Only the event changes; an earlier lastError stays until initialize.
        lastEvent = "PlayerReleased";
    }

    public void cleanup() {
        // Clears both event and error, unlike release.
        initialize();
    }

    /**
     * Records an error reported for this path.
     * @return true, the error was taken
     */
    boolean handleError(String event, int errorCode) {
        // Overwrites any earlier event and error; only the latest pair is kept.
        lastEvent = event;
        lastError = errorCode;
        return true;
    }

    /**
     * Records a player event for this path.
     * @return true, the event was taken
     */
    boolean handleEvent(String event) {
        // lastError is left as it was, so an earlier error outlives later events until initialize.
        lastEvent = event;
        return true;
    }

    int getLastError() {
        return lastError;
    }

    String getLastEvent() {
        return lastEvent;
    }

    AudioExtensionRequest getRequest() {
        return request;
    }
}
