/*
 * Builds the Russian decorator resource tables as key/value pairs: a font face and size map,
 * indicator stroke and caret dimensions, gloss colors, and a gloss display pattern.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.BasicStroke;

public class DecoratorResources_ru extends KindleResourceBundle
{
    /**
     * The contents of the bundles.
     */
    public DecoratorResources_ru()
    {
        // The gloss pattern outputs argument 0, then a space and a down-pointing triangle only
        // when argument 1 selects true. The stroke's single-entry dash array alternates one unit
        // drawn with one unit skipped.
        CONTENTS_DEFAULT = new Object[][] {
                { "font.face", "Helvetica Neue LT" },
                { "font.size.map", new int[] { 5, 5, 5, 5, 6, 8, 8, 8, 10, 10, 10, 14, 14, 14 } },
                { "indicator.padding", new Integer(pixVal(0.87f)) },
                { "indicator.line.stroke", new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] { 1f }, 0f) },
                { "indicator.caret.width", new Integer(pixVal(3.6f)) },
                { "indicator.caret.height", new Integer(pixVal(1.8f)) },
                { "gloss.color", KindleColor.BLACK },
                { "gloss.color.xormode", KindleColor.WHITE },
                { "gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}" },
                { "element.shrinkable.padding", new Integer(pixVal(.51f)) },
        };
        
        // The three resolution-specific tables stay empty in this class.
        CONTENTS_1072x1448_300 = new Object[][] {};
        
        CONTENTS_758x1024_212 = new Object[][] {};
        
        CONTENTS_600x800_167 = new Object[][] {};
    }
}
