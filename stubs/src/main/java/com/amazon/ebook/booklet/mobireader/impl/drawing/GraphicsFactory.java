// Stand-in for the book engine drawing support of the device (absent on this host): the drawing surface pages are drawn on.
package com.amazon.ebook.booklet.mobireader.impl.drawing;

public class GraphicsFactory {
    /** A drawing surface over the AWT graphics it is given. */
    public static com.amazon.ebook.booklet.mobireader.impl.drawing.PBPGraphics createGraphics() { return new PBPGraphics(); }
}
