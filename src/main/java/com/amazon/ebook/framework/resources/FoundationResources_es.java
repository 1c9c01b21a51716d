/*
 * Spanish patterns and drawing defaults shared by basic widgets: a repeat-count suffix, an
 * ellipsis, a page-number pattern, and the foreground color, background color and outline
 * thickness.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class FoundationResources_es extends ListResourceBundle
{ 
    /**
     * The repeat pattern uses ChoiceFormat syntax: a count below 2 selects the near-blank first
     * choice, and 2 or more selects the text with the number, so 3 gives " (aparece 3 veces
     * más...)".
     */
    static final Object[][] contents = { 

    { "alert.repeat.occurs.pattern",
            "0# |2#  (aparece {0,number,integer} veces m\u00e1s...)" },

            { "text.area.remains.string", "..." },
            { "ellipses", "..." },

            { "page.information.pattern", "{0,number,integer} de {1,number,integer}" },

            { "widget.foreground.color", Color.black },
            { "widget.background.color", Color.white },
            { "outline.selectable.drawing.thickness", new Integer(4) }, };

    public Object[][] getContents()
    {
        return contents;
    }
}
