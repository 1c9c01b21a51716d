package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.BasicStroke;

/**
 * Japanese layout resources for decorator elements in Word Wise.
 */
public class DecoratorResources_ja extends KindleResourceBundle
{
    /**
     * The bundle fills the table fields here, so all entries exist once construction ends; pixVal
     * scales each float measurement into whole device pixels.
     */
    public DecoratorResources_ja()
    {
        // Keys in this table serve any screen with no override; the profile tables below are
        // empty, so every screen takes these values.
        CONTENTS_DEFAULT = new Object[][] {
            // Decorator font
            { "font.face", "Helvetica Neue LT" },
            { "font.size.map", new int[] { 5, 5, 5, 5, 6, 8, 8, 8, 10, 10, 10, 14, 14, 14 } },

            // Padding around indicators and non-gloss/hint elements
            { "indicator.padding", new Integer(pixVal(0.87f)) },

            // Highlight indicator of the current term in the paragraph
            { "indicator.line.stroke", new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[]{1.0f}, 0.0f) },
            { "indicator.caret.width", new Integer(pixVal(3.6f)) },   // Width of the downward facing caret/arrow (down triangle)
            { "indicator.caret.height", new Integer(pixVal(1.8f)) },  // Height of the downward facing caret/arrow (down triangle)

            // Gloss indicator of the current term showing in the paragraph
            { "gloss.color", KindleColor.BLACK },
            { "gloss.color.xormode", KindleColor.WHITE },
            { "gloss.pattern", "{0}{1,select,true{ \u25bc} other{}}" },

            // Padding around hint elements when shrinkable
            { "element.shrinkable.padding", new Integer(pixVal(0.51f)) },
        };

        // Left empty so this screen profile inherits every default entry; add a key here to
        // override it for this screen only.
        CONTENTS_1072x1448_300 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_600x800_167 = new Object[][] {
        };
    }
}
