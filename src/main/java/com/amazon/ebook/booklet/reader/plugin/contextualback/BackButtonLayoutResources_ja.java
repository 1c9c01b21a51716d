/*
 * Supplies Japanese layout values for the contextual back button, namely a dialog height and four
 * borders, all sized through pixVal and stored only in CONTENTS_DEFAULT.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;

public class BackButtonLayoutResources_ja extends KindleResourceBundle2
{
    public BackButtonLayoutResources_ja()
    {
        // The dialog border draws a one-unit black line on its top edge and the label border draws
        // one on its bottom edge, while west and east share the same empty padding of 12 on each
        // side and 6 below.
        Object contents[][] = { { "backbutton.dialog.height", new Integer(pixVal(20.0f)) },
                { "backbutton.dialog.border",
                        BorderFactory.createMatteBorder(pixVal(1.0f), 0, 0, 0, KindleColor.BLACK) },
                { "backbutton.label.border",
                        BorderFactory.createMatteBorder(0, 0, pixVal(1.0f), 0, KindleColor.BLACK) },
                { "backbutton.west.border",
                        BorderFactory.createEmptyBorder(0, pixVal(12.0f), pixVal(6.0f), pixVal(12.0f)) },
                { "backbutton.east.border",
                        BorderFactory.createEmptyBorder(0, pixVal(12.0f), pixVal(6.0f), pixVal(12.0f)) } };
        CONTENTS_DEFAULT = contents;
    }

}
