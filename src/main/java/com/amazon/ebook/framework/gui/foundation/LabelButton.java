package com.amazon.ebook.framework.gui.foundation;

/**
 * A button showing the given label (alerts with their own button text).
 */
public class LabelButton extends KButton {

    /**
     * The label goes to KButton unchanged as the button text.
     */
    public LabelButton(String label) {
        super(label);
    }
}
