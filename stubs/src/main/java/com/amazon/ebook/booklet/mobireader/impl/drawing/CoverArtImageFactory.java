// Stand-in for the book engine drawing support of the device (absent on this host): plain, draws nothing.
package com.amazon.ebook.booklet.mobireader.impl.drawing;

public class CoverArtImageFactory {
    public static com.amazon.system.drawing.Image createImage(byte[] p0, Object p1, int p2) { return null; }
}
