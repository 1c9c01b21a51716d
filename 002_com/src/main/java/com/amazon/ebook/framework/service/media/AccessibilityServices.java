package com.amazon.ebook.framework.service.media;

/**
 * The device's accessibility (spoken feedback): on or off, and stopping what is being spoken.
 * The framework installs one instance.
 */
public abstract class AccessibilityServices {

    /** The installed service; null until the framework installs one. */
    protected static AccessibilityServices instance;

    public static AccessibilityServices getInstance() {
        return instance;
    }

    public abstract void stopSpeaking();

    /** Speaks the item (queued behind what is being spoken, unless it is immediate). */
    public abstract void speakItem(com.amazon.ebook.framework.gui.foundation.SpeechItem item);

    public abstract void setEnabled(boolean enabled);

    public abstract boolean isEnabled();
}
