// Stand-in for the book engine drawing support of the device (absent on this host): plain, draws nothing.
package com.amazon.ebook.booklet.mobireader.impl.drawing;

public class PBPGraphics {
    public void setGraphics(Object p0) { }
    public void drawImage(com.amazon.ebook.booklet.mobireader.impl.drawing.PBPImage p0, int p1, int p2) { }
}
