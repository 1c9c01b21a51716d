// Stand-in for the native e-book engine of the device (absent on this host): the settings pages are laid out with.
package com.mobipocket.common.library.reader;

public class BookViewSettings {
    private String fontName;
    private int fontSize = 20;
    private int lineSpacing;
    private int changes;

    public void setFontName(String p0) { fontName = p0; changes++; }
    public Object setLineSpacing(Object p0) {
        lineSpacing = ((Integer) p0).intValue();
        changes++;
        return null;
    }
    /** The text's size in pixels. */
    public void setFontSize(int p0) { fontSize = p0; changes++; }
    public void setSingleColumn(boolean singleColumn) { }
    public int getLineSpacing() { return lineSpacing; }
    public void setImagesEnabled(boolean enabled) { }
    public void setRenderLimit(int limit) { }
    public String getFontName() { return fontName; }
    public int getFontSize() { return fontSize; }
    /** Counts the changes, so a layout knows when it is out of date. */
    public int getChanges() { return changes; }
}
