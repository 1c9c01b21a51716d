// Stand-in for the reader's info-box hint text under the name some bundles import: the same value as CursorHint.
package com.amazon.ebook.booklet.reader.gui.infobox;

/** An info-box hint; see {@link CursorHint}. */
public class PromptText extends CursorHint {

    public PromptText(String text) {
        super(text);
    }

    public PromptText(String text, int style) {
        super(text, style);
    }

    public PromptText(String text, String[] icons, int style) {
        super(text, icons, style);
    }
}
