package com.amazon.ebook.framework.gui.text;

import com.amazon.ebook.framework.gui.foundation.FocusableComponent;
import com.amazon.ebook.framework.gui.foundation.LineBreaker;

/**
 * The text box of a text entry panel: its text component (which takes the focus), its caret and
 * its repaint.
 */
public class TextBox {

    private final LineBreaker field;

    public TextBox(LineBreaker field) {
        this.field = field;
    }

    /** The component the text is edited in. */
    public FocusableComponent getText() {
        // Each call makes a new wrapper over the same field, so focus changes go straight to the
        // field.
        return new FocusableComponent() {
            public boolean hasFocus() {
                return field.hasFocus();
            }

            public void setFocused(boolean focused) {
                field.setFocus(focused);
            }
        };
    }

    /** Moves the caret; a negative position puts it at the start. */
    public void setCaretPosition(int pos) {
        field.setCaretPosition(pos);
    }

    public void refresh() {
        field.refresh();
    }
}
