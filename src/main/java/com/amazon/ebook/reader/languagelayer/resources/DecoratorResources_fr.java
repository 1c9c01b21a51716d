/*
 * Sets up the French decorator resources. Only the default table is filled, with a font, a size
 * map, indicator geometry, gloss colors and a gloss pattern; the three resolution tables are left
 * empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.BasicStroke;

public class DecoratorResources_fr extends KindleResourceBundle
{
    public DecoratorResources_fr() {
        // The stroke is 1 unit wide with a dash array of {1}, so it draws 1-unit dashes separated
        // by 1-unit gaps. The gloss pattern prints argument 0 and adds " ▼" only when argument 1
        // selects true.
        this.CONTENTS_DEFAULT = new Object[][] { { "font.face", "Helvetica Neue LT" }, { "font.size.map", new int[] { 5, 5, 5, 5, 6, 8, 8, 8, 10, 10, 10, 14, 14, 14 } }, { "indicator.padding", new Integer(this.pixVal(0.87f)) }, { "indicator.line.stroke", new BasicStroke(1.0f, 0, 0, 1.0f, new float[] { 1.0f }, 0.0f) }, { "indicator.caret.width", new Integer(this.pixVal(3.6f)) }, { "indicator.caret.height", new Integer(this.pixVal(1.8f)) }, { "gloss.color", KindleColor.BLACK }, { "gloss.color.xormode", KindleColor.WHITE }, { "gloss.pattern", "{0}{1,select,true{ \u25bc} other{}}" }, { "element.shrinkable.padding", new Integer(this.pixVal(0.51f)) } };
        this.CONTENTS_1072x1448_300 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_600x800_167 = new Object[0][];
    }
}
