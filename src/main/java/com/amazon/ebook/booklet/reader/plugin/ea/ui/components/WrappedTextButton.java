/*
 * A Swing button that can keep a fixed width and fits its label into at most two wrapped lines.
 * setWrappedText takes the room left inside the insets from the preferred width, wraps the text
 * with the current font's metrics and joins the lines with newlines before setting them as the
 * button text. The size getters pin the width to the constructor value unless AUTO_WIDTH is
 * passed, so wrapping uses the same width that layout managers see.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Dimension;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;

public class WrappedTextButton extends JButton {

    private static final int MAX_LINES = 2;
    /**
     * Width sentinel; with it, each size getter takes its width from the superclass.
     */
    public static final int AUTO_WIDTH = -1;
    private final int width;

    public WrappedTextButton(AbstractAction action) {
        this(action, AUTO_WIDTH);
    }

    /**
     * If width is auto width then it's computed by super
     */
    public WrappedTextButton(AbstractAction action, int width) {
        super(action);
        this.width = width;

        AccessibleUtils.addAccessDataEntry(this, "accessible", Boolean.FALSE);
    }

    public void setWrappedText(String text) {
        // With a fixed width of 120 and insets of 5 on each side, lines may be 110 pixels wide;
        // the font set before this call decides the measurements.
        int maxWidth = getPreferredSize().width - getInsets().left - getInsets().right;
        List<String> lines = StringUtil.wrapText(getFontMetrics(getFont()), text, maxWidth, MAX_LINES);
        StringBuffer buf = new StringBuffer();
        // Lines are joined with a newline between them and none after the last one.
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) {
                buf.append("\n");
            }
            buf.append(lines.get(i));
        }
        super.setText(buf.toString());
    }

    /**
     * Size of this widget. The width is fixed unless it is auto width.
     * @return the minimum size
     */
    @Override
    public Dimension getMinimumSize() {
        // Height 0 lets a layout shrink the button vertically as far as it likes.
        return new Dimension((width == AUTO_WIDTH) ? super.getMinimumSize().width : width, 0);
    }

    /**
     * @return the maximum size
     */
    @Override
    public Dimension getMaximumSize() {
        // A height of Short.MAX_VALUE lets a BoxLayout stretch the button vertically.
        return new Dimension((width == AUTO_WIDTH) ? super.getMaximumSize().width : width, Short.MAX_VALUE);
    }

    /**
     * @return the preferred size
     */
    @Override
    public Dimension getPreferredSize() {
        // Height still comes from the superclass, so it grows with the number of wrapped lines.
        return new Dimension((width == AUTO_WIDTH) ? super.getPreferredSize().width : width, super.getPreferredSize().height);
    }
}
