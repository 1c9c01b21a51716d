package com.amazon.ebook.framework.gui.text;

import com.amazon.ebook.framework.kos.util.TextUtil;
import com.amazon.ebook.util.kgt.GraphicsFactory;
import com.amazon.ebook.util.text.LineBreaker;
import com.amazon.ebook.util.unicode.TextMeasurer;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/**
 * Breaks text into lines that fit a given width.
 */
public class TextWrapper {

    /** Shared line breaker, guarded by its own lock */
    private static LineBreaker breaker = LineBreaker.create(false);

    /**
     * Line the text for the given FontMetrics.
     * 
     * @param text Text to line
     * @param fm FontMetric for the text 
     * @param width Width to fit the text in
     * @param maxLines  Maximum lines of text to return, 0 = no max
     * @param useCache  Flag passed on to the line breaker
     * @return List of line strings in which the given text has been lined.
     */
    public static List wrapLines(String text, FontMetrics fm,
                                 int width, int maxLines, boolean useCache) {
        return wrapText(text, fm.getFont(), width, maxLines, useCache);
    }

    public static List wrapLinesForFont(String text, java.awt.Font font, int width, int maxLines, boolean useCache) {
        return wrapText(text, font, width, maxLines, useCache);
    }

    /**
     * Line the text for the given font.
     * 
     * @param text Text to line
     * @param font Font to line text with
     * @param width Width to fit the text in
     * @param maxLines  Maximum lines of text to return, 0 = no max
     * @param useCache  Flag passed on to the line breaker
     * @return List of line strings in which the given text has been lined.
     */
    public static List wrapText(String text, Font font,
                                int width, int maxLines, boolean useCache) {

        List lines = new ArrayList();
        
        // The graphics object is only used to measure text in the given font; nothing is drawn
        // with it.
        Graphics g = GraphicsFactory.getInstance().getGraphics();
        g.setFont(font);
        TextMeasurer metrics = TextMeasurer.forGraphics(g);

        // The breaker is static and stateful, so settings, text and line retrieval must happen
        // under one lock or concurrent callers would mix widths and text.
        synchronized(breaker) {
            breaker.setUseCache(useCache);
            breaker.setWidth(width);
            breaker.setText(text, metrics);
            breaker.getLines(lines, 0);
        }

        // throw out excess text, adding ellipses if necessary
        if (maxLines > 0 && lines.size() > maxLines) {
            // subList is a view of the full list, so set below writes through to it; the returned
            // list still holds only maxLines entries.
            lines = lines.subList(0, maxLines);
            int last = lines.size() - 1;

            String lastLine = (String) lines.get(last);
            // fit the last line into the width
            lastLine = TextUtil.truncateToWidth(lastLine, metrics, width, 0);
            // check that the last line ends with an ellipsis ...
            if (!lastLine.endsWith(TextUtil.getEllipsis())) {
                // Skipped when truncation already ended the line with an ellipsis, so it never
                // appears twice.
                lastLine = lastLine.concat(TextUtil.getEllipsis());
            }
            lines.set(last, lastLine);
        }

        return lines;
    }
}
