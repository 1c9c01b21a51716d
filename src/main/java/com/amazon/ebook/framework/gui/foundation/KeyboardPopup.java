package com.amazon.ebook.framework.gui.foundation;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * The on-screen keyboard popup: a window on the keyboard layer, placed next to the field it
 * types into, that shows the letter rows in lower or upper case.
 */
public class KeyboardPopup extends KWindow
{
    /**
     * The first row is the longest (10 keys), so it sets the popup width.
     */
    private static final String[] ROWS = { "qwertyuiop", "asdfghjkl", "zxcvbnm" };
    private static final int KEY_SIZE = 24;
    private static final int MARGIN = 4;

    private Queryable target;
    private boolean persistent;
    private boolean startLower = true;
    private boolean lower = true;
    private boolean sizeValid = true;

    /**
     * @param visible whether the popup starts shown
     */
    public KeyboardPopup(boolean visible)
    {
        // For example, 10 × 24 + 2 × 4 = 248 wide and 3 × 24 + 8 = 80 tall. calculateSize uses the
        // same formula, so the two must change together.
        setBounds(0, 0, ROWS[0].length() * KEY_SIZE + 2 * MARGIN, ROWS.length * KEY_SIZE + 2 * MARGIN);
        setVisibleFlag(visible);
    }

    /** The window layer (KWindow.DEPTH_KEYBOARD for the keyboard). */
    public void setLayer(int layer)
    {
        setDepth(layer);
    }

    /** A persistent popup stays registered when hidden and is shown again for the next field. */
    public void setPersistent(boolean persistent)
    {
        this.persistent = persistent;
    }

    public boolean isPersistent()
    {
        return persistent;
    }

    /** The field the keys go to. */
    public void setTarget(Queryable target)
    {
        this.target = target;
    }

    public Queryable getTarget()
    {
        return target;
    }

    /** Whether the letters start in lower case after reset. */
    public void setStartLower(boolean startLower)
    {
        this.startLower = startLower;
        // Also sets the current case, so the new start case shows without a reset.
        this.lower = startLower;
    }

    /** Back to the starting case. */
    public void reset()
    {
        // Does not repaint, unlike toggleCase; the caller repaints if the case changed.
        lower = startLower;
    }

    /** Switches between lower and upper case. */
    public void toggleCase()
    {
        lower = !lower;
        repaint();
    }

    public boolean isLowerCase()
    {
        return lower;
    }

    /** Marks the size as stale (false) or current (true); calculateSize recomputes a stale one. */
    public void setSizeValid(boolean valid)
    {
        sizeValid = valid;
    }

    /** Sizes the popup to its key grid when the size is stale. */
    public void calculateSize(Graphics g)
    {
        // A size marked current is left as it is. g is not used for measuring.
        if (!sizeValid)
        {
            setSize(ROWS[0].length() * KEY_SIZE + 2 * MARGIN, ROWS.length * KEY_SIZE + 2 * MARGIN);
        }
    }

    public void requestRepaint()
    {
        repaint();
    }

    /** Draws a framed box with the letter rows, one key cell per letter. */
    public void drawWindow2(Graphics g)
    {
        // Drawing is window-local: only the width and height of the bounds are used.
        Rectangle r = getBounds();
        g.setColor(Color.white);
        g.fillRect(0, 0, r.width, r.height);
        g.setColor(Color.black);
        g.drawRect(0, 0, r.width - 1, r.height - 1);
        FontMetrics fm = g.getFontMetrics();
        for (int row = 0; row < ROWS.length; row++) {
            String keys = lower ? ROWS[row] : ROWS[row].toUpperCase();
            // Each row is shifted right by half a key more than the one above: 0, 12 and 24
            // pixels.
            int x = MARGIN + row * KEY_SIZE / 2;
            int y = MARGIN + row * KEY_SIZE;
            for (int i = 0; i < keys.length(); i++) {
                String key = keys.substring(i, i + 1);
                int kx = x + i * KEY_SIZE;
                // Cells are 22 pixels square, leaving a 2-pixel gap between keys.
                g.drawRect(kx, y, KEY_SIZE - 2, KEY_SIZE - 2);
                // Centres the letter in its 22-pixel cell, both across and down.
                g.drawString(key, kx + (KEY_SIZE - 2 - fm.stringWidth(key)) / 2,
                        y + (KEY_SIZE - 2 + fm.getAscent() - fm.getDescent()) / 2);
            }
        }
    }
}
