/*
 * Supplies the Chinese-locale reader settings as a key-to-value table. It covers line-spacing
 * multipliers, a location number pattern, fixed-layout panel and flash settings, and preview and
 * flash-indicator geometry. Nothing is looked up here. The table is only built in the constructor
 * and stored in a field the base class declares.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Point;
import java.awt.Rectangle;

public class YJReaderImplResources_zh extends KindleResourceBundle {
	
    /**
     * Assigns the inherited CONTENTS_DEFAULT instead of overriding getContents, so the table
     * exists only once an instance is constructed. The pixel sizes come from the inherited pixVal
     * and follow whatever it returns.
     */
    public YJReaderImplResources_zh()
    {
        // Each line-spacing array holds seven steps, and the jp and ar arrays share the same
        // values. The number pattern ###0 prints whole numbers without grouping, so 12345 shows as
        // 12345. The rectangles set only the height and leave origin and width at zero. The
        // landscape indicator point is the portrait point with its coordinates swapped.
        CONTENTS_DEFAULT = new Object[][] {
        		{ "font.yj.linespacing.values",new float[] { 1.14f, 1.35f, 1.54f, 1.8f, 2.05f, 2.17f, 2.27f } },
        		{ "font.yj.linespacing.values.jp",new float[] { 1.3523f, 1.51f, 1.635f, 1.791f, 1.926f, 2.011f, 2.082f } },
        		{ "font.yj.linespacing.values.ar",new float[] { 1.3523f, 1.51f, 1.635f, 1.791f, 1.926f, 2.011f, 2.082f } },
        		{ "user.location.number", "{0,number,###0}" },
                { "nearby.position.range.dnt", new Integer(500) },
                { "nearby.position.range.fixedformat.dnt", new Integer(6) },
                { "yj.fixedlayout.region.overlap.ratio", new Double(0.2d) },
              
                { "yj.fixedlayout.panel.icon.background", KindleColor.white },
                { "yj.fixedlayout.panel.icon.foreground", KindleColor.black },
                { "yj.fixedlayout.blank.indicator.color", KindleColor.GRAY_08 },
                { "yj.fixedlayout.flash.timer.intial", new Integer(400) },
                { "yj.fixedlayout.flash.timer.repeat", new Integer(200) },
                { "yj.fixedlayout.max.stretched.ratio", new Integer(120) },
                
                { "preview.pane.potrait.bounds", new Rectangle(0, 0, 0, pixVal(243.12f)) },
                { "preview.pane.landscape.bounds", new Rectangle(0, 0, 0, pixVal(171.32f)) },
                { "viewer.flash.indicator.width", new Integer(pixVal(6.79f)) },
                { "viewer.flash.indicator.border", new Integer(pixVal(0.34f)) },
                { "viewer.flash.indicator.background", KindleColor.white },
                { "viewer.flash.indicator.foreground", KindleColor.black },
                { "viewer.flash.indicator.portrait.point", new Point(pixVal(121.68f), pixVal(166.8f)) },
                { "viewer.flash.indicator.landscape.point", new Point(pixVal(166.8f), pixVal(121.68f)) },
                { "viewer.flash.timer.intial", new Integer(300) },
                { "viewer.flash.timer.repeat", new Integer(150) },
        };
    }
}
