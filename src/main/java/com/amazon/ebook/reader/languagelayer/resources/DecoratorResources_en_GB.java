/*
 * Builds the British English resource table for Word Wise gloss decoration: font face, a
 * fourteen-entry size map rising from 5 to 14, indicator padding and caret size, a dotted stroke,
 * gloss colours and the gloss text pattern.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.BasicStroke;

public class DecoratorResources_en_GB extends KindleResourceBundle {
    public DecoratorResources_en_GB() {
        this.CONTENTS_DEFAULT = new Object[][]{
                {"font.face", "Helvetica Neue LT"},
                {"font.size.map", new int[]{5, 5, 5, 5, 6, 8, 8, 8, 10, 10, 10, 14, 14, 14}},
                {"indicator.padding", Integer.valueOf(pixVal(0.87f))},
                {"indicator.line.stroke", new BasicStroke(1.0f, 0, 0, 1.0f, new float[]{1.0f}, 0.0f)
                },
                {"indicator.caret.width", Integer.valueOf(pixVal(3.6f))},
                {"indicator.caret.height", Integer.valueOf(pixVal(1.8f))},
                {"gloss.color", KindleColor.BLACK},
                {"gloss.color.xormode", KindleColor.WHITE},
                {"gloss.pattern", "{0}{1,select,true{ \u25bc} other{}}"},
                {"element.shrinkable.padding", Integer.valueOf(pixVal(0.51f))}
        };
        // The three resolution-named tables are set to empty arrays, so this bundle adds entries
        // only to CONTENTS_DEFAULT.
        this.CONTENTS_1072x1448_300 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_600x800_167 = new Object[0][];
    }
}
