// Stand-in for the page renderer's host interface: what the renderer asks of the booklet showing a page.
package com.amazon.ebook.xyml.render;

import com.amazon.ebook.util.kgt.RegionCallback;

import java.awt.Rectangle;

public interface XymlHost
{
    String getTitleFor(String link);

    void onPaintRegion(int instructionType, RegionCallback callback, Rectangle r);

    boolean handleKeyCode(int code);
}
