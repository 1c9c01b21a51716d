package com.amazon.ebook.framework.service.media.event;

/**
 * Callbacks for playback events of one clip; position and volume values are passed as given by the
 * player.
 */
public interface AudioListener {
    /**
     * Tells the listener that clip has started.
     */
    void onStart();

    /**
     * Tells the listener that clip has stopped.
     */
    void onStop();

    /**
     * Tells the listener that clip has paused.
     */
    void onPause();

    /**
     * Tells the listener that clip has resumed.
     */
    void onResume();

    /**
     * Tells the listener that clip has ended.
     */
    void onEnd();

    /**
     * Tells the listener that clip position has changed.
     * @param position
     */
    void onSeek(int position);
    
    /**
     * Tells the listener that clip is prepared.
     */
    void onPrepared();
      
    /**
     * Tells the listener that volume has changed.
     * @param level
     */
    void onVolumeChange(int level);

    // The audio manager's notifications, as the events above.
    default void onOpen(String path) { onPrepared(); }

    default void onPlaybackStarted() { onStart(); }

    default void onPlaybackPaused() { onPause(); }

    default void onPlaybackStopped() { onStop(); }

    default void onPlaybackCompleted() { onEnd(); }

    default void onSpeakerVolumeChanged(int volume) { onVolumeChange(volume); }

    default void onHeadsetVolumeChanged(int volume) { onVolumeChange(volume); }

    default void onHeadsetChanged(boolean connected) { }

    default void onAudioDaemonStarted() { }

    default void onError(int errorCode) { }
    /** A player's event, as the notifications above. */
    default void handleEvent(AudioEvent event) {
        switch (event.getType()) {
            case AudioEvent.STARTED: onStart(); break;
            case AudioEvent.PAUSED: onPause(); break;
            case AudioEvent.STOPPED: onStop(); break;
            case AudioEvent.ENDED: onEnd(); break;
            default: break;
        }
    }
    default void handleError(AudioExtensionException error) { onError(error.getErrorId()); }
}
