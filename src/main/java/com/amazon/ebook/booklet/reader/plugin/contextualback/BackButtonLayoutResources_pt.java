/*
 * Supplies layout values for the back-button bar, a dialog height and four Swing borders, by
 * filling the inherited CONTENTS_DEFAULT table with key/value rows when the bundle is constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;

public class BackButtonLayoutResources_pt extends KindleResourceBundle2
{
    public BackButtonLayoutResources_pt()
    {
        // Each row pairs a lookup key with its value, and every size goes through the inherited
        // pixVal helper instead of being a raw number.
        CONTENTS_DEFAULT = new Object[][]
            {
             { "backbutton.dialog.height", new Integer(pixVal(20.0f)) },
             { "backbutton.dialog.border", BorderFactory.createMatteBorder(pixVal(1.0f), 0, 0, 0, KindleColor.BLACK) },
             { "backbutton.label.border", BorderFactory.createMatteBorder(0, 0, pixVal(1.0f), 0, KindleColor.BLACK) },
             { "backbutton.west.border", BorderFactory.createEmptyBorder(0, pixVal(12.0f), pixVal(6.0f), pixVal(12.0f)) },
             { "backbutton.east.border", BorderFactory.createEmptyBorder(0, pixVal(12.0f), pixVal(6.0f), pixVal(12.0f)) }
             };
    }
}
