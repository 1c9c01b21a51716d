package com.amazon.ebook.framework.service.media;

/**
 * The device's accessibility (spoken feedback): on or off, and stopping what is being spoken.
 * The framework installs one instance, which is also the GUI's Accessibility.
 */
public abstract class AccessibilityServices extends Accessibility {

    /** The installed service; null until the framework installs one. */
    public static AccessibilityServices getInstance() {
        // A cast of the shared Accessibility instance. A null instance casts to null, but an
        // installed Accessibility of another type throws ClassCastException.
        return (AccessibilityServices) instance;
    }

    public abstract void stopSpeaking();

    /** Speaks the item (queued behind what is being spoken, unless it is immediate). */
    public abstract void speakItem(com.amazon.ebook.framework.gui.foundation.SpeechItem item);

    public abstract void setEnabled(boolean enabled);

    public abstract boolean isEnabled();

    /**
     * MediaManager decides whether to speak by calling isActive, so an override here changes what
     * it speaks.
     */
    public boolean isActive() {
        return isEnabled();
    }

    /** The item the cursor reached: its actions are spoken. */
    public void addListener(com.amazon.ebook.framework.gui.foundation.Actionable item) {
        setListenerEnabled(item, true);
    }

    /** Speaks the action's text while spoken feedback is on. */
    public void performAction(com.amazon.ebook.framework.gui.foundation.Actionable.Action action) {
        // An action is dropped silently when feedback is off, when the action is null or when it
        // has no source.
        if (isEnabled() && action != null && action.getSource() != null) {
            speakItem(new com.amazon.ebook.framework.gui.foundation.SpeechItem(action.getSource()));
        }
    }

    /** An item that becomes active has its actions spoken. */
    public void setListenerEnabled(com.amazon.ebook.framework.gui.foundation.Actionable item, boolean enabled) {
        // Disabling never fetches actions, so it speaks nothing. Enabling calls getActions, so
        // item must not be null then.
        com.amazon.ebook.framework.gui.foundation.Actionable.Action[] actions = enabled ? item.getActions() : null;
        for (int i = 0; actions != null && i < actions.length; i++) {
            performAction(actions[i]);
        }
    }

    /** The speech queued so far is spoken as the engine reaches it: nothing is held back to release. */
    public void refresh() {
    }
}
