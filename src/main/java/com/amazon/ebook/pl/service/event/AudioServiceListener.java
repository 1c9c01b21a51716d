package com.amazon.ebook.pl.service.event;

/**
 * Takes a platform player's events and errors. Playback states arrive as audio events whose
 * event is the state (PlaybackState.STATE_PLAYING, _PAUSED, _STOPPED); the end of the audio is
 * event AUDIO_4.
 */
public interface AudioServiceListener extends PlaybackStateListener {

    void serviceEventOccurred(AudioEvent evt);

    void serviceErrorOccurred(AudioExtensionServiceException evt);

    /**
     * The state value becomes the event code, so playback state values and event codes such as
     * AUDIO_4 must not collide.
     */
    default void onPlaybackState(PlaybackState playbackState) {
        serviceEventOccurred(new AudioEvent(playbackState.getState()));
    }

    default void onFinished() {
        serviceEventOccurred(new AudioEvent(AudioEvent.AUDIO_4));
    }
}
