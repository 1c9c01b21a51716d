// Stand-in for the book engine drawing support of the device (absent on this host): plain, draws nothing.
package com.amazon.ebook.booklet.mobireader.impl.drawing;

public class AWTFontFactory {
    public Object getGraphicsContext() { return null; }
    public void setLanguage(Object p0) { }
    public void setLanguage(String p0) { }
    public int[] getFontSizes() { return null; }
    public float[] getFontScales() { return null; }
    public String getFontFamily() { return null; }
    public void setFontFamily(String p0) { }
    public AWTFontFactory() {
    }
    public AWTFontFactory(boolean p0, boolean p1) {
    }
}
