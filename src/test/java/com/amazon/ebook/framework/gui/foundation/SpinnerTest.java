/*
 * Sends a typed Enter key to a Spinner and checks three things: the spinner opens, its window
 * stays focusable, and the window is flushed. The KWindow subclass hands out the Graphics of a
 * 200x200 off-screen image and notes each flush call. Its own drawing is left empty. The
 * SquareImages rule supplies 1x1 images that draw nothing, so no device images are needed.
 */
package com.amazon.ebook.framework.gui.foundation;

import static org.junit.Assert.assertTrue;

import com.amazon.ebook.framework.gui.SquareImages;
import com.amazon.ebook.framework.resources.FoundationResources;
import com.amazon.ebook.framework.resources.GUIFoundationSpinnerResources;
import com.amazon.ebook.framework.resources.UIResources;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Rule;
import org.junit.Test;

/**
 * The spinner redrawing its box in the window it is given.
 */
public class SpinnerTest {

    /** Bundles the spinner reads by name (so the test build includes them). */
    static final Class[] BUNDLES = { GUIFoundationSpinnerResources.class, FoundationResources.class, UIResources.class };

    @Rule
    public final SquareImages images = new SquareImages();

    @Test
    public void enterRepaintsTheBoxAndTheWindowStaysFocusable() {
        final BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // A one-element array, because the anonymous KWindow can only capture final locals yet
        // must still change the value.
        final boolean[] flushed = { false };
        KWindow window = new KWindow() {
            public Graphics getGraphics() {
                return image.getGraphics();
            }

            public void flush(boolean flash) {
                flushed[0] = true;
            }

            public void drawWindow2(Graphics g) {
            }
        };
        Spinner spinner = new Spinner(true, 80, new IntegerSpinnerModel(5, 0, 10, 1), window);
        // The 100x120 bounds lie inside the 200x200 image the window paints into.
        spinner.setBounds(0, 0, 100, 120);

        // AWT requires VK_UNDEFINED as the key code of a KEY_TYPED event, and the character '\n'
        // carries the key. The Canvas only serves as the event's source.
        spinner.keyTyped(new KeyEvent(new Canvas(), KeyEvent.KEY_TYPED, 0L, 0, KeyEvent.VK_UNDEFINED, '\n'));

        assertTrue(spinner.isOpen());
        assertTrue("the window can still take focus", window.isFocusable());
        assertTrue("the repainted area is shown", flushed[0]);
    }
}
