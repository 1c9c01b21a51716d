/*
 * Draws a text block whose first line starts with an emphasized run in a separate font, and wraps
 * words to lines around that run. The run is either a fixed number of characters or, when the
 * length is negative, the text up to the first word boundary; getEmphasisLength caches it as a
 * prefix string. layoutLine measures the emphasized characters with the emphasis font while
 * packing words, and drawSegment draws them with it. Both go through a TextMeasurer created on the
 * first paint and rebound to each Graphics. Before that, emphasisMetrics from setEmphasisFont does
 * the measuring.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.util.text.FontMetricsCache;
import com.amazon.ebook.util.text.TextUtils;
import com.amazon.ebook.util.text.WordBoundaryFinder;
import com.amazon.ebook.util.unicode.TextMeasurer;

import java.awt.Font;
import java.awt.Graphics;
import java.util.ResourceBundle;

public class EmphasizedTextBlock extends TextWidget
{

    public EmphasizedTextBlock()
    {
        // -1 means the emphasized run ends at the first word boundary, not at a fixed count.
        emphasisLength = -1;
    }

    protected void drawSegment(Graphics g, int lineIndex, int y, String text, int x)
    {
        // Only the first line carries emphasis; every later line is drawn plainly by the
        // superclass.
        if(lineIndex == 0)
        {
            char chars[] = text.toCharArray();
            int count = getEmphasisLength();
            // Clamped to this segment, so a run longer than the drawn text emphasizes all of it.
            if(count > chars.length)
                count = chars.length;
            if(count > 0)
            {
                Font font = g.getFont();
                // The measurer draws with the graphics font, so the emphasis font is set first and
                // the previous font is restored after.
                g.setFont(emphasisFont);
                TextMeasurer textmeasurer = getGraphicsMeasurer(g);
                textmeasurer.drawChars(chars, 0, count, x, y);
                int emphasisWidth = textmeasurer.charsWidth(chars, 0, count);
                g.setFont(font);
                // The plain remainder starts where the emphasized run ends: for "Hello world" with
                // a run of 5, " world" is drawn at x plus the width of "Hello".
                super.drawSegment(g, lineIndex, y, new String(chars, count, chars.length - count), x + emphasisWidth);
            } else
            {
                super.drawSegment(g, lineIndex, y, text, x);
            }
        } else
        {
            super.drawSegment(g, lineIndex, y, text, x);
        }
    }

    public void setIndent(int value)
    {
        // Negative indents are ignored and the previous value stays.
        if(value >= 0)
            indent = value;
    }

    public void setEmphasisFont(Font font)
    {
        emphasisFont = font;
        // Until the first paint creates the measurer, measureWidth relies on these metrics, so the
        // font should be set before layout.
        emphasisMetrics = FontMetricsCache.forFont(emphasisFont);
    }

    public void setEmphasisLength(int length)
    {
        // Only a real change drops the cached prefix; any negative value is stored as -1, so -1
        // and -5 count as the same setting.
        if(length != emphasisLength)
        {
            if(length < 0)
                emphasisLength = -1;
            else
                emphasisLength = length;
            emphasisText = null;
        }
    }

    /**
     * A cached non-empty prefix is reused while the text still starts with it; otherwise it is computed
     * again. Null or empty text gives 0.
     */
    protected int getEmphasisLength()
    {
        String text = getText();
        if(emphasisText != null && emphasisText.length() > 0 && text != null && text.length() > 0 && text.startsWith(emphasisText))
            return emphasisText.length();
        // The cache missed, either because the text changed or because the cached prefix was
        // empty, so it is rebuilt from the current text.
        emphasisText = null;
        if(text != null && text.length() != 0)
        {
            if(emphasisLength < 0)
            {
                // no fixed length: emphasize up to the first word boundary
                ResourceBundle resourcebundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
                String joiners = resourcebundle.getString("emphasis.text.area.additional.word.joiners");
                int boundary = WordBoundaryFinder.findBoundary(text, joiners, true, TextUtils.getDefaultBreakRules());
                // With no boundary the prefix is empty and the length is 0; an empty cache is
                // never reused, so the search runs again on the next call.
                if(boundary != -1)
                    emphasisText = text.substring(0, boundary);
                else
                    emphasisText = "";
            } else
            if(emphasisLength > text.length())
                emphasisText = text;
            else
                emphasisText = text.substring(0, emphasisLength);
            return emphasisText.length();
        } else
        {
            return 0;
        }
    }

    protected int measureWidth(String text)
    {
        // Both paths measure in the emphasis font: the measurer is switched to it in
        // getGraphicsMeasurer, and the metrics come from setEmphasisFont.
        if(unicodeMetrics != null)
            return unicodeMetrics.stringWidth(text);
        else
            return emphasisMetrics.stringWidth(text);
    }

    protected TextMeasurer getGraphicsMeasurer(Graphics g)
    {
        // On first use the measurer takes the font of g, which drawSegment has already set to the
        // emphasis font.
        if(unicodeMetrics == null)
        {
            unicodeMetrics = TextMeasurer.create(g);
        } else
        {
            unicodeMetrics.setGraphics(g);
            // A reused measurer is pointed at the new Graphics, and its font is reset only when it
            // differs from the emphasis font.
            if(emphasisFont != unicodeMetrics.getFont())
                unicodeMetrics.setFont(emphasisFont);
        }
        return unicodeMetrics;
    }

    protected TextWidget.Line layoutLine(int lineIndex)
    {
        StringBuffer stringbuffer = new StringBuffer();
        // Line width is the bounds width less the indent and the right margin. When ellipsizing,
        // the ellipsis width is reserved as well.
        int totalWidth = getBounds().width - indent - rightMargin;
        int available = totalWidth;
        if(ellipsize)
            available -= textWidth(getEllipsis());
        if(available < 1)
            throw new IllegalArgumentException("the available text width cannot be zero or negative!");
        // Emphasized characters still to place; the counter only goes down while the first line is
        // laid out.
        int emphasisLeft = getEmphasisLength();
        int start = getPosition();
        for(int remaining = getRemainingCount(); remaining > 0;)
        {
            String word = peekWord();
            int wordWidth = 0;
            // A word can be partly emphasized. With 7 emphasized characters and the words "Hello "
            // and "world", all of "Hello " uses the emphasis font, leaving 1. Then "w" is measured
            // in the emphasis font and "orld" in the normal font.
            if(lineIndex == 0 && emphasisLeft > 0)
            {
                int wordLength = null != word ? word.length() : 0;
                String emphasized = null != word ? word : "";
                if(emphasisLeft < wordLength)
                    emphasized = word.substring(0, emphasisLeft);
                int emphasizedLength = emphasized.length();
                emphasisLeft -= emphasizedLength;
                wordWidth = measureWidth(emphasized);
                if(emphasizedLength < wordLength)
                    wordWidth += textWidth(word.substring(emphasized.length()));
            } else
            {
                wordWidth = null != word ? textWidth(word) : 0;
            }
            // The word is only peeked until it is known to fit; nextWord then consumes it.
            if(available >= wordWidth)
            {
                String token = nextWord();
                if('\n' == token.charAt(token.length() - 1))
                {
                    // A "\r\n" ending strips two characters and a bare "\n" strips one.
                    // newlineLength records which, so positions still cover the break.
                    int breakLength = token.endsWith("\r\n") ? 2 : 1;
                    token = token.substring(0, token.length() - breakLength);
                    stringbuffer.append(token);
                    hardLineBreak = true;
                    available -= textWidth(token);
                    // A hard break ends the line at once. The used width is totalWidth minus what
                    // is left.
                    TextWidget.Line line = new TextWidget.Line(stringbuffer.toString(), start, getPosition(), true, totalWidth - available);
                    line.newlineLength = breakLength;
                    return line;
                }
                stringbuffer.append(token);
                available -= wordWidth;
                remaining = getRemainingCount();
                continue;
            }
            // When some words already fit, the word that does not fit waits for the next line. On
            // the last allowed line paintContent draws the ellipsis at the right edge.
            if(stringbuffer.length() <= 0)
            {
                // a single word wider than the line is split by characters
                int charCount = 0;
                if(null != word)
                {
                    int index;
                    // Counts characters while the width of the prefix taken so far is below the
                    // space left, then takes that many from the word.
                    for(index = 0; index < word.length() && textWidth(word.substring(0, charCount)) < available; index++)
                        charCount++;

                    String part = takeChars(charCount);
                    stringbuffer.append(part);
                    available -= textWidth(part);
                }
            }
            break;
        }

        // A line without a hard break: its text, its start and end positions, and the width it
        // uses.
        return new TextWidget.Line(stringbuffer.toString(), start, getPosition(), false, totalWidth - available);
    }

    /**
     * Font of the emphasized run; drawSegment and getGraphicsMeasurer apply it.
     */
    Font emphasisFont;
    /**
     * Cached emphasized prefix of the current text; null forces getEmphasisLength to recompute it.
     */
    String emphasisText;
    FontMetricsCache emphasisMetrics;
    /**
     * Fixed count of emphasized characters, or -1 for up to the first word boundary.
     */
    int emphasisLength;
    /**
     * Created on the first paint from that Graphics and reused after, so it stays null until
     * something is drawn.
     */
    protected TextMeasurer unicodeMetrics;
}
