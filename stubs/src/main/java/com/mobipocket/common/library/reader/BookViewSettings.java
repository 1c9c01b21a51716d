// Stand-in for the native e-book engine of the device (absent on this host): BookViewSettings; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class BookViewSettings {
    public void setFontName(String p0) { }
    public Object setLineSpacing(Object p0) { return null; }
    public void setFontSize(int p0) { }
    public void setSingleColumn(boolean singleColumn) { }
    public int getLineSpacing() { return 0; }
    public void setImagesEnabled(boolean enabled) { }
    public void setRenderLimit(int limit) { }
}
