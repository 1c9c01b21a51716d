/*
 * Portuguese-locale settings for gloss decorations: font face and size map, indicator stroke,
 * padding and caret sizes, gloss colours and the gloss text pattern.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.BasicStroke;

public class DecoratorResources_pt extends KindleResourceBundle
{
    public DecoratorResources_pt()
    {
        CONTENTS_DEFAULT = new Object[][]{
              {"font.face","Helvetica Neue LT"},
              {"font.size.map",new int[]{5,5,5,5,6,8,8,8,10,10,10,14,14,14}},
              {"indicator.padding",new Integer(pixVal(0.870f))},
              {"indicator.line.stroke",new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[]{1f}, 0f)},
              {"indicator.caret.width",new Integer(pixVal(3.600f))},
              {"indicator.caret.height",new Integer(pixVal(1.800f))},
              {"gloss.color", KindleColor.BLACK},
              {"gloss.color.xormode", KindleColor.WHITE},
              {"gloss.pattern","{0}{1,select,true{ \u25bc} other{}}"},
              {"element.shrinkable.padding",new Integer(pixVal(0.510f))},
            };
        // All three resolution-named tables stay empty, so every value sits in the default table.
        CONTENTS_1072x1448_300 = new Object[][]{
            };
        CONTENTS_758x1024_212 = new Object[][]{
            };
        CONTENTS_600x800_167 = new Object[][]{
            };
    }
}
