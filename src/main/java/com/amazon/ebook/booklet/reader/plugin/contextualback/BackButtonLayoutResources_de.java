/*
 * German layout values for the contextual back button: a height and four borders, each built from
 * sizes passed through pixVal when a bundle instance is created.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;

public class BackButtonLayoutResources_de extends KindleResourceBundle2
{
    {
        // The dialog border draws a black line on its top edge and the label border one on its
        // bottom edge. The west and east borders are the same empty insets: 12 left, 12 right and
        // 6 bottom, before pixVal.
        CONTENTS_DEFAULT = new Object[][] {
            { "backbutton.dialog.height", new Integer(pixVal(20.0f)) },
            { "backbutton.dialog.border", BorderFactory.createMatteBorder(pixVal(1.0f), 0, 0, 0, KindleColor.BLACK) },
            { "backbutton.label.border", BorderFactory.createMatteBorder(0, 0, pixVal(1.0f), 0, KindleColor.BLACK) },
            { "backbutton.west.border", BorderFactory.createEmptyBorder(0, pixVal(12.0f), pixVal(6.0f), pixVal(12.0f)) },
            { "backbutton.east.border", BorderFactory.createEmptyBorder(0, pixVal(12.0f), pixVal(6.0f), pixVal(12.0f)) }

        };
    }
}
