/*
 * Creates PDFReflowFont instances and holds the settings they share: the Graphics used for
 * metrics, an antialiasing flag passed to every font, and family defaults. Fonts call back into
 * the factory for the Graphics, size lists, step count and derived variants, so setGraphics should
 * be called before fonts are created. The default size list is read from the reader resource
 * bundle when the factory is constructed.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.util.ResourceBundle;

public class PDFReflowFontFactory {
    /**
     * Loaded during field initialization. A missing bundle, or a size list not stored as int[],
     * makes construction fail.
     */
    private ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
    private final int[] defaultSizes = (int[]) resourceBundle.getObject("mobireader.default.font.size.list");
    private String defaultFamily = "serif";
    private static final int STEP_COUNT = 5;
    public static final int DEFAULT_SIZE = 19;
    private Graphics graphics;
    private boolean antialiasing;

    private String fontFamily;
    
    public PDFReflowFontFactory(boolean antialiasing, boolean xxx){
        this.antialiasing = antialiasing;
    }
    
    /**
     * Sets the font family
     * @param fontFamily
     */
    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }
    
    /**
     * Set the graphics used to get font metrics.
     */
    public void setGraphics(Graphics g) {
        // Fonts created afterwards measure against this Graphics. While it is null they use the
        // default toolkit's metrics.
        this.graphics = g;
    }

    Graphics getGraphics()
    {
        return this.graphics;
    }
    
    public String [] getFontFamilyNames()
    {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        return ge.getAvailableFontFamilyNames();
    }
    
    /**
     * The int passed as style becomes the font's point size. The factory's antialiasing flag is
     * passed as the fractional-metrics setting, and the current font family is passed as the last
     * argument.
     */
    public PDFReflowFont createFont(String family, int style, boolean bold, boolean italic,
            boolean antiAliased) {
        return new PDFReflowFont(this, null, family, style, bold, italic,
                antiAliased, antialiasing, this.fontFamily);
    }

    public PDFReflowFont deriveFont(PDFReflowFont parent, String family, int style,
            boolean bold, boolean italic, boolean antiAliased) {
        return new PDFReflowFont(this, parent, family, style, bold, italic,
                antiAliased, antialiasing, null);
    }

    public void setDefaultFamily(String df) {
        defaultFamily = df;
    }

    public String getDefaultFamily() {
        return defaultFamily;
    }

    public int getDefaultSize() {
        return DEFAULT_SIZE;
    }

    public int getStepCount() {
        return STEP_COUNT;
    }

    /**
     * Grows the size by about a quarter plus 7, then clears the low three bits so the result is a
     * multiple of 8. Example: 19 gives 19 + 5 + 7 = 31, and 31 & ~7 = 24. A size of 0 gives 7 & ~7
     * = 0.
     */
    public int roundUpSize(int size) {
        size = size + (size + 3) / 4 + 1 + 2 + 4;
        size = size & ~0x7;
        return size;
    }


    /**
     * Returns a copy so callers cannot alter the shared list.
     */
    public int[] getDefaultSizes() {
        return defaultSizes.clone();

    }
    
    public String getMonospaceFamily() {
        return "Monospaced";
    }

}
