package com.amazon.ebook.readersharing.service;

/**
 * Shared content that carries a piece of text: a selection or a note.
 */
public abstract class SharedTextualContent implements SharedContent {

    private final String text;

    protected SharedTextualContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * @return true if there is no text, or only white space
     */
    public boolean isEmpty() {
        // The null check comes first, so trim is never called on null; "  \n" counts as empty.
        return text == null || text.trim().length() == 0;
    }
}
