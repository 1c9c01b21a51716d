package com.amazon.ebook.framework.gui.foundation;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Moves the focus between the two parts of an overlay, its content (index 0) and its feature
 * panel (index 1): keys go to the part that has the focus, and up/down keys it leaves unconsumed
 * move the focus to the other part when that one can take it.
 */
public class FocusManager implements KeyListener {

    /**
     * Index 0 holds the content and index 1 the feature panel. selected indexes this array.
     */
    private final Object[] parts = new Object[2];
    private int selected;
    private final boolean wrap;

    public FocusManager(Object content, Object featurePanel, int selectedIndex, boolean wrap) {
        parts[0] = content;
        parts[1] = featurePanel;
        // selectedIndex must be 0 or 1, because current() indexes parts with it. No focus flags
        // are set here; setSelectedIndex does that.
        selected = selectedIndex;
        this.wrap = wrap;
    }

    public void setContentComponent(Object content) {
        parts[0] = content;
        // Content that cannot take the focus hands the selection to the panel. The panel's focus
        // flag is not set here.
        if (!(content instanceof Focusable) && selected == 0) {
            selected = 1;
        }
    }

    public int getSelectedIndex() {
        return selected;
    }

    /** Gives the focus to part index and takes it from the other. */
    public void setSelectedIndex(int index) {
        // selected changes even when neither part is Focusable.
        selected = index;
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] instanceof Focusable) {
                ((Focusable) parts[i]).setFocused(i == index);
            }
        }
    }

    private KeyListener current() {
        Object part = parts[selected];
        // A part that is not a KeyListener gets no keys.
        return part instanceof KeyListener ? (KeyListener) part : null;
    }

    public void keyTyped(KeyEvent e) {
        KeyListener l = current();
        if (l != null) {
            l.keyTyped(e);
        }
    }

    public void keyPressed(KeyEvent e) {
        KeyListener l = current();
        if (l != null) {
            l.keyPressed(e);
        }
        // Focus moves only on keys the part left unconsumed.
        if (e.isConsumed()) {
            return;
        }
        int code = e.getKeyCode();
        // Up lowers the index and down raises it; any other key leaves next equal to selected.
        int next = code == KeyEvent.VK_UP ? selected - 1 : code == KeyEvent.VK_DOWN ? selected + 1 : selected;
        if (wrap) {
            // With two parts, (-1+2)%2 = 1 and (2+2)%2 = 0, so up from 0 reaches 1 and down from 1
            // reaches 0.
            next = (next + parts.length) % parts.length;
        }
        // Without wrap, a move past either end does nothing, and the key stays unconsumed for the
        // caller.
        if (next != selected && next >= 0 && next < parts.length && parts[next] instanceof Focusable) {
            setSelectedIndex(next);
            // Consumed only when the focus actually moved.
            e.consume();
        }
    }

    public void keyReleased(KeyEvent e) {
        KeyListener l = current();
        if (l != null) {
            l.keyReleased(e);
        }
    }
}
