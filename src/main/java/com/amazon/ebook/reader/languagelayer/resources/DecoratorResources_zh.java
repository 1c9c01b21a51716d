/*
 * Supplies Chinese-locale decorator settings as key/value rows: font face, a 14-entry font size
 * map, indicator padding, stroke and caret size, gloss colours and pattern, and shrinkable-element
 * padding.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.BasicStroke;

public class DecoratorResources_zh extends KindleResourceBundle {

    public DecoratorResources_zh() {
        // The stroke is 1 wide with a {1} dash array, so dashes and gaps alternate every 1 unit;
        // the gloss pattern adds a space and a marker after argument 0 only when argument 1 is
        // true.
        CONTENTS_DEFAULT = (new Object[][] {
            { "font.face", "Helvetica Neue LT" }, { "font.size.map", new int[] { 5, 5, 5, 5, 6, 8, 8, 8, 10, 10, 10, 14, 14, 14 } }, { "indicator.padding", new Integer(pixVal(0.87F)) }, {
                "indicator.line.stroke", new BasicStroke(1.0F, 0, 0, 1.0F, new float[] {
                    1.0F
                }, 0.0F)
            }, { "indicator.caret.width", new Integer(pixVal(3.6F)) }, { "indicator.caret.height", new Integer(pixVal(1.8F)) }, { "gloss.color", KindleColor.BLACK }, {
                "gloss.color.xormode", KindleColor.WHITE
            }, {
                "gloss.pattern", "{0}{1,select,true{ \u25bc} other{}}"
            }, { "element.shrinkable.padding", new Integer(pixVal(0.51F)) }
        });
        // The three named tables get no rows.
        CONTENTS_1072x1448_300 = (new Object[0][]);
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_600x800_167 = (new Object[0][]);
    }

}
