package com.amazon.ebook.framework.kos.util;

import com.amazon.ebook.util.text.DateUtils;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Date;
import java.util.Locale;

/**
 * Cuts text to fit a width in pixels (or a number of characters), ending it with an ellipsis.
 */
public class TextTruncation {

    public static String getEllipsis() {
        return com.amazon.ebook.util.text.StringUtil.getEllipsis();
    }

    public static String truncate(String text, FontMetrics metrics, int width) {
        return com.amazon.ebook.util.text.StringUtil.shorten(metrics, text, width);
    }

    public static String truncate(String text, Graphics g, int width) {
        return truncate(text, g.getFontMetrics(), width);
    }

    /** Fits the text in width less the reserved pixels. */
    public static String truncate(String text, FontMetrics metrics, int width, int reserved) {
        // A width of 200 with 30 reserved fits the text in 170 pixels. A reserved amount above the
        // width passes a negative width.
        return truncate(text, metrics, width - reserved);
    }

    /** Cuts the text to at most maxChars characters, at a word end where it can. */
    public static String truncate(String text, int maxChars) {
        // The default locale is passed for finding word ends.
        return com.amazon.ebook.util.text.StringUtil.truncateAtWords(text, maxChars, Locale.getDefault());
    }

    public static String truncateToWidth(String text, FontMetrics metrics, int width) {
        return truncate(text, metrics, width);
    }

    public static String truncateToWidth(String text, FontMetrics metrics, int width, int reserved) {
        return truncate(text, metrics, width, reserved);
    }

    /** The same, measuring with the font metrics of a text measurer or a metrics cache. */
    public static String truncate(String text, com.amazon.ebook.util.unicode.TextMeasurer metrics, int width, int reserved) {
        // The measurer only supplies FontMetrics; measuring is done the same as with plain
        // metrics.
        return truncate(text, metrics.getFontMetrics(), width, reserved);
    }

    public static String truncateToWidth(String text, com.amazon.ebook.util.unicode.TextMeasurer metrics, int width, int reserved) {
        return truncate(text, metrics.getFontMetrics(), width, reserved);
    }

    public static String truncate(String text, com.amazon.ebook.util.text.CachedFontMetrics metrics, int width) {
        return truncate(text, metrics.getFontMetrics(), width);
    }

    /**
     * Fits the text in width by cutting its middle, so that its last endChars characters stay
     * visible ("A long na... end.pdf").
     */
    public static String truncateKeepingEnd(String text, Graphics g, int width, int endChars) {
        FontMetrics metrics = g.getFontMetrics();
        // Text that already fits falls back to a plain end truncation. So does an endChars of
        // zero, a negative one, or one covering the whole text.
        if (text == null || metrics.stringWidth(text) <= width || endChars <= 0 || endChars >= text.length()) {
            return truncate(text, metrics, width);
        }
        // For "Long file name.pdf" with endChars 4, the end is ".pdf". Only the head is shortened,
        // into the pixels left beside the end.
        String end = text.substring(text.length() - endChars);
        String head = truncate(text.substring(0, text.length() - endChars), metrics, width - metrics.stringWidth(end));
        // The ellipsis is added when shorten left the head whole, so the cut in the middle is
        // always marked.
        if (!head.endsWith(getEllipsis())) {
            head = head + getEllipsis();
        }
        return head + end;
    }

    /** Parses a date of the form yyyy-MM-dd; null when it doesn't parse. */
    public static Date parseDate(String date) {
        // A new SimpleDateFormat is made on each call because that class is not thread-safe.
        // Locale.US keeps parsing the same in every device locale.
        return DateUtils.parseDate(date, new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US));
    }
}
