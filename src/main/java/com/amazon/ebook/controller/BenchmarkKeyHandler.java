/*
 * Screens key events for the store booklet before the default KeyProcessor handling. It watches
 * for a fixed ten-key sequence that loads the benchmark view, and flushes the Xyml cache on Alt+c.
 * While a search bar exists, it shows the on-screen keyboard at the first keyboard key press. Once
 * the keyboard is shown, events stop here instead of reaching the superclass.
 */
package com.amazon.ebook.controller;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.gui.input.KeyProcessor;
import com.amazon.ebook.framework.gui.foundation.KeyboardManager;
import com.amazon.ebook.util.CachedXyml;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

public class BenchmarkKeyHandler extends KeyProcessor{
    private int keyIndex = 0;
    private static final int KEY_SEQUENCE[] = new int[]{KeyEvent.VK_PAGE_UP, KeyEvent.VK_PAGE_UP, KeyEvent.VK_PAGE_DOWN,
            KeyEvent.VK_PAGE_DOWN, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, 'b', 'a'};
    private final StoreBooklet booklet;

    public BenchmarkKeyHandler(final StoreBooklet booklet){
        this.booklet = booklet;
    }

    public boolean processKeyEvent(final KeyEvent keyEvent) {
        // keyIndex is incremented before the right side is read, so the first eight entries are
        // matched against key codes and the last two ('b', 'a') against key characters. A mismatch
        // restarts at zero without retesting the current key as the first entry.
        if (KEY_SEQUENCE[keyIndex++] != (keyIndex < 9 ? keyEvent.getKeyCode() : keyEvent.getKeyChar())){
            keyIndex = 0;
        }
        if (keyIndex == KEY_SEQUENCE.length){
            // Enabling benchmark view.
            booklet.getState().getDisplay().load("benchmark.xml");
            keyIndex = 0;
        }
        // Alt+c is checked on every event, even in the middle of the sequence, and is consumed
        // rather than passed to the superclass.
        if (keyEvent.getKeyChar() == 'c' && (keyEvent.getModifiers() & InputEvent.ALT_MASK) != 0) {
            // Flush the XymlCache
            CachedXyml.getInstance().flush();
            keyEvent.consume();
            return false;
        }
        if (booklet.isKeyboardShown()){
            return false;
        }

        if (booklet.getSearchBar() != null &&
            !booklet.isKeyboardShown() &&
            keyEvent.getID() == KeyEvent.KEY_PRESSED &&
            KeyboardManager.isKeyboardKey(keyEvent)){
            booklet.setKeyboardShown(true);
            return false;
        }

        return super.processKeyEvent(keyEvent);
    }
}
