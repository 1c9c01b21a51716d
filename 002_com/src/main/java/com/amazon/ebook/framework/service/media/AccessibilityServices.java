package com.amazon.ebook.framework.service.media;

/**
 * The device's accessibility (spoken feedback): on or off, and stopping what is being spoken.
 */
public interface AccessibilityServices {

    void stopSpeaking();

    void setEnabled(boolean enabled);

    boolean isEnabled();
}
