/*
 * Creates the close button with ButtonFactory, measures it on a white 600x800 image and draws it
 * at (20, 30) at its measured size. It then counts dark pixels in the top 200 rows, checking that
 * enough fall inside the button's bounds and none fall outside.
 */
package com.amazon.ebook.framework.gui.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.framework.gui.widgets.ButtonFactory;
import com.amazon.ebook.framework.resources.FoundationResources;
import com.amazon.ebook.framework.resources.UIResources;
import com.amazon.ebook.framework.resources.WidgetsResources;
import com.amazon.ebook.util.DisplayInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The alert's close button, measured and painted off the device on the 600x800 display the
 * framework assumes when the device capability library is absent.
 */
public class ButtonPaintTest {

    /** Bundles the button reads by name (named so the test compiles them). */
    static final Class[] BUNDLES = { WidgetsResources.class, UIResources.class, FoundationResources.class };

    @Test
    public void closeButtonLaysOutAndPaintsOnTheDefaultDisplay() throws Exception {
        // Headless mode is set here, before this test's display detection and drawing.
        System.setProperty("java.awt.headless", "true");
        assertEquals(DisplayInfo.display600x800, DisplayInfo.detect());

        BufferedImage screen = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = screen.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 600, 800);

        KButton close = ButtonFactory.createCloseButton();
        assertEquals("close", close.getName());
        Dimension size = close.measure(g);
        // A measured width larger than the label's width in the button's own font shows that
        // measure adds room around the text.
        assertTrue("button wider than its label", size.width > g.getFontMetrics(close.getFont()).stringWidth("close"));
        assertTrue(size.height > 0);

        close.setBounds(20, 30, size.width, size.height);
        close.draw(g);

        int inside = 0;
        int outside = 0;
        // Only the top 200 rows are scanned, so dark pixels below row 199 are never counted,
        // either inside or outside.
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 200; y++) {
                // Masking with 0xff keeps the blue channel of the RGB value. Values below 128
                // count as dark, while the white background gives 255.
                boolean dark = (screen.getRGB(x, y) & 0xff) < 128;
                boolean in = x >= 20 && x < 20 + size.width && y >= 30 && y < 30 + size.height;
                if (dark && in) inside++;
                if (dark && !in) outside++;
            }
        }
        // More than 50 dark pixels must fall inside the bounds, and not one may fall outside them.
        assertTrue("border and label drawn", inside > 50);
        assertEquals("nothing drawn outside the bounds", 0, outside);
    }
}
