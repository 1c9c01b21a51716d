// Stand-in for the book engine drawing support of the device (absent on this host): plain, draws nothing.
package com.amazon.ebook.booklet.mobireader.impl.drawing;

public class AWTImageFactory {
    public void setCacheEnabled(boolean p0) { }
    public com.amazon.system.drawing.Image createImage(byte[] p0, Object p1) { return null; }
    public void setEnabled(boolean p0) { }
    public void setFontSize(int p0) { }
    public com.amazon.system.drawing.Image createThumbnail(byte[] p0, Object p1) { return null; }
    public void setScalingEnabled(boolean p0) { }
    public AWTImageFactory() {
    }
    public AWTImageFactory(Object p0) {
    }
}
