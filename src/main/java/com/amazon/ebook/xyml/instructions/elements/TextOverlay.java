/*
 * Lays out and draws a single line of text on the page, with one LinkRegion that makes it
 * selectable and carries its link areas. layout, run by the constructor and by setBounds, fills in
 * any missing position and size from the font metrics, resource defaults and the screen width. It
 * then replaces the region list with a fresh region. paint draws the text with (x, y) as its
 * baseline, then the region's borders, using the font that applyFont swaps in and the metrics it
 * caches on first use.
 */
package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.framework.gui.ScreenManager;
import com.amazon.ebook.util.text.TextMetrics;
import com.amazon.ebook.util.unicode.UnicodeGraphics;
import com.amazon.ebook.xyml.font.FontUtil;
import com.amazon.ebook.xyml.instructions.Bounded;
import com.amazon.ebook.xyml.instructions.SizedInstruction;
import com.amazon.ebook.xyml.model.LinkArea;
import com.amazon.ebook.xyml.model.LinkRegion;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

public class TextOverlay extends SizedInstruction implements Bounded, OverlayElement {
    private static final String OVERLAY_RESOURCES = "com.amazon.ebook.xyml.resources.OverlayResources";
    private LinkArea[] areas;
    private List elements;
    private Font font;
    private TextMetrics fontMetrics;
    private Properties properties;
    private LinkRegion.Style style;
    private String text;
    private String title;
    private boolean wrap;
    private int width2;

    /**
     * The parameters cross over: title2 becomes the drawn text, text3 becomes the title, and text2
     * goes only to the superclass. properties2 must be non-null for the font lookup.
     */
    public TextOverlay(int x, int y, int width, int height, String text2, int width2, String title2, String text3, LinkArea[] areas2, Properties properties2, int fontSize, boolean wrap2, LinkRegion.Style style2) {
        super(x, y, width, height, text2);
        this.width2 = width2;
        this.text = title2;
        this.title = text3;
        this.areas = areas2;
        this.wrap = wrap2;
        this.properties = properties2;
        this.font = FontUtil.fontFromCss(fontSize, properties2.getProperty("SUBMIT_FONT_STYLE"));
        this.style = style2;
        layout(x, y, width, height);
    }

    @Override
    public String getValue() {
        return "";
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public List getChildren() {
        return this.elements;
    }

    @Override
    public LinkArea[] getAreas() {
        return this.areas;
    }

    /** The overlay's choices as links. */
    public com.amazon.ebook.xyml.model.Link[] getLinks() {
        return getAreas();
    }

    @Override
    public List getChildren2() {
        return null;
    }

    @Override
    public void setIndex(int index) {
    }

    public void paint(Graphics g) {
        // A negative y skips drawing entirely.
        if (getY() >= 0) {
            if (this.text != null && this.text.length() > 0) {
                Font oldFont = applyFont(g);
                UnicodeGraphics.wrap(g).drawString(this.text, this.x, this.y);
                g.setFont(oldFont);
            }
            ((LinkRegion) this.elements.get(0)).paintBorders(g);
        }
    }

    /**
     * Callers must restore the returned font. The metrics are measured once, with the first
     * Graphics seen, and then reused.
     */
    private Font applyFont(Graphics g) {
        Font oldFont = g.getFont();
        g.setFont(this.font);
        if (this.fontMetrics == null) {
            this.fontMetrics = TextMetrics.forFont(this.font, g.getFontMetrics());
        }
        return oldFont;
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        layout(x, y, width, height);
    }

    private void layout(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        int anchorY = y;
        int anchorHeight = height;
        if (this.text != null && this.text.length() > 0) {
            Graphics g = ScreenManager.getInstance().getScreen().getGraphics();
            Font oldFont = applyFont(g);
            // A missing width comes from the measured text. A missing height becomes the font
            // height less the descent, while the link area keeps the full font height. When both
            // are given, this block is skipped and anchorHeight stays the given height.
            if (this.width < 1 || this.height < 1) {
                if (this.width < 1) {
                    this.width = UnicodeGraphics.wrap(g).stringWidth(this.text);
                }
                if (this.height < 1) {
                    this.height = this.fontMetrics.getHeight() - this.fontMetrics.getDescent();
                    anchorHeight = this.fontMetrics.getHeight();
                } else {
                    anchorHeight = this.height + this.fontMetrics.getDescent();
                }
            }
            // No x given: align the text to the right margin
            if (this.x < 0) {
                // Example: width2 600, a right margin of 20 and a text width of 100 place the text
                // at x 480.
                this.x = (this.width2 - ((Integer) ResourceBundle.getBundle(OVERLAY_RESOURCES).getObject("default.right.margin")).intValue()) - this.width;
            }
            // The link area reaches one descent below the baseline, covering descenders.
            anchorY = this.y + this.fontMetrics.getDescent();
            g.setFont(oldFont);
        }
        if (this.height < 1) {
            this.height = ((Integer) ResourceBundle.getBundle(OVERLAY_RESOURCES).getObject("default.height")).intValue();
            anchorHeight = this.height;
        }
        if (this.x < 0) {
            this.x = 0;
        }
        if (this.width < 1) {
            this.width = ScreenManager.getInstance().getScreen().getBounds().width - this.x;
        }
        // The style object passed in is changed in place: with no shadow and no fill, underline is
        // switched on.
        if (this.style.shadowWidth == 0 && !this.style.fillBackground) {
            this.style.underline = true;
        }
        // Example: y 100, font height 20, descent 4, no height given. This gives height 16,
        // anchorHeight 20 and anchorY 104, so the screen rectangle spans y 84 to 100 and the link
        // area spans y 84 to 104.
        Rectangle screenBounds = new Rectangle(this.x, this.y - this.height, this.width, this.height);
        Rectangle bounds = new Rectangle(this.x, anchorY - anchorHeight, this.width, anchorHeight);
        this.elements = new ArrayList();
        this.elements.add(new LinkRegion(screenBounds, bounds, this.wrap, this, null, this.style));
    }
}
