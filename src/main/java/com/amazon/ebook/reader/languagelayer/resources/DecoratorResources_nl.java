/*
 * Dutch-locale resource bundle for the gloss decorations: its constructor fills the inherited
 * default table with key and value rows, and the three other tables stay empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.BasicStroke;

public class DecoratorResources_nl extends KindleResourceBundle {

    public DecoratorResources_nl() {
        // Sizes pass through the inherited pixVal. The stroke is 1 wide with butt caps, miter
        // joins and a {1} dash array, so one-unit dashes and gaps alternate. The pattern prints
        // argument 0, then a space and a marker when argument 1 selects true, and nothing more
        // otherwise.
        CONTENTS_DEFAULT = (new Object[][] {
            { "font.face", "Helvetica Neue LT" },
            { "font.size.map", new int[] { 5, 5, 5, 5, 6, 8, 8, 8, 10, 10, 10, 14, 14, 14 } },
            { "indicator.padding", new Integer(pixVal(0.87F)) },
            { "indicator.line.stroke", new BasicStroke(1.0F, 0, 0, 1.0F, new float[] { 1.0F }, 0.0F) },
            { "indicator.caret.width", new Integer(pixVal(3.6F)) },
            { "indicator.caret.height", new Integer(pixVal(1.8F)) },
            { "gloss.color", KindleColor.BLACK },
            { "gloss.color.xormode", KindleColor.WHITE },
            { "gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}" },
            { "element.shrinkable.padding", new Integer(pixVal(0.51F)) } 
        });                        
        CONTENTS_1072x1448_300 = (new Object[][] {

        });                        
        CONTENTS_758x1024_212 = (new Object[][] {

        });                        
        CONTENTS_600x800_167 = (new Object[][] {

        });                        
    }
}
