package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.text.TextWrapper;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.List;

/**
 * A box of text drawn inside margins, wrapped to the layout width when wrapping is on, from the
 * scroll position (a line index) down as far as the box reaches.
 */
public class TextBox
{
    /** Measures fonts when no graphics is at hand. */
    private static final Graphics MEASURE = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();

    private String text = "";
    /**
     * Starts with the measuring graphics' default font, so metrics work before setFont is called.
     */
    private Font font = MEASURE.getFont();
    private Font labelFont = null;
    private boolean labelVisible = false;
    private Color foreground = Color.black;
    private final Rectangle bounds = new Rectangle();
    private int topMargin;
    private int bottomMargin;
    private int leftMargin;
    private int rightMargin;
    /**
     * -1 means unset, and the width then follows the box width less the margins.
     */
    private int layoutWidth = -1;
    private boolean wrapText = false;
    private int scrollPosition = 0;

    public void setText(String text)
    {
        // Null becomes the empty string, so paint and wrapping never see null.
        this.text = (text == null) ? "" : text;
    }

    public String getText()
    {
        return text;
    }

    public void setFont(Font font)
    {
        this.font = font;
    }

    /** The font of the label line; the text font when none is set. */
    public void setLabelFont(Font font)
    {
        this.labelFont = font;
    }

    /** When shown, the first line is drawn in the label font. */
    public void setLabelVisible(boolean visible)
    {
        this.labelVisible = visible;
    }

    public void setForegroundColor(Color c)
    {
        this.foreground = c;
    }

    public void setTopMargin(int m)
    {
        topMargin = m;
    }

    public void setBottomMargin(int m)
    {
        bottomMargin = m;
    }

    public void setLeftMargin(int m)
    {
        leftMargin = m;
    }

    public void setRightMargin(int m)
    {
        rightMargin = m;
    }

    public void setBounds(int x, int y, int width, int height)
    {
        bounds.setBounds(x, y, width, height);
    }

    public Rectangle getBounds()
    {
        return new Rectangle(bounds);
    }

    /** Width the text is wrapped to: the box width less the side margins, unless set. */
    public int getLayoutWidth()
    {
        // Any negative width set here falls back to the derived one. For example, width 200 with
        // margins 10 and 15 gives 175, and margins wider than the box give 0.
        return layoutWidth >= 0 ? layoutWidth : Math.max(0, bounds.width - leftMargin - rightMargin);
    }

    public void setLayoutWidth(int width)
    {
        layoutWidth = width;
    }

    public void setWrapText(boolean wrap)
    {
        wrapText = wrap;
    }

    /** The first line drawn. */
    public void setScrollPosition(int line)
    {
        // Negative lines clamp to 0; a line past the end draws nothing.
        scrollPosition = Math.max(0, line);
    }

    public int getAscent()
    {
        return metrics(font).getAscent();
    }

    /** Height of one line of text with the margins. */
    public int getPreferredHeight()
    {
        // Counts one line only, in the text font, whatever the text length or label font.
        return topMargin + metrics(font).getHeight() + bottomMargin;
    }

    public void paint(Graphics g)
    {
        // Without wrapping, the whole text is one line, however long it is.
        List lines = wrapText
                ? TextWrapper.wrapText(text, font, getLayoutWidth(), 0, true)
                : Collections.singletonList(text);
        int x = bounds.x + leftMargin;
        int y = bounds.y + topMargin;
        int bottom = bounds.y + bounds.height - bottomMargin;
        g.setColor(foreground);
        for (int i = scrollPosition; i < lines.size(); i++)
        {
            Font f = (i == 0 && labelVisible && labelFont != null) ? labelFont : font;
            FontMetrics fm = metrics(f);
            // A line that would cross the bottom margin ends the drawing. The first line drawn
            // always appears, even when the box is too short for it.
            if (y + fm.getHeight() > bottom && i > scrollPosition)
                break;
            g.setFont(f);
            // drawString takes the baseline, so the ascent is added to the line's top.
            g.drawString((String) lines.get(i), x, y + fm.getAscent());
            y += fm.getHeight();
        }
    }

    private static FontMetrics metrics(Font f)
    {
        // The single measuring graphics is shared by every TextBox, so access to it is serialized.
        synchronized (MEASURE)
        {
            return MEASURE.getFontMetrics(f);
        }
    }
}
