package com.amazon.ebook.framework.gui.foundation;

/**
 * Carries the text typed on the on-screen keyboard to a widget: the text is held while the
 * keyboard is open and inserted into the widget on commit.
 */
public class KeyboardBridge {
    private final BaseWidget widget;
    private String pending;
    private boolean drawing;

    public KeyboardBridge(BaseWidget widget) {
        this.widget = widget;
    }

    public void setDrawing(boolean drawing) {
        this.drawing = drawing;
    }

    public boolean isDrawing() {
        return drawing;
    }

    /** The text typed so far on the open keyboard (null closes it without text). */
    public synchronized void setKeyboardText(String text) {
        pending = text;
    }

    public synchronized boolean isKeyboardOpen() {
        return pending != null;
    }

    private boolean enabled;

    /** Whether the widget takes keyboard input. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Keyboard input is active while the keyboard holds typed text for the widget. */
    public boolean isActive() {
        return enabled && isKeyboardOpen();
    }

    /** Keys go to the widget itself; the bridge consumes none. */
    public boolean keyPressed(java.awt.event.KeyEvent e) {
        return false;
    }

    /** Inserts the typed text into the widget and closes the keyboard input. */
    public void commitInput() {
        String text;
        // The text is read and cleared under the lock, so a concurrent setKeyboardText lands
        // either before this commit or after it. The insert runs outside the lock.
        synchronized (this) {
            text = pending;
            pending = null;
        }
        // Pending null or empty text closes the keyboard without touching the widget.
        if (text != null && text.length() > 0) {
            widget.insertText(text);
        }
    }
}
