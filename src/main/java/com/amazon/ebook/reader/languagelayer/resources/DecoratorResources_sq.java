/*
 * Albanian decorator resources: the constructor assigns a default table of key/value pairs for
 * font, indicator, gloss and shrinkable-element settings, and assigns empty tables for three
 * screen configurations.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.BasicStroke;

/** Albanian (SQ) translation for DecoratorResources. */
public class DecoratorResources_sq extends KindleResourceBundle {

    /** Default constructor. */
    public DecoratorResources_sq() {
        // Pixel sizes come from pixVal on float measures, evaluated once here. The size map holds
        // 14 non-decreasing values. The stroke's dash array {1f} alternates one unit drawn with
        // one unit skipped.
        CONTENTS_DEFAULT = new Object[][]{
            {"font.face",             "22884\u300cH\u00eblv\u00e8t\u00ecc\u00e4 N\u00e9\u00f9\u00ea LT\u300d"},
            {"font.size.map",         new int[] {5,5,5,5,6,8,8,8,10,10,10,14,14,14}},
            {"indicator.padding",     new Integer(pixVal(0.87f))},
            {"indicator.line.stroke", new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] {1f}, 0f)},

            {"indicator.caret.width",  new Integer(pixVal(3.6f))},
            {"indicator.caret.height", new Integer(pixVal(1.8f))},

            // 'gloss.pattern' is interpreted with the following fields:
            //     0 - the term.
            //     1 - a boolean selecting whether a marker follows the term.
            {"gloss.color",         KindleColor.BLACK},
            {"gloss.color.xormode", KindleColor.WHITE},
            {"gloss.pattern",       "04019\u300c{0}{1,select,true{ \u25bc} other{}}\u300d"},

            {"element.shrinkable.padding", new Integer(pixVal(0.51f))},
        };
        // Empty per-screen tables add no entries for these screen configurations.
        CONTENTS_1072x1448_300 = new Object[][]{};
        CONTENTS_758x1024_212 = new Object[][]{};
        CONTENTS_600x800_167 = new Object[][]{};
    }
}
