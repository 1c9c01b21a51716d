// Stand-in for the book engine drawing support of the device (absent on this host): plain, draws nothing.
package com.amazon.ebook.booklet.mobireader.impl.drawing;

public class GraphicsFactory {
    /** A drawing surface over the AWT graphics it is given; the stand-in engine draws nothing on it. */
    public static com.amazon.ebook.booklet.mobireader.impl.drawing.PBPGraphics createGraphics() { return new PBPGraphics(); }
}
