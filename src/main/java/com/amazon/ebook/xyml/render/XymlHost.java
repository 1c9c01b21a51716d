package com.amazon.ebook.xyml.render;

import com.amazon.ebook.util.kgt.RegionCallback;

import java.awt.Rectangle;

/** What the page renderer asks of the booklet showing a page: link titles, region painting, keys. */
public interface XymlHost
{
    String getTitleFor(String link);

    void onPaintRegion(int instructionType, RegionCallback callback, Rectangle r);

    /**
     * Lets the booklet act on a key code the page passes up.
     */
    boolean handleKeyCode(int code);
}
