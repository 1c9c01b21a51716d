/*
 * Fits a description into an underlined text component bounded by a maximum size and line count.
 * setText splits the input on newlines, wraps paragraphs to the usable width until the line budget
 * runs out and joins the results for the superclass, then styles each paragraph. The Line records
 * made while wrapping hold offsets and lengths into that joined text, which applyAlignment uses to
 * address document ranges. The size getters pin width to the maximum and cap height.
 */
package com.amazon.ebook.reader.bookmentions.ui;

import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.ramp.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.control.view.UnderlinedText;
import com.sun.java.swing.text.SimpleAttributeSet;
import com.sun.java.swing.text.StyleConstants;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.border.Border;

public class DescriptionContainer
extends UnderlinedText {
    private static final Log LOG = Log.tm("DescriptionContainer");
    private static final String NEWLINE = "\n";
    private final Dimension maxSize;
    private final Font font;
    private final Border border;
    /**
     * A value of 0 means derive the count from the height; the first setText replaces it with the
     * computed count, which is then kept.
     */
    private int maxLines;
    private String text;

    private DescriptionContainer(Font aFont, Dimension aMaxSize, Border aBorder, int aMaxLines) {
        super(null, aFont, aBorder, null, false, aMaxLines);
        this.font = aFont;
        this.border = aBorder;
        this.maxSize = aMaxSize;
        this.maxLines = aMaxLines;
    }

    public static DescriptionContainer create(Font aFont, Dimension aMaxSize, Border aBorder, int aMaxLines) {
        return a(aFont, aMaxSize, aBorder, aMaxLines);
    }

    /**
     * Both factories reach the private constructor here, after maxSize, border and font are each
     * passed to Validate.a.
     */
    public static DescriptionContainer a(Font aFont, Dimension aMaxSize, Border aBorder, int aMaxLines) {
        Validate.a(aMaxSize, "maxSize cannot be null");
        Validate.a(aBorder, "border cannot be null");
        Validate.a(aFont, "font cannot be null");
        return new DescriptionContainer(aFont, aMaxSize, aBorder, aMaxLines);
    }

    @Override
    public void setText(String aText) throws NullPointerException, IllegalArgumentException {
        if (StringUtil.pp(aText)) {
            return;
        }
        if (this.maxLines == 0) {
            this.maxLines = this.computeMaxLines();
        }
        if (this.maxLines < 0) {
            LOG.error("maximum lines to be displayed cannot be negative");
            throw new IllegalArgumentException("maximum lines cannot be zero");
        }
        int width = this.computeAvailableWidth();
        if (width < 0) {
            LOG.error("AvailableWidth cannot be negative");
            throw new IllegalArgumentException("available width is less than zero");
        }
        List<String> individualLines = StringUtil.splitToList(aText, NEWLINE.charAt(0));
        FontMetrics fm = this.getFontMetrics(this.font);
        List<Line> lines = this.wrapLines(fm, individualLines, width, this.maxLines);
        StringBuilder textBuilder = new StringBuilder();
        for (Line line : lines) {
            textBuilder.append(line.getText());
        }
        // The text must be set before alignment, since applyAlignment reads the document length
        // and the Line offsets refer to this exact string.
        super.setText(textBuilder.toString());
        this.applyAlignment(lines);
    }

    private int computeMaxLines() {
        Insets insets = new Insets(0, 0, 0, 0);
        if (this.border != null) {
            insets = this.border.getBorderInsets(this);
        }
        FontMetrics fontMetrics = this.getFontMetrics(this.font);
        Insets margins = this.getMargin();
        // The usable height divided by the line height is rounded to the nearest integer: 100
        // pixels with 10 of margins and insets and an 18-pixel line (ascent 12, descent 4, leading
        // 2) gives 90/18 = 5 lines, while 100 usable pixels would round 5.56 up to 6.
        double lineheight = fontMetrics.getAscent() + fontMetrics.getDescent() + fontMetrics.getLeading();
        return (int)Math.round(((double)(this.maxSize.height - margins.top - margins.bottom - insets.top - insets.bottom) / lineheight));
    }

    private int computeAvailableWidth() {
        this.getFontMetrics(this.font);
        Insets insets = new Insets(0, 0, 0, 0);
        if (this.border != null) {
            insets = this.border.getBorderInsets(this);
        }
        Insets margins = this.getMargin();
        int paddedWidth = this.maxSize.width - insets.left - insets.right - margins.left - margins.right;
        return paddedWidth;
    }

    private void applyAlignment(List<Line> aLines) {
        // Underlining is switched off across the whole text first; each Line's offsets then select
        // its paragraph for alignment.
        SimpleAttributeSet noUnderline = new SimpleAttributeSet();
        StyleConstants.setUnderline(noUnderline, false);
        this.getStyledDocument().setCharacterAttributes(0, this.getText().length(), noUnderline, false);
        for (Line line : aLines) {
            SimpleAttributeSet attrSet = new SimpleAttributeSet();
            // StyleConstants value 2 is ALIGN_RIGHT and 0 is ALIGN_LEFT, so right-to-left
            // paragraphs align right and all others align left.
            StyleConstants.setAlignment(attrSet, line.getDirection() == BidiUtil.Direction.RTL ? 2 : 0);
            this.getStyledDocument().setParagraphAttributes(line.getStartIndex(), line.getLength(), attrSet, false);
        }
    }

    /**
     * Takes paragraphs in order while the line budget lasts. lastIndex tracks the last paragraph
     * whose wrap result was non-empty, and startIndex adds up the lengths so that each Line's
     * offset is its position in the joined text.
     */
    private List<Line> wrapLines(FontMetrics aFontMetrics, List<String> aParagraphs, int aWidthAvailable, int aAllowableLines) throws NullPointerException, IllegalArgumentException {
        int lastIndex = -1;
        List<Line> lines = new ArrayList<Line>();
        int startIndex = 0;
        StringBuilder lineBuilder = null;
        int i = 0;
        while (i < aParagraphs.size() && aAllowableLines > 0) {
            String paragraph = aParagraphs.get(i).replaceAll("(^\\h*)|(\\h*$)", "").trim();
            List<String> newLines = StringUtil.a(aFontMetrics, paragraph, aWidthAvailable, aAllowableLines, true);
            if (Log.baL()) {
                LOG.debug("Remaining Lines that can fit:" + aAllowableLines);
            }
            // An empty result still stores the trimmed paragraph as one line and costs one line of
            // budget, but it does not advance lastIndex.
            if (newLines.size() == 0) {
                newLines.add(paragraph);
            } else {
                lastIndex = i;
            }
            aAllowableLines -= newLines.size();
            // A trailing newline is kept only when budget remains and another paragraph follows,
            // so adjacent paragraphs are separated by one newline.
            String line = this.joinLines(newLines, aAllowableLines > 0 && i + 1 < aParagraphs.size());
            lineBuilder = new StringBuilder();
            lineBuilder.append(line);
            lines.add(new Line(lineBuilder.toString(), startIndex, lineBuilder.length(), ReaderBidiUtils.getFirstStrongDirection(lineBuilder.toString())));
            startIndex += lineBuilder.length();
            ++i;
        }
        // After the decrement, i is the last processed paragraph. Entries after lastIndex, whose
        // wrap came back empty, are dropped, and when no paragraph produced lines the list ends up
        // empty.
        if (lastIndex < --i) {
            lines.subList(lastIndex + 1, lines.size()).clear();
        }
        if (lastIndex < 0) {
            return lines;
        }
        // The flag is true only when paragraphs were left unprocessed: with three paragraphs and a
        // budget of 2 that the first one fills, i ends at 0 and 0 + 1 < 3 holds.
        lines.set(lastIndex, this.wrapLastLine(lines.get(lastIndex), lines.size() > 0 && i + 1 < aParagraphs.size(), aFontMetrics, aWidthAvailable));
        return lines;
    }

    private Line wrapLastLine(Line lastLine, boolean aWrapLine, FontMetrics aFontMetrics, int aWidthAvailable) throws NullPointerException, IllegalArgumentException {
        // Runs only when flagged and when the trimmed text does not already end with the ellipsis;
        // trimming also drops any trailing newline.
        if (lastLine != null && aWrapLine && !StringUtil.endsWithDirectional(lastLine.getText().trim(), StringUtil.getEllipsis(), true)) {
            StringBuilder lastLineText = new StringBuilder(lastLine.getText().trim());
            int newLineCharIndex = lastLineText.lastIndexOf(NEWLINE);
            // Only the segment after the last newline is reworked, which is the whole text when
            // there is none (index -1 + 1 = 0); the start offset is kept and the length is
            // recomputed.
            String lastItem = StringUtil.a(aFontMetrics, lastLineText.substring(newLineCharIndex + 1), aWidthAvailable, true, Locale.getDefault());
            lastLineText.replace(newLineCharIndex + 1, lastLineText.length(), lastItem);
            return new Line(lastLineText.toString(), lastLine.getStartIndex(), lastLineText.length(), lastLine.getDirection());
        }
        return lastLine;
    }

    /**
     * ["ab", "cd"] becomes "ab\ncd", or "ab\ncd\n" when the trailing newline is kept; an empty
     * list yields "".
     */
    private String joinLines(List<String> aLines, boolean aKeepTrailingNewLine) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < aLines.size()) {
            builder.append(aLines.get(i));
            builder.append(NEWLINE);
            ++i;
        }
        if (!aKeepTrailingNewLine && aLines.size() > 0) {
            builder = builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public Dimension getMinimumSize() {
        return new Dimension((int)this.maxSize.getWidth(), 0);
    }

    /**
     * Preferred height follows the content but never exceeds the maximum, and width is always the
     * maximum width.
     */
    @Override
    public Dimension getPreferredSize() {
        int actualHeight = Math.min(super.getPreferredSize().height, this.maxSize.height);
        return new Dimension((int)this.maxSize.getWidth(), actualHeight);
    }

    @Override
    public Dimension getMaximumSize() {
        return this.maxSize;
    }

    /**
     * Holds one paragraph's text, its offset and length in the joined string, and its first strong
     * direction.
     */
    private class Line {
        private String text;
        private int startIndex;
        private int length;
        private BidiUtil.Direction direction;

        public Line(String aText, int aStartIndex, int aLength, BidiUtil.Direction aDirection) {
            this.text = aText;
            this.startIndex = aStartIndex;
            this.length = aLength;
            this.direction = aDirection;
        }

        public int getStartIndex() {
            return this.startIndex;
        }

        public int getLength() {
            return this.length;
        }

        public String getText() {
            return this.text;
        }

        public BidiUtil.Direction getDirection() {
            return this.direction;
        }
    }

}
