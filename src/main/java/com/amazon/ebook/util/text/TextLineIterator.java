package com.amazon.ebook.util.text;

import com.amazon.ebook.util.log.Log;
import com.ibm.icu.text.BreakIterator;

import java.util.List;
import java.util.Locale;

 /**
  * <code>TextLineIterator</code> provides the means to perform line-based
  * iteration over a string. That is, it provides support for presenting strings
  * as a series of lines within a specified maximum width in a given font using
  * a method similar to a ICU line breaking iterator's. The TextLineIterator
  * instance is constructed with a text string and the set of accelerated font
  * metrics to be used in determining line breaks. A segment that is too wide
  * to fit on a line by itself is broken within the segment.
  */
public class TextLineIterator {

    /**
     * the string of text subdivided by this <code>TextLineIterator</code>
     */
    private String text;
    /**
     * the BCP-47 language code governing the text's iteration
     */
    private String language;
    /**
     * the font metrics used for determining line breaks
     */
    private AcceleratedFontMetrics metrics;
    /**
     * the maximum line width, in pixels
     */
    private int maxWidth;
    /**
     * the iteration offset of the current line's starting index
     */
    private int currentOffset;
    /**
     * a distinguished text offset value indicating that line iteration is done
     */
    public static final int DONE = -1;
    // the underlying BreakIterator used by this iterator
    private BreakIterator lineBreaker;
    // a BreakIterator used to step through the text by word boundaries
    // when breakWords is set
    private BreakIterator wordBreaker;
    // flag specifying whether the text is stepped through by word boundaries
    // (true) or by line boundaries (false)
    private boolean breakWords;

    // the appointed log
    private static final Log LOG =
            Log.getLog("TextLineIterator");

    /**
     * creates a new <code>TextLineIterator</code> for which the line breaking
     * behavior is governed by the specified BCP-47 language code
     *
     * @param text      the string of text to be iterated
     * @param language  the BCP-47 language code to give the <code>Locale</code>
     *                  used for line breaking
     * @param metrics   the font metric for the text
     * @param forWidth  the width of the rendering space, in pixels
     * @param breakWord flag controlling whether the text is stepped through
     *                  by word boundaries
     */
    protected TextLineIterator(
            final String text,
            final String language,
            final AcceleratedFontMetrics metrics,
            final int forWidth,
            final boolean breakWord) {
        super();
        this.language = language;
        this.metrics = metrics;
        this.maxWidth = forWidth;
        this.breakWords = breakWord;
        this.currentOffset = 0;
        // Both break iterators use the same locale, so line and word boundaries come from one set
        // of rules.
        final Locale locale = LanguageTag.toLocale(this.language);
        this.lineBreaker = BreakIterator.getLineInstance(locale);
        this.wordBreaker = BreakIterator.getWordInstance(locale);
        // Assigns the text and resets the position to the start. metrics must already be set here,
        // because setText passes this.metrics on.
        setText(text);
    }

    /**
     * creates a new <code>TextLineIterator</code> for the given string of text
     * and the given line width, built using the specified BCP-47 language code
     * and font metric
     *
     * @param text      the string of text to be iterated
     * @param language  the BCP-47 language code to use for line breaking
     * @param metrics   the font metric for the text
     * @param forWidth  the width of the rendering space, in pixels
     * @param breakWord flag controlling whether the text is stepped through
     *                  by word boundaries
     */
    public static TextLineIterator create(
            final String text,
            final String language,
            final AcceleratedFontMetrics metrics,
            final int forWidth,
            final boolean breakWord) {
        // Each call builds a new iterator with its own break iterators, so instances share no
        // position state.
        return new TextLineIterator(text, language, metrics, forWidth, breakWord);
    }

    /**
     * Returns an empty instance of a TextLineIterator.  It contains no text,
     * the language is the default language, the font metrics are null and the
     * width is zero.
     *
     * @param breakWord the type of iterator
     * @return an empty instance of a TextLineIterator
     */
    public static TextLineIterator createEmpty(final boolean breakWord) {
        // The text is empty and the width is zero, so first() returns 0 and the position starts at
        // 0.
        return new TextLineIterator("", LanguageTag.getDefaultLanguageTag(),
                null, 0, breakWord);
    }

    /**
     * sets the string of text iterated by this <code>TextLineIterator</code>.
     * The font metric must be set prior to calling this method.
     * If the string is <code>null</code>, it is reset to empty.
     *
     * @param text the string of text subdivided by this
     *             <code>TextLineIterator</code>
     */
    public void setText(final String text) {
        setTextWithMetrics(text, this.metrics);
    }

    /**
     * sets the string of text subdivided by this <code>TextLineIterator</code>
     * and the font metric, used to calcaulate width of the text.
     * Both must be set in this atomic fashion.  If the string is
     * <code>null</code>, it is reset to empty.
     *
     * @param text    the string of text subdivided by this
     *                <code>TextLineIterator</code>
     * @param metrics the accelerated font metric, used to calcaulate width of
     *                the text.
     */
    public void setTextWithMetrics(
            final String text,
            final AcceleratedFontMetrics metrics) {

        // A null text becomes empty, so the break iterators and toCharArray in next() and
        // previous() always get a non-null string.
        this.text = text == null ? "" : text;
        this.metrics = metrics;
        // Both iterators get the same string. next() and previous() test offsets from wordBreaker
        // with lineBreaker.isBoundary, which only works if the offsets match.
        this.lineBreaker.setText(this.text);
        this.wordBreaker.setText(this.text);
        // New text makes earlier offsets meaningless, so iteration restarts at 0.
        this.first();
    }

    /**
     * returns the string of text iterated by this <code>TextLineIterator</code>
     *
     * @return the string of text subdivided by this
     *         <code>TextLineIterator</code>
     */
    public String getText() {
        return this.text;
    }

    /**
     * sets maximum allowable line width, pixels
     *
     * @param lineWidth the new maximum line width, in pixels
     */
    public void setWidth(final int lineWidth) {
        this.maxWidth = lineWidth;
        // Line starts depend on the width, so positions found with the old width are dropped and
        // iteration restarts.
        this.first();
    }

    /**
     * returns the maximum allowable line width, pixels
     */
    public int getWidth() {
        return this.maxWidth;
    }

    /**
     * returns whether this iterator steps through the text by word boundaries
     *
     * @return <code>true</code> if the text is stepped through by word
     *         boundaries, <code>false</code> if by line boundaries
     */
    public boolean isBreakWords() {
        return this.breakWords;
    }

    /**
     * sets whether this iterator steps through the text by word boundaries
     *
     * @param breakWord <code>true</code> to step through the text by word
     *                  boundaries, <code>false</code> to step by line
     *                  boundaries
     */
    public void setBreakWords(final boolean breakWord) {
        // The current position is kept. The next step uses the new mode, starting from that
        // offset.
        this.breakWords = breakWord;
    }

    /**
     * causes this <code>TextLineIterator</code> to begin iterating over the set
     * of lines in the string of text. Implementations may return DONE if there
     * are no lines in the viewable area.
     *
     * @return the character index of the text element at the beginning of the
     *         first line in the string of text or <code>DONE</code> if there is
     *         no first line.
     */
    public int first() {
        // wordBreaker is reset too, so both iterators start from the same offset as currentOffset.
        wordBreaker.first();
        this.currentOffset = lineBreaker.first();
        return this.currentOffset;
    }

    /**
     * causes this <code>TextLineIterator</code> to set its current position to
     * the beginning of the next line in the series of lines into which the
     * iterated string of text has been divided, if any. Implementations may
     * return DONE if the last line has been found, i.e., there are no further
     * lines.
     *
     * @return the start index of the following line in the iterated text or
     *         <code>DONE</code> no following line exists.
     */
    public int next() {
        // Moves forward from the current line start one candidate end at a time and measures the
        // text from start to each candidate. The line ends at the last candidate that fit, or at a
        // newline.
        int end = current();
        final int start = end;

        int splitPos = end;
        int i = 0;
        int reducingWidth = 0;
        final char[] data = text.toCharArray();

        while (end != DONE) {
            // In word mode, word boundaries that are not also line-break opportunities are
            // skipped. A line therefore only ends where lineBreaker allows a break. In line mode
            // this runs once.
            do {
                end = breakWords ?
                        wordBreaker.following(end) :
                        lineBreaker.following(end);
            } while ((end != DONE) && !lineBreaker.isBoundary(end));

            // At DONE the rest of the text is measured. For example, start 10 and text length 25
            // measure 15 chars.
            final int piece =
                    metrics.charsWidth(
                            data,
                            start,
                            end == DONE ? (text.length() - start) : end - start);
            // start == splitPos means no earlier candidate fitted, so the first segment alone is
            // too wide and is cut inside with fitWidth. Otherwise the line ends at the last end
            // that fit.
            if (piece > this.maxWidth) {
                currentOffset = (start == splitPos) ?
                        fitWidth(start, end) :
                        splitPos;
                return currentOffset;
            }

            // if it's a newline character, return the end
            if ((end != DONE) && (text.charAt(end - 1) == '\n')) {
                currentOffset = end;
                return currentOffset;
            }
            i++;
            // splitPos holds the last candidate end that fitted within maxWidth.
            splitPos = end;
        }

        // The rest of the text fits on the current line, so there is no following line start. Once
        // the position is DONE, later calls return DONE at once.
        currentOffset = DONE;
        return DONE;
    }

    /**
     * causes this <code>TextLineIterator</code> to set its current position to
     * the beginning of the last line in the series of lines into which the
     * iterated string of text has been divided, if any. Implementations may
     * return DONE if there are no lines in the viewable area.
     *
     * @return this iterator's current position or <code>DONE</code> if no lines.
     */
    public int last() {
        // The position becomes the line breaker's final boundary, the end of the text. No widths
        // are measured and wordBreaker is not moved.
        this.currentOffset = this.lineBreaker.last();
        return this.currentOffset;
    }

    /**
     * causes this <code>TextLineIterator</code> to set its current position to
     * the beginning of the previous line in the series of lines into which the
     * iterated string of text has been divided, if any. Implementations may
     * return <code>DONE</code> if the first line has been found and there is
     * no previous line.
     *
     * @return this iterator's current position or <code>DONE</code> if the
     *         this iterator is at the first line.
     */
    public int previous() {

        // Mirror of next(). It moves backward from the current offset and measures the text from
        // each candidate start up to the current offset.
        int start = current();
        final int end = start;
        int splitPos = start;
        int i = 0;
        int reducingWidth = 0;
        char[] line = text.toCharArray();

        while (start != DONE) {
            do {
                start = breakWords ?
                        wordBreaker.preceding(start) :
                        lineBreaker.preceding(start);
            } while ((start != DONE) && !lineBreaker.isBoundary(start));

            // At DONE the measured range runs from 0 to end.
            final int piece =
                    metrics.charsWidth(
                            line,
                            start == DONE ? 0 : start,
                            start == DONE ? end : (end - start));
            if (piece > this.maxWidth) {
                // i == 0 means the very first step back already overflows. Later overflows return
                // the last start that fitted.
                currentOffset = (i == 0) ?
                        fitWidth(start, end) :
                        splitPos;
                return currentOffset;
            }

            // if it's a newline character, return the start
            if ((start > 0) && (text.charAt(start - 1) == '\n')) {
                currentOffset = start;
                return currentOffset;
            }

            i++;
            splitPos = start;
        }

        currentOffset = DONE;
        return DONE;
    }

    public int current() {
        return this.currentOffset;
    }

    /**
     * iterates through the line breaks of the enclosed string of text collecting
     * the trimmed lines within it, within this iterator's width, in the
     * supplied <code>List</code>
     *
     * @param lines    the <code>List</code> to place the lines in
     * @param maxWidth not used; the iterator's own width applies
     * @return the number of lines added to the supplied <code>List</code>
     */
    public int splitIntoLines(
            final List lines,
            final int maxWidth) {
        if (lines == null) {
            throw new IllegalArgumentException("list must not be null");
        }
        int lineCount = 0;
        // Iteration restarts at 0, and when this returns the position is left at DONE.
        int start = first();
        int end = start;

        while (end != DONE) {
            // The loop body runs at least once, so at least one entry is added even for empty
            // text.
            end = next();
            final String line =
                    text.substring(start, end == DONE ? text.length() : end).trim();
            lines.add(line);
            start = end;
            lineCount++;
        }

        return lineCount;
    }

    // returns the end offset of the longest prefix of the range from start to
    // end that fits within the maximum width; at least one character is kept,
    // end is returned if not even one character fits, and DONE for an invalid
    // range.
    private int fitWidth(
            final int start,
            final int end) {
        // Rejects DONE endpoints and empty ranges, so a DONE start or end passed from next() or
        // previous() yields DONE.
        if ((start < 0) || (end < 0) || (end <= start)) {
            return DONE;
        }

        final int len = end - start;
        final char[] word = text.substring(start, end).toCharArray();
        // Tries the longest prefix first, shortening by one char each time, and never tries length
        // 0. For example, with start 4 and end 10, if only the first 3 chars fit, 7 is returned.
        for (int i = len; i > 0; i--) {
            if (metrics.charsWidth(word, 0, i) <= maxWidth) {
                return i + start;
            }
        }
        // Returning end keeps the whole segment on its own line, so iteration still advances.
        return end;
    }

}
