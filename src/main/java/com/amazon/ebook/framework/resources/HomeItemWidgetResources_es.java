/*
 * Layout values for a home-screen item widget in Spanish: height, gaps, margins, text baseline and
 * a width percentage as Integers, and the icon and progress-bar positions as Points.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Point;
import java.util.ListResourceBundle;

public class HomeItemWidgetResources_es extends ListResourceBundle
{


    /**
     * text1.width.percent holds a percentage (65) rather than a length. The Point objects are
     * mutable and shared by every caller that reads them.
     */
    final static Object[][] contents = { 
            { "widget.height", new Integer(64) },
            { "icon.and.text.baseline.offset", new Integer(9) },
            { "icon.and.text.horizontal.gap", new Integer(10) },
            { "text.begin.margin", new Integer(80) },
            { "text.end.margin", new Integer(40) },
            { "text1.width.percent", new Integer(65) },
            { "auto.purge.icon.pos", new Point(19, 19) },
            { "progress.bar.pos", new Point(80, 40) },
            { "text.baseline", new Integer(33) },
            { "text1.and.text2.horizontal.gap", new Integer(30) }, };

    protected Object[][] getContents()
    {
        return contents;
    }

}
