// Stand-in for the book engine drawing support of the device (absent on this host): plain, draws nothing.
package com.amazon.ebook.booklet.mobireader.impl.drawing;

public class PBPImage {
    public java.awt.Image getImage() { return null; }
    public int getWidth() { return 0; }
    public void reset() { }
    public void load() { }
    public int getHeight() { return 0; }
}
