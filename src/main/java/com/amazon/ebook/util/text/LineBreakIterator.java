package com.amazon.ebook.util.text;

import com.amazon.ebook.util.unicode.UnicodeGraphics;

import java.text.BreakIterator;
import java.util.Locale;

/**
 * Finds where lines of a text end when it is wrapped to a width: at the last line break
 * opportunity of the language that still fits.
 */
public class LineBreakIterator {

    /** Returned by next when the rest of the text fits on one line. */
    public static final int DONE = -1;

    private final String text;
    private final UnicodeGraphics metrics;
    private final int width;
    private final BreakIterator breaks;
    private int start = 0;

    protected LineBreakIterator(String text, String language, UnicodeGraphics metrics, int width) {
        this.text = text;
        this.metrics = metrics;
        this.width = width;
        // A null language uses the break rules of the default locale.
        this.breaks = BreakIterator.getLineInstance(language == null ? Locale.getDefault() : new Locale(language));
        this.breaks.setText(text);
    }

    /**
     * @param wholeWords kept for callers; lines always end at break opportunities, a single
     *        word wider than the line is kept whole
     */
    public static LineBreakIterator create(String text, String language, UnicodeGraphics metrics, int width,
            boolean wholeWords) {
        return new LineBreakIterator(text, language, metrics, width);
    }

    /** @return the end offset of the next line, or DONE if the rest fits on one line */
    public int next() {
        // Widths are measured on trimmed text, so spaces at a line's ends never push it past the
        // width.
        if (start >= text.length() || metrics.stringWidth(text.substring(start).trim()) <= width) {
            start = text.length();
            return DONE;
        }
        int end = breaks.following(start);
        int fit = end;
        // Advances one break at a time while the line still fits. fit starts at the first break
        // even if that overflows, so a word wider than the line is kept whole.
        while (end != BreakIterator.DONE && metrics.stringWidth(text.substring(start, end).trim()) <= width) {
            fit = end;
            end = breaks.next();
        }
        // The next call resumes here. Leading spaces of the next line stay in the text;
        // LineBreaker trims each line.
        start = fit;
        return fit;
    }
}
