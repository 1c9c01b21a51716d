/*
 * Paints by resetting the inherited word cursor to the start of the text and running layout, which
 * calls layoutLine once per line until the text, the line limit or a pending hard break runs out.
 * getTextHeight runs the same layout, so either call leaves the cursor wherever that layout
 * stopped. paintContent checks hasMoreText afterwards to decide on the trailing indicator. metrics
 * is shared by all width and height math: setFont sets it, and every paint replaces it from the
 * Graphics.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.util.text.FontMetricsCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Multi-line text area: wraps its text word by word into lines of the widget width, draws as
 * many as fit (or maxLines), ends a cut-off last line with an ellipsis when asked, and edits like
 * a TextField. Font, leading, margins and the ellipsis come from the UIResources bundle.
 */
public class TextWidget extends LineBreaker {

    /** One laid-out line: its text, the text offsets it covers and its width in pixels. */
    protected static class Line {
        public final String text;
        public final int start;
        public final int end;
        public final boolean hardBreak;
        public final int width;
        /** Length of the line break (1 or 2 characters) the text of a hard-broken line dropped. */
        public int newlineLength;

        public Line(String text, int start, int end, boolean hardBreak, int width) {
            this.text = text;
            this.start = start;
            this.end = end;
            this.hardBreak = hardBreak;
            this.width = width;
        }
    }

    protected int indent;
    protected boolean ellipsize;
    protected int maxLines = Integer.MAX_VALUE;
    /**
     * Set by layoutLine when a line ends at a newline; layout keeps going while it is set even
     * after the text runs out, so text ending in a newline gets an empty final line.
     */
    protected boolean hardLineBreak;
    protected FontMetricsCache metrics;
    private int leading;
    private boolean wordWrap = true;
    private boolean showMoreTextIndicators;
    private final String ellipsis;

    public TextWidget() {
        super(0);
        ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
        setFont((Font) rb.getObject("textarea.default.font"));
        leading = ((Integer) rb.getObject("textarea.leading")).intValue();
        topMargin = ((Integer) rb.getObject("textarea.margin.top")).intValue();
        bottomMargin = ((Integer) rb.getObject("textarea.margin.bottom")).intValue();
        leftMargin = ((Integer) rb.getObject("textarea.margin.left")).intValue();
        rightMargin = ((Integer) rb.getObject("textarea.margin.right")).intValue();
        ellipsis = rb.getString("textarea.indicator.text");
    }

    public void setFont(Font f) {
        super.setFont(f);
        metrics = f == null ? null : FontMetricsCache.forFont(f);
    }

    public void setWordWrap(boolean wrap) {
        wordWrap = wrap;
    }

    public void setLineSpacing(int spacing) {
        leading = spacing;
    }

    public int getLeading() {
        return leading;
    }

    public int getLineHeight() {
        return metrics.getHeight();
    }

    public void setShowMoreTextIndicators(boolean show) {
        showMoreTextIndicators = show;
        // Turning indicators on also turns on ellipsize, which reserves the ellipsis width on line
        // maxLines - 1.
        ellipsize = show;
    }

    public void setMaxLines(int lines) {
        maxLines = lines;
    }

    protected String getEllipsis() {
        return ellipsis;
    }

    protected int textWidth(String s) {
        return metrics.stringWidth(s);
    }

    /** Whether painting fills the bounds with the background colour first. */
    protected boolean filled = true;

    /** Height of all the text laid out at the current width, margins included. */
    public int getTextHeight() {
        // Each line costs its height plus leading, the last line included: 3 lines of height 16
        // with leading 4 and margins 5 + 5 give 10 + 3 * 20 = 70.
        return topMargin + bottomMargin + layout(maxLines).size() * (getLineHeight() + leading);
    }

    /** Lays the text out from its start into at most max lines. */
    protected List layout(int max) {
        List lines = new ArrayList();
        setPosition(0);
        hardLineBreak = false;
        while (lines.size() < max && (hasMoreText() || hardLineBreak)) {
            int before = getPosition();
            hardLineBreak = false;
            lines.add(layoutLine(lines.size()));
            // Stops when a line consumed nothing and found no break, e.g. the empty line made for
            // a trailing newline, which clears hardLineBreak without advancing.
            if (getPosition() == before && !hardLineBreak) {
                break;
            }
            if (!hasMoreText() && !hardLineBreak) {
                break;
            }
        }
        return lines;
    }

    /**
     * Fills line lineIndex from the word cursor with the words that fit; a word wider than the
     * whole line is split by characters. Without word wrap a line runs to its line break.
     */
    protected Line layoutLine(int lineIndex) {
        StringBuffer sb = new StringBuffer();
        // Width left for text, e.g. width 200 with margins 10 and 10 and no indent gives 180.
        int total = bounds.width - leftMargin - indent - rightMargin;
        int available = total;
        // Only the final allowed line, and only when ellipsizing, reserves room for the ellipsis.
        boolean last = ellipsize && lineIndex == maxLines - 1;
        if (last) {
            available -= textWidth(ellipsis);
        }
        int start = getPosition();
        while (hasMoreText()) {
            String word = peekWord();
            boolean br = word.endsWith("\n");
            // The line break is dropped from the shown text and its width; both "\r\n" and "\n"
            // are removed whole.
            String shown = br ? word.substring(0, word.length() - (word.endsWith("\r\n") ? 2 : 1)) : word;
            int w = textWidth(shown);
            // Without word wrap every word is taken whatever its width, so the line runs on until
            // a break or the end of the text.
            if (!wordWrap || w <= available) {
                nextWord();
                sb.append(shown);
                available -= w;
                if (br) {
                    hardLineBreak = true;
                    // The line width is the pixels used, total minus what is left.
                    Line line = new Line(sb.toString(), start, getPosition(), true, total - available);
                    line.newlineLength = word.length() - shown.length();
                    return line;
                }
                continue;
            }
            if (sb.length() == 0) {
                int n = 0;
                // A word too wide for an empty line is cut to the characters that fit: with 50 px
                // free and 12 px characters, n reaches 4 (48 px).
                while (n < shown.length() && textWidth(shown.substring(0, n + 1)) <= available) {
                    n++;
                }
                // At least one character is taken so layout always advances.
                String part = takeChars(Math.max(n, 1));
                sb.append(part);
                available -= textWidth(part);
            } else if (last && !showMoreTextIndicators) {
                sb.append(ellipsis);
            }
            break;
        }
        return new Line(sb.toString(), start, getPosition(), false, total - available);
    }

    public void paintContent(Graphics g) {
        if (filled) {
            g.setColor(getBackgroundColor());
            g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        }
        metrics = FontMetricsCache.getInstance(font, g.getFontMetrics(font));
        int lineHeight = getLineHeight() + leading;
        // Leading is added back because the last line needs none: height 100, margins 10, leading
        // 4 and line height 16 give (100 - 10 + 4) / 20 = 4 lines, and never fewer than 1.
        int fit = Math.max(1, (bounds.height - topMargin - bottomMargin + leading) / lineHeight);
        List lines = layout(Math.min(fit, maxLines));
        int x = bounds.x + leftMargin + indent;
        // y is the baseline of the first line.
        int y = bounds.y + topMargin + metrics.getAscent();
        for (int i = 0; i < lines.size(); i++, y += lineHeight) {
            Line line = (Line) lines.get(i);
            g.setColor(getForegroundColor());
            paintLine(g, i, y, line.text, x);
            // The caret goes on the line whose start to end range holds it, or on the last drawn
            // line when it lies past every line end.
            if (isCursorVisible() && getCaretPosition() >= line.start
                    && (getCaretPosition() < line.end || i == lines.size() - 1)) {
                // Clamped because end also counts the dropped newline, so a caret on the break
                // sits at the end of the shown text.
                int off = Math.min(getCaretPosition() - line.start, line.text.length());
                int cx = x + getTextMeasurer(g).stringWidth(line.text.substring(0, off));
                g.setColor(getCursorColor());
                g.fillRect(cx, y - metrics.getAscent(), 2, getLineHeight());
            }
        }
        // hasMoreText is still true after layout only when the text was cut off; y has moved one
        // line past the last drawn line, so y - lineHeight is that line's baseline.
        if (showMoreTextIndicators && hasMoreText() && !lines.isEmpty()) {
            g.setColor(getForegroundColor());
            getTextMeasurer(g).drawString(ellipsis, bounds.x + bounds.width - rightMargin - textWidth(ellipsis),
                    y - lineHeight);
        }
    }

    protected void paintLine(Graphics g, int index, int y, String line, int x) {
        drawSegment(g, index, y, line, x);
    }

    protected void drawSegment(Graphics g, int lineIndex, int y, String text, int x) {
        getTextMeasurer(g).drawString(text, x, y);
    }

    public Dimension getPreferredSize(Graphics g) {
        return new Dimension(bounds.width, getTextHeight());
    }

    public void keyTyped(KeyEvent e) {
        if (!e.isConsumed()) {
            processKeyEvent(e);
        }
    }

    public void keyPressed(KeyEvent e) {
        // The key handler gets the key first; processKeyEvent runs only when the handler returns
        // false and nothing consumed the event.
        if (!keyHandler.keyPressed(e) && !e.isConsumed()) {
            processKeyEvent(e);
        }
    }

    public void keyReleased(KeyEvent e) {
    }
}
