// Stand-in for the book engine drawing support of the device (absent on this host): the AWT graphics pages are drawn on.
package com.amazon.ebook.booklet.mobireader.impl.drawing;

public class PBPGraphics {
    private java.awt.Graphics2D graphics;

    public void setGraphics(Object p0) { graphics = (java.awt.Graphics2D) p0; }
    public java.awt.Graphics2D getGraphics() { return graphics; }
    public void drawImage(com.amazon.ebook.booklet.mobireader.impl.drawing.PBPImage p0, int p1, int p2) { }
}
