/*
 * Wraps an AWT font taken from the shared FontCache, together with the metrics used to measure and
 * draw reflowed PDF text. Metrics come from the factory's Graphics when one is set, otherwise from
 * the default toolkit, and line height and baseline are derived from them. A size or style is
 * never changed in place: deriveSize and deriveStyle ask the owning PDFReflowFontFactory for a new
 * instance of the same family. drawText briefly swaps this font into the caller's Graphics and
 * then restores the caller's font.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.AcceleratedFontMetrics;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.unicode.CaeciliaFont;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

public class PDFReflowFont {

    private static final String ANTIALIAS_SUFFIX = "-aa";

    private static String addAntialiasSuffix(String font, boolean antialias) {
        if (antialias) {
            return font + ANTIALIAS_SUFFIX;
        } else {
            return font;
        }
    }

    /**
     * Combines AWT style bits: bold alone gives Font.BOLD (1), italic alone gives Font.ITALIC (2),
     * both give 3, and neither gives 0.
     */
    private static int styleFlags(boolean bold, boolean italic) {
        return (bold ? Font.BOLD : 0) + (italic ? Font.ITALIC : 0);
    }

    private static final String NULL_FAMILY = null;

    private static final String SYMBOL_FAMILY = "symbol";

    private static final String MONOSPACED_SYMBOL_FAMILY = "monospacedsymbol";

    /**
     * Sentinel marking ascentCache as not yet computed.
     */
    private static final int UNSET = -100;

    private static final Log LOG = Log.getLogger("PDFReflowFont");

    private Font font;

    private int height;

    private final PDFReflowFontFactory factory;

    private final String family;

    private int ascentCache = UNSET;

    /**
     * Set from the constructor argument; deriveSize carries it over to the new font.
     */
    boolean antiAliased;

    boolean fractionalMetrics;

    private String language;
    
    private FontMetrics fontMetrics;
    private AcceleratedFontMetrics acceleratedMetrics;

    /**
     * Looks the font up in the cache by family, style bits and size, then builds both metrics
     * objects. The Graphics must already be set on the factory to get device metrics rather than
     * toolkit ones. Height is ascent plus descent plus leading; for example 15 + 4 + 2 = 21.
     */
    PDFReflowFont(PDFReflowFontFactory factory, PDFReflowFont parent,
            String family, int size, boolean bold, boolean italic,
            boolean antiAliased, boolean fractionalMetrics, String dName) {
        this.family = family;
        int styleValue = styleFlags(bold, italic);
        Graphics g = factory.getGraphics();
        this.factory = factory;
        font = FontCache.getInstance().getFont(family, styleValue, size);
        this.antiAliased = antiAliased;
        this.fractionalMetrics = fractionalMetrics;
        if (g != null)
        {
            fontMetrics = g.getFontMetrics(font);
            acceleratedMetrics = AcceleratedFontMetrics.create(font, fontMetrics);
        }
        else
        {
            // No graphics set: fall back to the toolkit's font metrics.
            fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
            acceleratedMetrics = AcceleratedFontMetrics.create(font, fontMetrics);
        }
        height = acceleratedMetrics.getAscent() + acceleratedMetrics.getDescent() + acceleratedMetrics.getLeading();
    }
    
    public String getLanguage() {
        return language;
    }
    
    /**
     * Null or empty values are ignored, so the previous language is kept.
     */
    public void setLanguage(String value) {
        if ((value == null) || (value.length() == 0)) {
            return;
        }
        language = value;
    }

    public FontMetrics getFontMetrics() {
        return fontMetrics;
    }

    /**
     * Maps the given range through CaeciliaFont. Any exception is logged and null is returned, so
     * callers must handle a null result.
     */
    char[] shapeChars(char[] input, int offset, int len) {
        try {
            return CaeciliaFont.mapChars(input, offset, len);
        } catch (Exception e ) {
            LOG.log(Log.ERROR, null,
                    "CaeciliaFont exception", e);
        }
        return null;
    }
    
    /**
     * Null or empty strings measure 0 without touching the metrics.
     */
    public int stringWidth(String s) {
        if ((s == null) || (s.length() == 0)) {
            return 0;
        }
        return acceleratedMetrics.stringWidth(s);
    }

    /**
     * Following AWT's drawString, (x, y) is the left end of the text's baseline.
     */
    public void drawText(Graphics g, String s, int x, int y) {
        if ((s == null) || (s.length() == 0)) {
            return;
        }

        // Save the old font now, then switch to the font used by this PDFReflowFont
        Font oldFont = g.getFont();
        g.setFont(font);
        g.drawString(s, x, y);
        // Restoring the caller's font leaves the Graphics as it was before the call.
        g.setFont(oldFont);
    }

    /**
     * Keeps the current point size and changes only style and antialiasing.
     */
    public PDFReflowFont deriveStyle(boolean bold, boolean italic,
            boolean antiAliased) {
        return deriveFont(bold, italic, antiAliased, font.getSize());
    }

    public int[] getSupportedSizes() {
        return factory.getDefaultSizes();
    }

    /**
     * Keeps bold, italic and antialiasing from this font and changes only the size.
     */
    public PDFReflowFont deriveSize(int size) {
        return deriveFont(font.isBold(), font.isItalic(), antiAliased, size);
    }

    /**
     * Goes through the factory, so the new font uses the factory's current Graphics and
     * antialiasing setting.
     */
    private PDFReflowFont deriveFont(boolean bold, boolean italic,
            boolean antiAliased, int size) {

        return factory.deriveFont(this, family, size, bold, italic,
                antiAliased);
    }

    /**
     * Computed on the first call and then cached. With non-negative leading it is height minus
     * descent, so ascent 15, descent 4 and leading 2 give 21 - 4 = 17. With negative leading it is
     * just the ascent, so leading -1 gives 15.
     */
    public int getBaseline() {
        
        if (ascentCache == UNSET) {
            ascentCache = (this.acceleratedMetrics.getLeading() < 0) ? this.acceleratedMetrics.getAscent() : (height - this.acceleratedMetrics.getDescent());
        }
        return ascentCache;
    }

    public int getDescent() {
        return this.acceleratedMetrics.getDescent();
    }

    public String getFamily() {
        return font.getFamily();
    }

    public int getHeight() {
        return height;
    }

    public int getSize() {
        return font.getSize();
    }

    /**
     * Uses the plain FontMetrics rather than the accelerated metrics.
     */
    public int getSpaceWidth() {
        return fontMetrics.charWidth(' ');
    }

    public boolean isBold() {
        return font.isBold();
    }

    public boolean isItalic() {
        return font.isItalic();
    }

    public boolean isAntialiased() {
        return antiAliased;
    }

    public Font getFont() {
        return font;
    }

    public int getAlignLeft() {
        return 1;
    }

    public int getAlignRight() {
        return 2;
    }

    public int getAscent() {
        return this.acceleratedMetrics.getAscent();
    }

    public int getStepCount() {
        return factory.getStepCount();
    }

    /**
     * True if the font is Monospace.
     */
    private boolean isMonospaced() {
        return factory.getMonospaceFamily().equals(family);
    }

    /**
     * Replaces both metrics objects when g is non-null; a null g leaves them as they are. Height
     * and the cached baseline are not recomputed here.
     */
    public void updateMetrics(Graphics g) 
    {
        if (g != null)
        {
            fontMetrics = g.getFontMetrics(font);
            acceleratedMetrics = AcceleratedFontMetrics.create(font, fontMetrics);
        }
    }

}
