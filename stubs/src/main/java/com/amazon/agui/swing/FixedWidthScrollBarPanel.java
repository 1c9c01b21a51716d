// Stand-in for the device toolkit's narrow scroll indicator of fixed width.
package com.amazon.agui.swing;

import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.HashMap;

import javax.swing.BoundedRangeModel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A narrow vertical scroll indicator of fixed width: an outlined track with a
 * filled thumb for the part of the range shown. It follows a bounded range
 * model and repaints when the list it stands for changes.
 */
public class FixedWidthScrollBarPanel extends JPanel implements ChangeListener, ListDataListener {

    private static final int WIDTH = 8;

    private BoundedRangeModel model;

    public FixedWidthScrollBarPanel() {
        setOpaque(false);
    }

    public void setModel(BoundedRangeModel newModel) {
        if (model != null) {
            model.removeChangeListener(this);
        }
        model = newModel;
        if (model != null) {
            model.addChangeListener(this);
        }
        repaint();
    }

    public BoundedRangeModel getModel() {
        return model;
    }

    public int getValue() {
        return model != null ? model.getValue() : 0;
    }

    /**
     * @return the accessibility entries telling where the bar stands
     */
    public HashMap getAccessData() {
        JScrollBar bar = new JScrollBar(JScrollBar.VERTICAL);
        if (model != null) {
            bar.setModel(model);
        }
        return AccessibleUtils.getScrollbarAccessibilityData(bar);
    }

    public void stateChanged(ChangeEvent e) {
        repaint();
    }

    public void intervalAdded(ListDataEvent e) {
        contentsChanged(e);
    }

    public void intervalRemoved(ListDataEvent e) {
        contentsChanged(e);
    }

    public void contentsChanged(ListDataEvent e) {
        repaint();
    }

    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        return new Dimension(WIDTH, 0);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (model == null) {
            return;
        }
        int range = model.getMaximum() - model.getMinimum();
        if (range <= 0 || model.getExtent() >= range) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        g.setColor(KindleColor.GRAY_06);
        g.drawRect(w / 2 - 1, 0, 2, h - 1);
        int top = (int) ((long) (model.getValue() - model.getMinimum()) * h / range);
        int len = Math.max(w, (int) ((long) model.getExtent() * h / range));
        g.setColor(KindleColor.BLACK);
        g.fillRect(0, Math.min(top, h - len), w, len);
    }
}
