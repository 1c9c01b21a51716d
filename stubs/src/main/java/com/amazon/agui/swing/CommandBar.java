// Stand-in for the device toolkit's bar of command buttons of a dialog.
package com.amazon.agui.swing;

import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * The bar of command buttons at the bottom (or top) of a dialog. Buttons are
 * laid out in rows (by default one row) by the button layout: natural widths,
 * the same width for all, or one button per row filling the width. The bar
 * stays disabled, and takes no room in its dialog, until a button is added.
 */
public class CommandBar extends JPanel {

    /** Each button takes its preferred width; the row is centred. */
    public static final int LAYOUT_NATURAL = 1;
    /** The buttons of a row share its width in equal parts. */
    public static final int LAYOUT_SAME_WIDTH = 3;
    /** Each button takes a row of its own and the whole width. */
    public static final int LAYOUT_STACKED = 5;

    /** Buttons on the dialog's background, no separators. */
    public static final int STYLE_PLAIN = 1;
    /** Buttons separated by thin black lines, with a line above the bar. */
    public static final int STYLE_SEPARATED = 2;

    private static final int SEPARATOR = KindleSwingUtilities.pixelsFromPoints(0.68f);

    private int buttonLayout = LAYOUT_SAME_WIDTH;
    private int style = STYLE_PLAIN;
    private int[] rowSizes;
    private Border buttonBorder;
    private Dimension buttonPreferredSize;
    private boolean buttonWidthPreserved = true;
    private boolean useTopSeparator;

    public CommandBar() {
        super();
        super.setLayout(new BarLayout());
        setOpaque(false);
        setBorder(new EmptyBorder(0, 0, 0, 0));
        setEnabled(false);
    }

    /**
     * Add a button for the action.
     * @return the button
     */
    public JButton add(Action action) {
        JButton button = new JButton(action);
        KindleSwingUtilities.configureButton(button, false);
        add(button);
        return button;
    }

    protected void addImpl(Component comp, Object constraints, int index) {
        if (comp instanceof AbstractButton) {
            AbstractButton b = (AbstractButton) comp;
            if (buttonBorder != null) {
                b.setBorder(buttonBorder);
            }
        }
        super.addImpl(comp, constraints, index);
        setEnabled(true);
        updateSeparators();
    }

    public void remove(int index) {
        super.remove(index);
        setEnabled(getComponentCount() > 0);
        updateSeparators();
    }

    public void removeAll() {
        super.removeAll();
        setEnabled(false);
    }

    /**
     * @param layout LAYOUT_NATURAL, LAYOUT_SAME_WIDTH or LAYOUT_STACKED
     */
    public void setButtonLayout(int layout) {
        buttonLayout = layout;
        revalidate();
    }

    public int getButtonLayout() {
        return buttonLayout;
    }

    /**
     * @param style STYLE_PLAIN or STYLE_SEPARATED
     */
    public void setStyle(int style) {
        this.style = style;
        updateSeparators();
    }

    public int getStyle() {
        return style;
    }

    /**
     * Set how many buttons go in each row, from the top; buttons past the given
     * rows share one more row.
     */
    public void setRowSizes(int[] sizes) {
        rowSizes = sizes;
        revalidate();
    }

    public void setButtonBorder(Border border) {
        buttonBorder = border;
        Component[] c = getComponents();
        for (int i = 0; i < c.length; i++) {
            if (c[i] instanceof AbstractButton) {
                ((AbstractButton) c[i]).setBorder(border);
            }
        }
        updateSeparators();
    }

    /**
     * Set the size every button asks for (natural layout) or at least takes.
     */
    public void setButtonPreferredSize(Dimension size) {
        buttonPreferredSize = size;
        revalidate();
    }

    /**
     * Whether a button keeps at least its preferred width when the bar is narrow.
     */
    public void setButtonWidthPreserved(boolean preserved) {
        buttonWidthPreserved = preserved;
        revalidate();
    }

    /**
     * Whether a line is drawn above the bar.
     */
    public void setUseTopSeparator(boolean use) {
        useTopSeparator = use;
        updateSeparators();
    }

    public boolean isUsingTopSeparator() {
        return useTopSeparator;
    }

    public void setLayout(LayoutManager mgr) {
        // the bar lays out its own buttons
        if (getLayout() == null) {
            super.setLayout(mgr);
        }
    }

    /** Give the buttons the separator lines of the separated style. */
    private void updateSeparators() {
        Component[] c = getComponents();
        for (int i = 0; i < c.length; i++) {
            if (!(c[i] instanceof AbstractButton)) {
                continue;
            }
            AbstractButton b = (AbstractButton) c[i];
            Border base = buttonBorder != null ? buttonBorder : new EmptyBorder(4, 8, 4, 8);
            int sides = 0;
            if (style == STYLE_SEPARATED) {
                if (useTopSeparator) {
                    sides |= FragmentBorder.TOP;
                }
                if (i > 0 && buttonLayout != LAYOUT_STACKED) {
                    sides |= FragmentBorder.LEFT;
                } else if (i > 0) {
                    sides |= FragmentBorder.TOP;
                }
            } else if (useTopSeparator && (i == 0 || buttonLayout != LAYOUT_STACKED)) {
                sides |= FragmentBorder.TOP;
            }
            b.setBorder(sides == 0 ? base
                        : new CompoundBorder(new FragmentBorder(KindleColor.BLACK, sides, SEPARATOR), base));
        }
        revalidate();
        repaint();
    }

    private int[] rows(int count) {
        if (buttonLayout == LAYOUT_STACKED) {
            int[] r = new int[count];
            for (int i = 0; i < count; i++) {
                r[i] = 1;
            }
            return r;
        }
        if (rowSizes == null || rowSizes.length == 0) {
            return new int[] {count};
        }
        int used = 0;
        int n = 0;
        for (; n < rowSizes.length && used < count; n++) {
            used += rowSizes[n];
        }
        int[] r = new int[used < count ? n + 1 : n];
        used = 0;
        for (int i = 0; i < n; i++) {
            r[i] = Math.min(rowSizes[i], count - used);
            used += r[i];
        }
        if (used < count) {
            r[n] = count - used;
        }
        return r;
    }

    private Dimension buttonSize(Component c) {
        Dimension d = c.getPreferredSize();
        if (buttonPreferredSize != null) {
            d = new Dimension(Math.max(buttonPreferredSize.width, buttonWidthPreserved ? d.width : 0),
                              Math.max(buttonPreferredSize.height, d.height));
        }
        return d;
    }

    /**
     * Lays the buttons out in rows.
     */
    private class BarLayout implements LayoutManager {
        public void addLayoutComponent(String name, Component comp) {
        }

        public void removeLayoutComponent(Component comp) {
        }

        public Dimension preferredLayoutSize(Container parent) {
            Component[] c = visible();
            int[] r = rows(c.length);
            int w = 0;
            int h = 0;
            int k = 0;
            for (int i = 0; i < r.length; i++) {
                int rw = 0;
                int rh = 0;
                int widest = 0;
                for (int j = 0; j < r[i]; j++, k++) {
                    Dimension d = buttonSize(c[k]);
                    rw += d.width;
                    widest = Math.max(widest, d.width);
                    rh = Math.max(rh, d.height);
                }
                if (buttonLayout == LAYOUT_SAME_WIDTH) {
                    rw = widest * r[i];
                }
                w = Math.max(w, rw);
                h += rh;
            }
            Insets in = parent.getInsets();
            return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
        }

        public Dimension minimumLayoutSize(Container parent) {
            return preferredLayoutSize(parent);
        }

        public void layoutContainer(Container parent) {
            Component[] c = visible();
            int[] r = rows(c.length);
            Insets in = parent.getInsets();
            int width = parent.getWidth() - in.left - in.right;
            int y = in.top;
            int k = 0;
            boolean rtl = !parent.getComponentOrientation().isLeftToRight();
            for (int i = 0; i < r.length; i++) {
                int rh = 0;
                int total = 0;
                for (int j = 0; j < r[i]; j++) {
                    Dimension d = buttonSize(c[k + j]);
                    rh = Math.max(rh, d.height);
                    total += d.width;
                }
                int x = in.left;
                if (buttonLayout == LAYOUT_NATURAL && total < width) {
                    x += (width - total) / 2;
                }
                for (int j = 0; j < r[i]; j++, k++) {
                    int bw;
                    if (buttonLayout == LAYOUT_NATURAL) {
                        bw = buttonSize(c[k]).width;
                    } else {
                        // equal parts, the last one taking what the division leaves
                        bw = (j == r[i] - 1) ? in.left + width - x : width / r[i];
                    }
                    int bx = rtl ? parent.getWidth() - in.right - (x - in.left) - bw : x;
                    c[k].setBounds(bx, y, bw, rh);
                    x += bw;
                }
                y += rh;
            }
        }

        private Component[] visible() {
            Component[] all = getComponents();
            int n = 0;
            for (int i = 0; i < all.length; i++) {
                if (all[i].isVisible()) {
                    n++;
                }
            }
            Component[] v = new Component[n];
            n = 0;
            for (int i = 0; i < all.length; i++) {
                if (all[i].isVisible()) {
                    v[n++] = all[i];
                }
            }
            return v;
        }
    }
}
