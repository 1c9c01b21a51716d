// Stand-in for the device toolkit's listener of page-press sensor events.
package com.amazon.agui.swing.event;

/**
 * Receives the page-press sensor events of a window.
 */
public interface WhispherKeyEventDispatcher {

    void dispatchKeyEvent(WhisperTouchEvent event);
}
