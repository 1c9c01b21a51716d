package com.amazon.ebook.booklet.reader.sdk.ui.html;

import java.awt.Graphics2D;

/**
 * Draws around a tag's words as the text view paints them: collect is called before a word is
 * drawn, drawHighlight after it (with the previous word's data), and isHighlighted tells the view
 * whether a word is shown highlighted.
 */
public interface Decorator {
    void collect(Graphics2D g, Object word, String text, int xAdv, int yAdv, int w, int h);

    void drawHighlight(Graphics2D g, Object lastWord, Object word, String text, int xAdv, int yAdv, int w, int h);

    boolean isHighlighted(Object lastWord, Object word);

    /**
     * The defaults below are other names for the three abstract methods, so implementing collect,
     * drawHighlight and isHighlighted is enough. Overriding one alias changes only calls made
     * through that alias.
     */
    default void paintText(Graphics2D g, Object word, String text, int xAdv, int yAdv, int w, int h) {
        collect(g, word, text, xAdv, yAdv, w, h);
    }

    default void highlight(Graphics2D g, Object lastWord, Object word, String text, int xAdv, int yAdv, int w,
            int h) {
        drawHighlight(g, lastWord, word, text, xAdv, yAdv, w, h);
    }

    default boolean matches(Object lastWord, Object word) {
        return isHighlighted(lastWord, word);
    }

    default void decorateBefore(Graphics2D g, Object word, String text, int xAdv, int yAdv, int w, int h) {
        collect(g, word, text, xAdv, yAdv, w, h);
    }

    default void decorateAfter(Graphics2D g, Object lastWord, Object word, String text, int xAdv, int yAdv, int w,
            int h) {
        drawHighlight(g, lastWord, word, text, xAdv, yAdv, w, h);
    }
}
