/*
 * Measures, wraps and draws one string in one font. Text is normalized before every use: runs of
 * whitespace collapse to single spaces and &nbsp; becomes a no-break space. ICU word and line
 * break iterators then find where the text may break. wrapLines fills a list with
 * SegmentedTextLine pieces that fit a width, measureLineWidth measures a range of break positions,
 * and drawText draws a prefix with optional ellipses and underline. Font metrics are fetched
 * lazily from the first Graphics used and cached.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.util.text.FontMetricsCache;
import com.amazon.ebook.util.text.StringUtil;
import com.ibm.icu.text.BreakIterator;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class WrappedText {

    private static final String WHITESPACE = " \t\n\r\f";

    /**
     * Loaded from a resource bundle in the constructor and drawn after the text when drawText is
     * asked for ellipses.
     */
    protected String ellipses = null;

    private String text = null;

    private int startIndex = -1;

    private int endIndex = -1;

    /**
     * Whitespace-separated token count taken in the constructor, which therefore needs non-null
     * text.
     */
    private int wordCount = 0;

    private boolean underlined = false;

    private Font font;

    private FontMetricsCache metrics;

    public WrappedText(String text, Font font) {
        this(text, font, false);
    }

    public WrappedText(String text, Font font, boolean underlined) {
        this.font = font;
        this.text = text;
        this.underlined = underlined;
        wordCount = countWords();
        ResourceBundle bundle = ResourceBundle.getBundle(
                "com.amazon.ebook.foundation.resources.FoundationResources");
        this.ellipses = bundle.getString("ellipses");
    }

    public String getText() {
        return text;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getWordCount() {
        return wordCount;
    }

    /**
     * wordOffset is passed on as maxWords, so it caps how many words are drawn.
     */
    public int draw(
        Graphics g, Point location, Color color, int wordsPerLine, int wordOffset)
    {
        return drawText(g, location, color, wordsPerLine, wordOffset, false);
    }

    public int drawText(
        Graphics g,
        Point location,
        Color color,
        int wordsPerLine,
        int maxWords,
        boolean addellipses)
    {
        Font oldFont = prepareFont(g);
        StringBuffer substring = new StringBuffer();
        int startOffset = 0;
        String string = normalizeText(text);

        BreakIterator words = BreakIterator.getWordInstance();
        BreakIterator lines = BreakIterator.getLineInstance();
        words.setText(string);
        lines.setText(string);
        int start = words.first();
        int wordCount = 0;
        // Counts positions that are both word and line boundaries. From the wordsPerLine-th such
        // position on, each one appends the text since the last append, so the string grows from
        // the start in whole pieces. The loop ends once the count passes maxWords; -1 means no
        // limit.
        while (
            start != words.DONE &&
            (maxWords == -1 || maxWords >= wordCount))
        {
            if (lines.isBoundary(start)) {
                wordCount++;
                if (wordCount >= wordsPerLine) {
                    substring.append(
                        string.substring(startOffset, start));
                    startOffset = start;
                }
            }
            start = words.next();
        }

        String finalString = substring.toString();
        Color oldColor = g.getColor();
        g.setColor(color);
        g.drawString(finalString, location.x, location.y);
        int offset = location.x;
        // The caller's Point is moved to the right end of what was drawn, ellipses included, so
        // the underline and any following text start from it.
        location.x = location.x + metrics.stringWidth(finalString);
        if (addellipses) {
            g.drawString(ellipses, location.x, location.y);
            location.x = location.x + metrics.stringWidth(ellipses);
        }
        if (underlined) {
            g.drawLine(
                offset,
                location.y + 2,
                location.x,
                location.y + 2);
        }

        g.setFont(oldFont);
        g.setColor(oldColor);

        // The end x is returned only for underlined text; otherwise the result is -1 and the end
        // is read from location.
        if (underlined) {
            return location.x;
        } else {
            return -1;
        }
    }

    protected Font prepareFont(Graphics g) {
        Font oldFont = g.getFont();
        g.setFont(font);
        ensureMetrics(g);
        return oldFont;
    }

    /**
     * Metrics are created once from the first Graphics and kept, even when later calls pass a
     * different Graphics.
     */
    protected void ensureMetrics(Graphics g) {
        if (this.metrics == null) {
            this.metrics = FontMetricsCache.getInstance(
                this.font, g.getFontMetrics(this.font));
        }
    }

    private int countWords() {
        StringTokenizer tk = new StringTokenizer(text);
        int retval = 0;
        retval = tk.countTokens();

        return retval;
    }

    protected String normalizeText(String str) {
        if (str == null) {
            return null;
        } else if (str.length() == 0) {
            return str;
        }
        // Example: "a  b&nbsp;c" followed by a newline becomes a, space, b, no-break space, c and
        // one trailing space; the no-break space is not in WHITESPACE, so it stays inside its
        // token.
        str = StringUtil.replace(str, "&nbsp;", "\u00A0");
        int wc = 0;
        StringBuffer retval = new StringBuffer();
        StringTokenizer tk = new StringTokenizer(str, WHITESPACE);
        while (tk.hasMoreTokens()) {
            String token = tk.nextToken();
            retval.append(token);
            retval.append(' ');
            wc++;
        }
        return retval.toString();
    }

    public int wrapLines(Graphics g, int initialX, int maxX, List lines) {
        if (lines == null) {
            return -1;
        }

        ensureMetrics(g);

        int stringWidth = initialX;
        String original = normalizeText(text);
        BreakIterator tk = BreakIterator.getLineInstance();
        tk.setText(original);
        int end = tk.first(), lineStart = end, lastGoodLine = end;
        int wordCount = 0;
        int lineCount = 0;
        int start = end;

        while (start != tk.DONE) {
            end = tk.next();
            // Width of the current line if it were extended up to this break.
            String lineText = original.substring(lineStart,
                    (end == tk.DONE? original.length(): end));
            stringWidth = initialX + metrics.stringWidth(lineText);
            if (stringWidth > maxX) {
                // With no fitting break yet, nothing is emitted: a piece wider than the room on
                // its own stays on the line, which keeps growing and is added as the remainder.
                if (wordCount != 0) {
                    SegmentedTextLine line = new SegmentedTextLine();
                    line.addSegment(this, lineStart, lastGoodLine);
                    lines.add(line);
                    lineCount++;

                    // The break already falls after the space, so the next line starts at it.
                    lineStart = lastGoodLine;
                    wordCount = 0;
                }
            } else {
                wordCount++;
                lastGoodLine = end;
            }
            start = end;
        }

        // Emits the remainder (end is DONE here).
        if (lineStart < original.length()) {
            SegmentedTextLine line = new SegmentedTextLine();
            line.addSegment(this, lineStart, original.length());
            lines.add(line);
            lineCount++;
        }
        // Every line is measured from initialX, so this is initialX plus the width of the final
        // line; for empty text no line is added and initialX comes back.
        return stringWidth;
    }

    /**
     * Line-break positions among the word boundaries are counted from 1. The position where the
     * count equals first becomes the start, and the first position where the count reaches last
     * ends the measured text. If the count never reaches last, the measurement runs to the end of
     * the text.
     */
    public int measureLineWidth(Graphics g, int first, int last) {
        ensureMetrics(g);
        String original = normalizeText(text);
        BreakIterator words = BreakIterator.getWordInstance();
        BreakIterator lines = BreakIterator.getLineInstance();
        words.setText(original);
        lines.setText(original);
        int start = words.first();

        int wordCount = 0;
        int startOffset = 0, endOffset = 0;
        while (start != words.DONE) {
            int end = start;
            start = words.next();
            if (!lines.isBoundary(end)) {
                continue;
            }
            wordCount++;
            if (wordCount < first) {
                continue;
            } else if (wordCount == first) {
                startOffset = end;
            } else if (wordCount >= last) {
                return metrics.stringWidth(original.substring(startOffset, end));
            }
        }
        return metrics.stringWidth(original.substring(startOffset, original.length()));
    }

    public String toString() {
        return normalizeText(text);
    }
}
