/*
 * Lays out and paints a label followed by a horizontal row of option widgets, and handles keys
 * that move the focus and pick an option. The constructor builds one Choice per string, disables
 * those whose flag is false, and makes the row their owner, so a chosen Choice calls onSelect,
 * which records the index and passes it to the row's owner. Painting runs paintContent, then
 * paintLabel, which calls paintOptions, paintFrame and paintIndicator in that order. Because
 * paintOptions assigns each option's bounds and focus, option bounds are current only after a
 * paint.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.AbstractWidget2;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

/**
 * A row of options after a label (all labels of a screen share labelWidth): one option is
 * selected; left and right move the focus between the options, select picks the focused one and
 * tells the owner (source this row, parameter the index).
 */
public abstract class LabelBase extends AbstractWidget2 implements Owner, KeyListener {

    /** Width of the label column, shared by the rows so their options line up. */
    public static int labelWidth = 200;

    /**
     * The gap between the label column and the options is twice this, so with labelWidth 200 the
     * options start 220 px from the row's left edge.
     */
    protected static final int SPACING = 10;

    /**
     * Stays empty when choices is null, so every loop and range check below then does nothing.
     */
    protected AbstractWidget2[] items = new AbstractWidget2[0];
    protected int selectedIndex;
    protected int focusedIndex;
    protected int itemSpacing = SPACING;
    /**
     * Lower bound for the preferred height; 0 unless a subclass sets it.
     */
    protected int minHeight;
    protected final int alignment;
    /**
     * Set by subclasses; getLabelLocation uses the larger of this and the font height.
     */
    private int labelHeight;
    private ChoiceRenderer renderer;
    private KWindow window;
    private Font font;
    private int leftMargin = 5;
    private int rightMargin = 5;
    private int topMargin = 5;
    private int bottomMargin = 5;

    public LabelBase(String label, String[] choices, int selection, int alignment, Owner owner) {
        this(label, choices, null, selection, alignment, owner);
    }

    public LabelBase(String label, String[] choices, boolean[] enabled, int selection, int alignment, Owner owner) {
        super(true, owner);
        this.label = label;
        this.alignment = alignment;
        // The selection is not range-checked: -1 leaves nothing selected, and paintIndicator and
        // getFocusedOption skip out-of-range values.
        selectedIndex = focusedIndex = selection;
        font = (Font) ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources")
                .getObject("textfield.default.font");
        if (choices != null) {
            items = new OptionItem[choices.length];
            for (int i = 0; i < choices.length; i++) {
                items[i] = new Choice(choices[i]);
                // A null array enables every option; otherwise enabled[i] is read for each choice,
                // so the array needs at least choices.length entries.
                items[i].setEnabled(enabled == null || enabled[i]);
                // With the row as owner, choosing an option goes through this row's onSelect.
                items[i].setOwner(this);
            }
        }
    }

    /** A text option painted by the row's ChoiceRenderer. */
    private class Choice extends OptionItem {
        private final String text;

        Choice(String text) {
            this.text = text;
        }

        protected void drawBorder(Graphics g) {
        }

        protected void paintContent(Graphics g) {
            g.setFont(font);
            g.setColor(isEnabled() ? getForegroundColor() : java.awt.Color.gray);
            if (renderer != null) {
                // Whether the option is selected comes from its index in the row; its focus is the
                // flag that paintOptions sets.
                renderer.paint(g, text, bounds, indexOf(this) == selectedIndex, hasFocus());
            } else {
                FontMetrics fm = g.getFontMetrics();
                // Without a renderer, the text is top-aligned at bounds.y plus the ascent, with no
                // mark.
                g.drawString(text, bounds.x, bounds.y + fm.getAscent());
            }
        }

        public Dimension getPreferredSize(Graphics g) {
            FontMetrics fm = g.getFontMetrics(font);
            // The renderer's width adds the font height for the mark, matching the x offset in
            // ChoiceRenderer.paint.
            int w = renderer != null ? renderer.getWidth(fm, text) : fm.stringWidth(text);
            return new Dimension(w, fm.getHeight());
        }
    }

    public void setChoiceRenderer(ChoiceRenderer r) {
        renderer = r;
    }

    public AbstractWidget2[] getOptionWidgets() {
        return items;
    }

    /**
     * Compares by identity and returns -1 for widgets that are not in this row.
     */
    int indexOf(Widget2 w) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == w) {
                return i;
            }
        }
        return -1;
    }

    /** The row keeps its own selection. */
    public LabelBase getSelectionManager() {
        return this;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public OptionItem getFocusedOption() {
        return focusedIndex >= 0 && focusedIndex < items.length && items[focusedIndex] instanceof OptionItem
                ? (OptionItem) items[focusedIndex] : null;
    }

    /** An option was chosen: select it and tell the owner. */
    public void onSelect(Widget2 source, int param) {
        int index = indexOf(source);
        // A source outside the row is ignored: the selection is unchanged and the owner is not
        // told.
        if (index >= 0) {
            selectedIndex = index;
            if (owner != null) {
                owner.onSelect(this, index);
            }
        }
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font f) {
        font = f;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    protected void setLabelHeight(int height) {
        labelHeight = height;
    }

    /** The holder of the row's window (the window itself). */
    public LabelBase getWindowOwner() {
        return this;
    }

    public KWindow getWindow() {
        return window;
    }

    /** Where the label's last line sits: its left edge and baseline. */
    protected Point getLabelLocation(Graphics g, Rectangle r) {
        FontMetrics fm = g.getFontMetrics(font);
        // Example: labelHeight 0, font height 20, descent 4, r.y 0 and height 40 give a baseline
        // of (40+20)/2-4 = 26; a taller labelHeight centres the block with the last line at its
        // bottom.
        int h = Math.max(labelHeight, fm.getHeight());
        return new Point(r.x + leftMargin, r.y + (r.height + h) / 2 - fm.getDescent());
    }

    protected void drawBorder(Graphics g) {
    }

    protected void paintContent(Graphics g) {
        g.setColor(getBackgroundColor());
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        paintLabel(g);
    }

    /** Draws the label, then the options, the frame and the selection mark. */
    protected void paintLabel(Graphics g) {
        if (label != null) {
            g.setFont(font);
            g.setColor(getForegroundColor());
            Point p = getLabelLocation(g, getBounds());
            g.drawString(label, p.x, p.y);
        }
        paintOptions(g);
        paintFrame(g);
        paintIndicator(g);
    }

    /** Lays the options out after the label column and paints them. */
    protected void paintOptions(Graphics g) {
        // With no label text the options start at the left margin; otherwise they start after the
        // label column, at bounds.x+220 for the default width.
        int x = bounds.x + (label == null || label.length() == 0 ? leftMargin : labelWidth + SPACING * 2);
        for (int i = 0; i < items.length; i++) {
            Dimension d = items[i].getPreferredSize(g);
            // An option shows focus only when it is at focusedIndex and the row itself has the
            // focus.
            items[i].setFocused(hasFocus() && i == focusedIndex);
            // Centres each option vertically in the row, then advances x by its width plus
            // itemSpacing.
            items[i].setBounds(x, bounds.y + (bounds.height - d.height) / 2, d.width, d.height);
            items[i].paint(g);
            x += d.width + itemSpacing;
        }
    }

    /** A frame around the row while it has the focus. */
    protected void paintFrame(Graphics g) {
        if (hasFocus()) {
            g.setColor(getForegroundColor());
            // One-pixel frame just inside the row's bounds.
            g.drawRect(bounds.x, bounds.y, bounds.width - 1, bounds.height - 1);
        }
    }

    /** Underlines the selected option. */
    protected void paintIndicator(Graphics g) {
        if (selectedIndex >= 0 && selectedIndex < items.length) {
            // Uses the bounds paintOptions set earlier in the same paint, then draws a 2 px bar
            // directly below the option.
            Rectangle r = items[selectedIndex].getBounds();
            g.setColor(getForegroundColor());
            g.fillRect(r.x, r.y + r.height, r.width, 2);
        }
    }

    public Dimension getPreferredSize(Graphics g) {
        FontMetrics fm = g.getFontMetrics(font);
        // Example: a label, two options 50 and 60 wide, 5 px margins: 10+220+(50+10)+(60+10) =
        // 360, trailing spacing included.
        int w = leftMargin + rightMargin + (label == null ? 0 : labelWidth + SPACING * 2);
        int h = fm.getHeight();
        for (int i = 0; i < items.length; i++) {
            Dimension d = items[i].getPreferredSize(g);
            w += d.width + itemSpacing;
            h = Math.max(h, d.height);
        }
        // The height is the larger of the font height and the tallest option plus both margins,
        // and never less than minHeight.
        return new Dimension(w, Math.max(minHeight, h + topMargin + bottomMargin));
    }

    public void keyPressed(KeyEvent e) {
        // Left and right move one step; a move past either end changes nothing and leaves the key
        // unconsumed for others.
        int next = focusedIndex;
        if (e.getKeyCode() == KeyEvent.VK_LEFT) {
            next--;
        } else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
            next++;
        } else if (e.getKeyCode() == KeyEvent.VK_ENTER && focusedIndex >= 0 && focusedIndex < items.length
                && items[focusedIndex].isEnabled()) {
            onSelect(items[focusedIndex], 0);
            e.consume();
            return;
        }
        if (next != focusedIndex && next >= 0 && next < items.length) {
            focusedIndex = next;
            e.consume();
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }
}
