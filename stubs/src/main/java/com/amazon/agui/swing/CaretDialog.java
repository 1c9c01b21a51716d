// Stand-in for the device toolkit's dialog with a caret pointing at the place of the page it is about.
package com.amazon.agui.swing;

import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;

import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * A dialog with a caret pointing at the place of the page it is about (such
 * as a selection): the caret of its RoundBorderWithCaret border, on its top
 * (caret pointing up) or bottom (pointing down).
 */
public class CaretDialog extends KDialog {

    /** The caret stands on the top edge and points up. */
    public static final int CARET_UP = 1;
    /** The caret stands on the bottom edge and points down. */
    public static final int CARET_DOWN = 2;

    private int caretPosition = CARET_UP;
    private int caretHorizontalOffset = -1;

    /**
     * A caret dialog has no title bar unless it enables one; its bounds start as the default
     * ones (a copy), which a subclass reads (as its height) while placing itself at the caret.
     */
    public CaretDialog(String title) {
        super(title);
        setAutoCenteredEnabled(false);
        setTitleBarEnabled(false);
        dialogBounds = new java.awt.Rectangle(getDefaultDialogBounds());
    }

    public CaretDialog(String title, boolean modal) {
        super(title, modal);
        setAutoCenteredEnabled(false);
        setTitleBarEnabled(false);
        dialogBounds = new java.awt.Rectangle(getDefaultDialogBounds());
    }

    /**
     * @param position CARET_UP or CARET_DOWN
     */
    public void setCaretPosition(int position) {
        caretPosition = position;
        updateCaret();
    }

    public int getCaretPosition() {
        return caretPosition;
    }

    /**
     * Set the x of the caret from the left of the dialog; -1 centres it.
     */
    public void setCaretHorizontalOffset(int offset) {
        caretHorizontalOffset = offset;
        updateCaret();
    }

    /**
     * @return the height of the caret, 0 if the border has none
     */
    public int getCaretHeight() {
        RoundBorderWithCaret b = caretBorder();
        return b != null ? b.getCaretHeight() : 0;
    }

    public void setBorder(Border border) {
        super.setBorder(border);
        updateCaret();
    }

    private RoundBorderWithCaret caretBorder() {
        Border b = getBorder();
        while (b instanceof CompoundBorder && !(b instanceof RoundBorderWithCaret)) {
            b = ((CompoundBorder) b).getOutsideBorder();
        }
        return b instanceof RoundBorderWithCaret ? (RoundBorderWithCaret) b : null;
    }

    private void updateCaret() {
        RoundBorderWithCaret b = caretBorder();
        if (b != null) {
            b.setCaretPosition(caretPosition == CARET_DOWN ? SwingConstants.BOTTOM : SwingConstants.TOP);
            b.setCaretOffset(caretHorizontalOffset);
            repaint();
        }
    }
}
