package com.amazon.ebook.booklet.reader.gui.infobox;

/** A hint of the reader's info box (annotation flow, supplementary info): text, icon names and style, as {@link CursorHint}. */
public class y extends CursorHint {

    public y(String text) {
        super(text);
    }

    public y(String text, int style) {
        super(text, style);
    }

    public y(String text, String[] icons, int style) {
        super(text, icons, style);
    }
}
