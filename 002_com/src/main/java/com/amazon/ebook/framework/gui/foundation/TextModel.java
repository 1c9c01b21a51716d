package com.amazon.ebook.framework.gui.foundation;

/**
 * The text a widget edits through the keyboard, or its prefilled (suggested) text.
 */
public class TextModel {
    private final String text;
    private final boolean prefill;

    public TextModel() {
        this("", false);
    }

    public TextModel(String text) {
        this(text, false);
    }

    public TextModel(String text, boolean prefill) {
        this.text = text == null ? "" : text;
        this.prefill = prefill;
    }

    public String getModelText() {
        return text;
    }

    public boolean isPrefill() {
        return prefill;
    }
}
