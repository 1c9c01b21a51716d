package com.amazon.ebook.framework.gui.foundation;

/**
 * A button showing a text label; selected means drawn filled, as a focused button.
 */
public class TextButton extends Button {

    public TextButton(String text, int fixedWidth) {
        super(text, fixedWidth);
    }

    public void setSelected(boolean selected) {
        // Selection and focus are one state: a selected button is drawn as focused.
        setFocused(selected);
    }
}
