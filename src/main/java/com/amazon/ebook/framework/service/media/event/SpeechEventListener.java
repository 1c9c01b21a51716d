package com.amazon.ebook.framework.service.media.event;

/**
 * Told of the progress of text being spoken with marks (start, word reached, end).
 */
public interface SpeechEventListener extends TtsListener {
}
