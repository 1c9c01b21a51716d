package com.amazon.ebook.booklet.reader.gui.infobox;

/** A selection prompt of the reader's info box: text, icon names and style, as {@link CursorHint}. */
public class PromptText extends CursorHint {

    public PromptText(String text) {
        super(text);
    }

    public PromptText(String text, int style) {
        super(text, style);
    }

    /**
     * icons may be null; CursorHint stores it as an empty array.
     */
    public PromptText(String text, String[] icons, int style) {
        super(text, icons, style);
    }
}
