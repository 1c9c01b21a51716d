/*
 * Tracks a selected flag for a list cell's option icon and draws that icon onto the cell through a
 * list renderer. Drawing happens both when Swing paints this component and right away when
 * setSelected changes the flag, so callers get an immediate redraw.
 */
package com.amazon.ebook.readersharing.view;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.renderer.ListRenderer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JComponent;

public class EmailAddressOptionIcon extends JComponent {
    private static final Log LOG = Log.uf(EmailAddressOptionIcon.class.getSimpleName());

    final ListRenderer renderer;
    final ContentCell cell;

    /**
     * Read by drawIcon on every draw, so the icon always reflects the latest setSelected value.
     */
    private AtomicBoolean selected;

    public EmailAddressOptionIcon(ListRenderer renderer, ContentCell cell) {

        selected = new AtomicBoolean(false);

        this.renderer = renderer;
        this.cell = cell;
    }

    public boolean isSelected() {
        return selected.get();
    }

    public void setSelected(boolean select) {
        // The flag is stored before drawing so drawIcon renders the new state.
        selected.set(select);

        Graphics g = getGraphics();
        Object value = ((Graphics2D)g).getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
        if (select) {
            ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        }
        drawIcon();
        if (select) {
            ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, value);
        }

        // Flushes the pending drawing to the display, since no repaint is scheduled here.
        Toolkit.getDefaultToolkit().sync();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Remember the color and restore after painting.
        Color color = g.getColor();
        drawIcon();
        g.setColor(color);
    }

    private void drawIcon() {
        // Draws with a graphics context taken from the cell, not the one handed to paintComponent;
        // getGraphics creates a new context, so it is disposed after use.
        Graphics g = cell.getGraphics();
        renderer.b(g, cell, selected.get());
        g.dispose();

    }
}
