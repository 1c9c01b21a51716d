// Stand-in for the book engine drawing support of the device (absent on this host): plain, draws nothing.
package com.amazon.ebook.booklet.mobireader.impl.drawing;

public class AWTFontFactory {
    /** Language of the text being laid out (a BCP 47 tag). */
    protected String language;
    /** Font families per language; this host has no CJK fonts. */
    protected FontSettings fontSettings = new FontSettings();
    private String fontName;
    private String fontFamily;

    public Object getGraphicsContext() { return null; }
    public void setLanguage(Object p0) { language = p0 == null ? null : p0.toString(); }
    public void setLanguage(String p0) { language = p0; }
    public int[] getFontSizes() { return null; }
    public float[] getFontScales() { return null; }
    public String getFontFamily() { return fontFamily; }
    public void setFontFamily(String p0) { fontFamily = p0; }
    public String getFontName() { return fontName; }
    public void setFontName(String name) { fontName = name; }
    /** The engine's cache of loaded fonts; none here. */
    public Object getFontCache() { return null; }
    public AWTFontFactory() {
    }
    public AWTFontFactory(boolean p0, boolean p1) {
    }

    /** Font families by language. */
    public static class FontSettings {
        /** The CJK font family for a language: none on this host. */
        public String getCjkFamily(String language) { return ""; }
    }
}
