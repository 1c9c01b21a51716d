package com.amazon.ebook.booklet.reader.gui.infobox;

/** A selection prompt of the reader's info box: text, icon names and style, as {@link CursorHint}. */
public class PromptMessage extends CursorHint {

    public PromptMessage(String text) {
        super(text);
    }

    public PromptMessage(String text, int style) {
        super(text, style);
    }

    /**
     * icons may be null; it is stored as an empty array, as in CursorHint.
     */
    public PromptMessage(String text, String[] icons, int style) {
        super(text, icons, style);
    }
}
