/*
 * Tests BaseWidget editing through an anonymous subclass with a fixed preferred size, no painting
 * and empty key listener methods. The tests cover where setText leaves the cursor, insertion at
 * the cursor, deleting backward, the length limit, and edits made through processKeyEvent.
 */
package com.amazon.ebook.framework.gui.foundation;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.framework.resources.FoundationResources;
import com.amazon.ebook.framework.resources.UIResources;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * Text editing of the wifi settings rows' text widget (BaseWidget): typing, length limit, backspace.
 */
public class BaseWidgetEditTest {

    /** Bundles the widget reads by name (so the test build includes them). */
    static final Class[] BUNDLES = { FoundationResources.class, UIResources.class };

    /**
     * Tests pass -1 as maxLength where the text must not be limited; for example, "hello world" is
     * kept whole.
     */
    private static BaseWidget field(int maxLength) {
        return new BaseWidget(maxLength) {
            public Dimension getPreferredSize(Graphics g) {
                return new Dimension(100, 20);
            }

            protected void paintContent(Graphics g) {
            }

            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
            }

            public void keyTyped(KeyEvent e) {
            }
        };
    }

    @Test
    public void insertsAtTheCursorAndDeletesBackward() {
        BaseWidget w = field(-1);
        w.setText("hello");
        // setText leaves the cursor after the last character, so at 5 for "hello", and insertText
        // then appends at that point.
        assertEquals(5, w.getCursorPosition());
        w.insertText(" world");
        assertEquals("hello world", w.getText());
        // Position 5 is between "hello" and " world". Deleting backward removes the 'o' and moves
        // the cursor back one, to 4.
        w.setCursorPosition(5);
        w.deleteBackward();
        assertEquals("hell world", w.getText());
        assertEquals(4, w.getCursorPosition());
    }

    @Test
    public void keepsToTheMaximumLength() {
        BaseWidget w = field(5);
        // Seven characters with a limit of 5 are cut to "abcde", and inserting a character at the
        // limit changes nothing.
        w.setText("abcdefg");
        assertEquals("abcde", w.getText());
        w.insertChar('x');
        assertEquals("abcde", w.getText());
    }

    @Test
    public void typedKeysEditTheText() {
        BaseWidget w = field(-1);
        Canvas source = new Canvas();
        // The typed 'a' and 'b' are inserted, then a typed backspace removes 'b', leaving "a" with
        // the cursor at 1.
        w.processKeyEvent(new KeyEvent(source, KeyEvent.KEY_TYPED, 0L, 0, KeyEvent.VK_UNDEFINED, 'a'));
        w.processKeyEvent(new KeyEvent(source, KeyEvent.KEY_TYPED, 0L, 0, KeyEvent.VK_UNDEFINED, 'b'));
        w.processKeyEvent(new KeyEvent(source, KeyEvent.KEY_TYPED, 0L, 0, KeyEvent.VK_UNDEFINED, '\b'));
        assertEquals("a", w.getText());
        // A pressed left arrow moves the cursor one place, from 1 to 0.
        w.processKeyEvent(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
        assertEquals(0, w.getCursorPosition());
    }
}
