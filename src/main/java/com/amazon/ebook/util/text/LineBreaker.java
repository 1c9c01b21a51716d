package com.amazon.ebook.util.text;

import com.amazon.ebook.util.unicode.UnicodeGraphics;

import java.util.List;

/**
 * Wraps a text into lines of a width; see LineBreakIterator.
 */
public class LineBreaker {

    private boolean useCache;
    private int width;
    private String text = "";
    private UnicodeGraphics metrics;

    protected LineBreaker(boolean useCache) {
        this.useCache = useCache;
    }

    public static LineBreaker create(boolean useCache) {
        return new LineBreaker(useCache);
    }

    /** Kept for callers; the lines are worked out anew for each text. */
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setText(String text, UnicodeGraphics metrics) {
        // Null reads as empty, so getLines then adds nothing and returns 0.
        this.text = text == null ? "" : text;
        this.metrics = metrics;
    }

    /**
     * Adds the lines, from line number first on, to the list.
     *
     * @return the number of lines added
     */
    public int getLines(List lines, int first) {
        // A new iterator on each call, since lines are found from the start of the text.
        LineBreakIterator it = LineBreakIterator.create(text, null, metrics, width, true);
        int count = 0;
        int start = 0;
        // The loop ends once the end offset reaches the text's length; DONE is turned into that
        // length.
        for (int line = 0; start < text.length(); line++) {
            int end = it.next();
            if (end == LineBreakIterator.DONE) {
                end = text.length();
            }
            // Lines before first are still broken, to find where line first starts. For example,
            // first 2 of 5 lines adds 3.
            if (line >= first) {
                lines.add(text.substring(start, end).trim());
                count++;
            }
            start = end;
        }
        return count;
    }
}
