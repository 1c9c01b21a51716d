/*
 * Supplies the German decorator settings as one table of key/value pairs: a font face, a font size
 * map, indicator padding, stroke and caret measures, gloss colors and a gloss text pattern, with
 * every measure passed through the inherited pixVal.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.BasicStroke;

public class DecoratorResources_de extends KindleResourceBundle
{
  public DecoratorResources_de()
  {
    super();
    // In gloss.pattern, argument 0 is copied and a select on argument 1 appends a space and a
    // down-pointing triangle only for true, so (word, true) gives "word" plus the triangle and
    // (word, false) gives "word". The stroke's one-element dash array draws equal 1.0 dashes and
    // gaps. The font size map has fourteen entries, rising from 5 to 14.
    CONTENTS_DEFAULT = new Object[][] {
        { "font.face", "Helvetica Neue LT" },
        { "font.size.map",
        new int[] { 5, 5, 5, 5, 6, 8, 8, 8, 10, 10, 10, 14, 14, 14 } },
        { "indicator.padding", new Integer(pixVal(0.87f)) },
        { "indicator.line.stroke",
        new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,
            1.0f, new float[] { 1.0f }, 0.0f) },
        { "indicator.caret.width", new Integer(pixVal(3.60f)) },
        { "indicator.caret.height", new Integer(pixVal(1.80f)) },
        { "gloss.color", KindleColor.BLACK },
        { "gloss.color.xormode", KindleColor.WHITE },
        { "gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}" },
        { "element.shrinkable.padding", new Integer(pixVal(0.51f)) }, };

        // The three resolution-specific tables hold no entries.
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };

  }

}
