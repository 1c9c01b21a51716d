package com.amazon.ebook.framework.service.media;

/**
 * The text-to-speech engine (voices, speaking text).
 */
public interface SpeechEngine extends AccessibilityEngine {
}
