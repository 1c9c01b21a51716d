package com.amazon.ebook.framework.service.media;

import com.amazon.ebook.framework.service.media.event.AudioListener;

/**
 * A listener for a media source's playback events (the speech engine's name for an audio listener).
 */
public interface MediaListener extends AudioListener {
}
