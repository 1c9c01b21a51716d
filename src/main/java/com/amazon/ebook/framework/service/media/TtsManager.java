package com.amazon.ebook.framework.service.media;

/**
 * Manages text-to-speech reading.
 */
public interface TtsManager {
}
