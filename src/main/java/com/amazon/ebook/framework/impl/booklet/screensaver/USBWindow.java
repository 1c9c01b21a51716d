package com.amazon.ebook.framework.impl.booklet.screensaver;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Screen saver window shown while the device is connected as a USB drive. It draws a short
 * notice and the battery state the battery listener last reported.
 */
public class USBWindow extends SSBaseWindow
{
    private static final long serialVersionUID = 1L;

    private static final String USB_TEXT = "USB";

    /** Guards batteryState between the battery listener and drawing. */
    private final Object lock = new Object();

    /**
     * A negative value means no battery state has been reported yet, and drawWindow then shows the
     * notice without a number.
     */
    private int batteryState = -1;

    public USBWindow(ScreenSaverBooklet owner)
    {
        super(owner);
    }

    static Object getLock(USBWindow window)
    {
        return window.lock;
    }

    static void setBatteryState(USBWindow window, int state)
    {
        window.batteryState = state;
        window.repaint();
    }

    /**
     * Returns early when drawScreensaver() reports that it drew. Otherwise it clears to white and
     * centres the notice, so a state of 80 draws "USB (80)".
     */
    public void drawWindow(Graphics g)
    {
        if (drawScreensaver()) {
            return;
        }
        int state;
        // The state is copied once under the lock, so the text is built from a single value.
        synchronized (lock) {
            state = batteryState;
        }
        g.setColor(Color.white);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(Color.black);
        FontMetrics fm = g.getFontMetrics();
        String text = state < 0 ? USB_TEXT : USB_TEXT + " (" + state + ")";
        // This centres the text horizontally only: the baseline, not the middle of the text, sits
        // at half the height.
        g.drawString(text, (getWidth() - fm.stringWidth(text)) / 2, getHeight() / 2);
    }
}
