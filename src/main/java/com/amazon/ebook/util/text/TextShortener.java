package com.amazon.ebook.util.text;

import com.amazon.i18n.text.BidiUtil;
import com.ibm.icu.text.BreakIterator;

import java.awt.FontMetrics;
import java.util.Locale;

/**
 * This is a class that helps shortening a text to fit into a specified width
 * used to display a text.
 */
public class TextShortener {
    /**
     * Object <code>BreakInterator</code> that helps finding break points
     * in a string.
     */
    private BreakIterator breakIterator;
    /**
     * indicates whether <code>BreakInterator</code> check for character or
     * word boundary on finding break point.
     */
    private boolean characterMode = true;
    /**
     * the ellipsis used to mark truncation, or null for the default one
     */
    private String ellipsis;
    /**
     * a constant to indicate no index.  our index are non-negative.
     */
    private static final int NO_INDEX = -1;


    /**
     * <code>TextShortener.Result</code> is a placeholder for shortening
     * result.
     */
    public static class Result {

        /**
         * Results are only built by TextShortener, so the text and the flag always come from one
         * shortening.
         */
        private Result(String text, boolean truncated) {
            this.truncated = truncated;
            this.text = text;
        }

        /**
         * indicates whether the original text has been truncated
         */
        private boolean truncated;

        /**
         * indicates whether the original text has been truncated
         * @return boolean whether the original text has been truncated.
         */
        public boolean isTruncated() {
            return this.truncated;
        }

        public boolean isShortened() { return isTruncated(); }

        /**
         * truncated text, unchanged if no such truncation occurs
         */
        private String text;

        /**
         * gets truncated text, unchanged if no such truncation occurs
         * @return String the shortened text
         */
        public String getText() {
            return this.text;
        }

        public String toString() {
            return text + "/truncated? : " + truncated;
        }

    }

    private TextShortener(Locale locale, boolean characterMode, String ellipsis) {
        // A null locale falls back to the JVM default.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        if (characterMode) {
            // Character mode can cut between any two characters. Word mode only cuts at word
            // boundaries, which may leave fewer candidate cut points.
            this.breakIterator = BreakIterator.getCharacterInstance(locale);
            this.characterMode = true;
        } else {
            this.breakIterator = BreakIterator.getWordInstance(locale);
            this.characterMode = false;
        }
        // A null ellipsis is kept as is and resolved on each use in getEllipsis.
        this.ellipsis = ellipsis;
    }

    private TextShortener(Locale locale, boolean characterMode) {
        this(locale, characterMode, null);
    }

    /**
     * This factory method returns a new instance of a
     * <code>TextShortener</code> object.
     * @param locale The locale to be used to find the right
     * <code>BreakIterator</code>.
     * @param characterMode <i>true</i> if using characters is allowed
     * when shortening the text. <i>false</i>, otherwise.
     * @param ellipsis the ellipsis to mark truncation, or null for the
     * default one
     * @return TextShortener an instance of <code>TextShortener</code>
     */
    public static TextShortener createWithEllipsis(final Locale locale,
            final boolean characterMode, String ellipsis) {
        return new TextShortener(locale, characterMode, ellipsis);
    }

    /**
     * This factory method returns a new instance of a
     * <code>TextShortener</code> object.
     * 
     * @param locale The locale to be used to find the right
     *            <code>BreakIterator</code>.
     * @param characterMode <code>true</code> if using characters is allowed
     *            when shortening the text.<code>false</code> otherwise.
     * @return TextShortener an instance of <code>TextShortener</code>
     */
    public static TextShortener create(final Locale locale,
                                       final boolean characterMode) {
        return new TextShortener(locale, characterMode);
    }

    public static TextShortener forLocale(final Locale locale) {
        return new TextShortener(locale, true);
    }


    public static TextShortener forDefaultLocale() {
        return new TextShortener(Locale.getDefault(), true);
    }


    public static TextShortener forLanguage(final String languageCode) {
        return new TextShortener(
                LanguageTag.toLocale(languageCode), true);
    }

    /**
     * Determine the mode of this <code>TextShortener</code>.
     * @return <code>true</code> if it's using
     *         <code>BreakIterator.getCharacterInstance</code> to find the
     *         locale boundary; <code>false</code> if it is using
     *         <code>BreakIterator.getWordInstance</code> to find the breaking
     *         point.
     */
    public boolean isCharacterMode() {
        return characterMode;
    }

    /**
     * returns the ellipsis character sequence used to mark where text
     * truncation has occurred. If this object's ellipsis is null, then
     * the default ellipsis is returned.
     *
     * @return the ellipsis used by this instance to mark where text
     * truncation has occurred
     */
    private String getEllipsis() {
        if (this.ellipsis == null) {
            return StringUtil.getEllipsis();
        }
        return this.ellipsis;
    }

    /**
     * Shortens a text string to fit into specified width.
     *
     * @param fontMetrics  The font metrics used by the showing component.
     * @param text       The text string to be shortened as necessary.
     * @param maxWidth   The maximum available space in <code>width</code>
     * @return <code>TextShortener.Result</code> object that holds the result of shortening.
     */
    public synchronized TextShortener.Result shorten(final FontMetrics fontMetrics,
                                                     final String text, final int maxWidth) {
        // The shared breakIterator gets new text on every call, so concurrent calls on one
        // instance are serialized.
        return shortenChecked(fontMetrics, text, maxWidth, false /*don't force truncate*/);
    }

    /**
     * Shortens a text string to fit into specified width.
     *
     * @param forceTruncate if <code>true</code> the given text will
     *        always be shortened. If <code>false</code> the text will
     *        be shortened if neccssary (which is dependent on the
     *        given width)
     */
    public synchronized TextShortener.Result shortenChecked(final FontMetrics fontMetrics,
                                                            final String textToShorten,
                                                            final int width,
                                                            final boolean forceTruncate) {

        if (width < 0) {
            throw new IllegalArgumentException("maxWidth : " + width);
        }
        // textToShorten must be non-null. Measuring and cutting are done on the trimmed text.
        final String text = textToShorten.trim();
        // start sizing
        final String ellipsis = getEllipsis();
        // If the ellipsis alone is too wide, no shortened form can fit. The result is then either
        // the whole text or nothing.
        if (fontMetrics.stringWidth(ellipsis) > width) {
            // the ellipsis itself does not fit: keep the text only if it fits untruncated
            if (forceTruncate || fontMetrics.stringWidth(text) > width) {
                return new TextShortener.Result("", true);
            }

            return new TextShortener.Result(text, false);
        }

        final String result;
        if (forceTruncate) {
            // When forced, the candidate is the whole text followed by the marked ellipsis.
            result = truncateAt(text, text.length());
        } else {
            result = text;
        }

        StringBuffer willBeShortened = new StringBuffer(result);
        // return the text as it is if it fits
        if (fontMetrics.stringWidth(willBeShortened.toString()) <= width) {
            return new TextShortener.Result(willBeShortened.toString(), false);
        }

        // estimate the break point from the average character width
        final int averageCharWidth =
                fontMetrics.stringWidth(text) / (text.length() + 1) + 1;
        // Capping at length - 1 keeps the argument to following() inside the text.
        final int breakPoint = Math.min(text.length() - 1, width / averageCharWidth);

        this.breakIterator.setText(text);
        int previousPos = NO_INDEX;
        // NO_INDEX equals BreakIterator.DONE (-1). following() returns the first boundary strictly
        // after the estimate.
        int breakPos = this.breakIterator.following(breakPoint);
        if (breakPos == NO_INDEX) {
            // no boundary after the estimate: start from the beginning
            breakPos = 0;
        }
        while (true) {
            // find a boundary if its rendered width is less than or equal to available space
            // iteratively.
            if (fontMetrics.stringWidth(truncateAt(text, breakPos)) >= width) {
                break;
            }
            previousPos = breakPos;
            breakPos = this.breakIterator.next();
            if (breakPos == NO_INDEX) {
                // end of text reached
                break;
            }
        }

        if (previousPos != NO_INDEX) {
            // the last boundary whose shortened form still fit
            return new TextShortener.Result(truncateAt(text, previousPos), true);
        }
        // not even the first boundary fits: step back until the prefix
        // followed by the ellipsis fits
        final String firstWord = text.substring(0, breakPos);
        StringBuffer firstWithEllipsis = new StringBuffer(firstWord);
        // Each check appends the ellipsis again. setLength below cuts the buffer back to the
        // earlier boundary, which also drops the ellipsis added by the previous check.
        while (fontMetrics.stringWidth(firstWithEllipsis.append(ellipsis).toString()) > width) {
            // previous() moves back from the boundary where the forward loop stopped.
            breakPos = this.breakIterator.previous();
            if (breakPos == NO_INDEX) {
                break;
            }
            // strip further
            firstWithEllipsis.setLength(breakPos);
        }
        // If no boundary is left, the result is the ellipsis alone, whose width was already
        // checked against the width.
        return new TextShortener.Result(breakPos != NO_INDEX ? truncateAt(text, breakPos) : truncateAt("", 0), true);
    }

    public TextShortener.Result shorten(final FontMetrics fontMetrics, final String text, final int maxWidth,
                                        final boolean forceTruncate) {
        return shortenChecked(fontMetrics, text, maxWidth, forceTruncate);
    }


    /**
     * Returns the text cut at the given position followed by the ellipsis
     * enclosed in direction marks. A position beyond the end of the text is
     * clamped to the text length.
     *
     * @param text - the text to be shortened
     * @param pos  - the position, where truncation occurs. 
     * @return The shortened text including bidi marks and the ellipsis text,
     *         or the ellipsis alone for a null text or a non-positive position.
     */
    private String truncateAt(final String text, int pos) {
        if (text == null || pos <= 0) {
            // nothing to keep: the ellipsis alone
            return getEllipsis();
        }

        if (pos > text.length()) {
            // clamp to the text length
            pos = text.length();
        }
        final String marker;
        // When nothing is cut off, the marker comes from the whole text through the reversed
        // variant. Otherwise it comes from the part being removed.
        if (pos == text.length()) {
            // the whole text is kept
            marker = BidiUtil.getDirectionMarkReversed(text, BidiUtil.Option.FIRST_STRONG);
        } else {
            marker = BidiUtil.getDirectionMark(text.substring(pos), BidiUtil.Option.FIRST_STRONG);
        }

        final StringBuffer markedEllipsis = new StringBuffer(
                marker).append(getEllipsis()).append(marker);

        return new StringBuffer(
                text.substring(0, pos)).append(markedEllipsis)
                .toString();
    }

    public static TextShortener getInstance(final Locale locale) { return forLocale(locale); }
}
