/*
 * Translates a platform audio event code into the framework's AudioEvent type through one switch;
 * the class keeps no state and cannot be instantiated.
 */
package com.amazon.ebook.framework.impl.device.mario;

import com.amazon.ebook.framework.service.media.event.AudioEvent;

/**
 * Turns platform audio events (playback states 1-3, end of audio 4) into framework event types.
 */
final class AudioEventMapper
{
    private AudioEventMapper()
    {
    }

    static int toFrameworkEvent(int platformEvent)
    {
        // The three playback states map one to one; any code not listed becomes UNKNOWN instead of
        // raising an error.
        switch (platformEvent)
        {
            case com.amazon.ebook.pl.service.event.PlaybackState.STATE_PLAYING: return AudioEvent.STARTED;
            case com.amazon.ebook.pl.service.event.PlaybackState.STATE_PAUSED: return AudioEvent.PAUSED;
            case com.amazon.ebook.pl.service.event.PlaybackState.STATE_STOPPED: return AudioEvent.STOPPED;
            case com.amazon.ebook.pl.service.event.AudioEvent.AUDIO_4: return AudioEvent.ENDED;
            default: return AudioEvent.UNKNOWN;
        }
    }
}
