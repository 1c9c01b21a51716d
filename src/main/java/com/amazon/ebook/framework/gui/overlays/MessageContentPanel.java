/*
 * Shows an overlay's message body: an optional title line above a word-wrapped TextWidget that
 * holds the message. The constructor takes the body font, line spacing, padding insets and
 * title-to-body gap from the UIResources bundle. paint draws the title with the inherited
 * titleFont and then places and paints the text area below it. getPreferredHeight adds up the same
 * parts to size the panel. The title font metrics are cached in titleMetrics and shared by both
 * methods.
 */
package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.Actionable.Action;
import com.amazon.ebook.framework.gui.foundation.TextWidget;
import com.amazon.ebook.util.kgt.ScreenHolder;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.FontMetricsCache;
import com.amazon.ebook.util.unicode.TextMeasurer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

public class MessageContentPanel extends TitledFeature
{
    private static final Logger LOG = Logger.getInstance("MessageContentPanel");
    private TextWidget textArea;
    private String title2;
    private FontMetricsCache titleMetrics;
    private int leftPadding, rightPadding, topPadding, bottomPadding;
    private int textSpacing;

    public MessageContentPanel(String title, String message)
    {
        this(title, message, (OverlayFeature)null);
    }

    /**
     * The text area's own margins are zeroed, so the padding fields read from the bundle set all
     * spacing around the text.
     */
    public MessageContentPanel(String title, String message, OverlayFeature parent)
    {
        super(parent);

        title2 = title;
        textArea = new TextWidget();
        textArea.setMarginBottom(0);
        textArea.setMarginTop(0);
        textArea.setMarginLeft(0);
        textArea.setMarginRight(0);
        textArea.setText(message);
        textArea.setWordWrap(true);

        ResourceBundle dictionary = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
        textArea.setFont((Font)dictionary.getObject("messagecontent.body.default.font"));
        textArea.setLineSpacing((Integer)dictionary.getObject("messagecontent.body.default.spacing"));

        Insets margin = (Insets)dictionary.getObject("message.content.panel.insets");
        leftPadding = margin.left;
        rightPadding = margin.right;
        topPadding = margin.top;
        bottomPadding = margin.bottom;
        textSpacing = (Integer)dictionary.getObject("message.content.panel.text.spacing");
    }

    public void paint(Graphics g)
    {
        Rectangle bounds = getBounds();

        g.setColor(Color.black);

        // Running y position. For example, bounds.y=100, topPadding=10, ascent=20 and
        // textSpacing=5 put the title baseline at 130 and the text top at 135.
        int height = bounds.y + topPadding;

        if (title2 != null)
        {
            g.setFont(titleFont);

            // The metrics are built once, from the first Graphics that paints, and reused until
            // setTitleFont clears them.
            if (titleMetrics == null)
            {
                FontMetrics metrics = g.getFontMetrics();
                titleMetrics = FontMetricsCache.forFont(titleFont, metrics);
            }

            TextMeasurer measurer = TextMeasurer.forGraphics(g);
            measurer.drawString(title2, bounds.x + leftPadding, height+titleMetrics.getAscent());

            height += textSpacing + titleMetrics.getAscent();
        }

        LOG.debug("Sizing content to: " + (bounds.height - (height - bounds.y) - bottomPadding));

        Rectangle bnds = textArea.getBounds();
        bnds.y = height;
        // Placing the text here replaces the layout from setBounds. It starts 8 pixels left of the
        // left padding and is 8 pixels wider, so its right edge stays at the right padding. Its
        // height is whatever is left below the title, minus bottomPadding.
        textArea.setBounds(bounds.x + leftPadding - 8, height,
                bounds.width - leftPadding - rightPadding + 8,
                bounds.height - (height - bounds.y) - bottomPadding);
        textArea.paint(g);
    }

    /**
     * Adds the paddings, the title line (ascent plus textSpacing, only when a title is set) and
     * the wrapped text height, the same parts that paint lays out.
     */
    public int getPreferredHeight()
    {
        Graphics g = getGraphics();
        // Before the panel has its own Graphics, it falls back to the screen's Graphics so the
        // title metrics can still be measured.
        if (g == null)
        {
            ScreenHolder holder = ScreenHolder.getInstance();
            g = holder.getGraphics();
        }
        if (titleMetrics == null)
        {
            FontMetrics metrics = g.getFontMetrics(titleFont);
            titleMetrics = FontMetricsCache.forFont(titleFont, metrics);
        }

        int height = topPadding + bottomPadding;

        if (title2 != null)
            height += textSpacing + titleMetrics.getAscent();

        height += textArea.getTextHeight();

        LOG.debug("reported "+height+" as preferred height");

        return height;
    }

    public void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);
        // Fits the text area inside the padding. paint moves it again to make room for the title.
        textArea.setBounds(x + leftPadding, y + topPadding, width - leftPadding - rightPadding, height - topPadding - bottomPadding);
    }

    public void keyPressed(KeyEvent e)
    {
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
    }

    public String getMessageText()
    {
        return textArea.getText();
    }

    /**
     * Word wrap is turned off while the new text is set and turned back on afterwards.
     */
    public void setMessageText(String message)
    {
        textArea.setWordWrap(false);
        textArea.setText(message);
        textArea.setWordWrap(true);
    }

    public Font getMessageFont()
    {
        return textArea.getFont();
    }

    public void setMessageFont(Font font)
    {
        textArea.setFont(font);
    }

    public int getMarginBottom()
    {
        return bottomPadding;
    }

    /**
     * The padding setters only store the value. The text area is not moved until the next
     * setBounds or paint.
     */
    public void setMarginBottom(int b)
    {
        bottomPadding = b;
    }

    public int getMarginLeft()
    {
        return leftPadding;
    }

    public void setMarginLeft(int l)
    {
        leftPadding = l;
    }

    public int getMarginRight()
    {
        return rightPadding;
    }

    public void setMarginRight(int r)
    {
        rightPadding = r;
    }

    public String getTitle()
    {
        return title2;
    }

    public void setTitle(String title)
    {
        title2 = title;
    }

    public Font getTitleFont()
    {
        return titleFont;
    }

    public void setTitleFont(Font font)
    {
        titleFont = font;
        // The cached metrics belong to the old font, so clearing them makes paint or
        // getPreferredHeight measure the new one.
        titleMetrics = null;
    }

    public int getMarginTop()
    {
        return topPadding;
    }

    public void setMarginTop(int marginTop)
    {
        topPadding = marginTop;
    }

    /**
     * Overrides the Action list to add the item itself,
     * so we can be recognized by our content string
     *
     * @return Action[]
     */
    public Action[] getActions()
    {
        Action a[] = super.getActions();
        Action combined[] = new Action[a.length + 1];

        for (int i=0; i<a.length; i++)
            combined[i] = a[i];

        // The message text is added as the last Action, after every Action the superclass returns.
        combined[combined.length-1] = new Action(getMessageText());

        return combined;
    }
}
