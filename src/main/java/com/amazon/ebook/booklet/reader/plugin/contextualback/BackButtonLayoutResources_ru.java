/*
 * Holds Russian-locale back-button layout values, set in the constructor as key-to-object pairs:
 * an Integer height and four Swing borders, each sized through pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;

public class BackButtonLayoutResources_ru extends KindleResourceBundle2
{

    public BackButtonLayoutResources_ru()
    {
        // Matte borders give a black line along the top of the dialog and along the bottom of the
        // label; west and east padding match (top 0, sides 12, bottom 6).
        CONTENTS_DEFAULT = new Object[][] {
            {
                "backbutton.dialog.height", new Integer(pixVal(20F))
            }, {
                "backbutton.dialog.border", BorderFactory.createMatteBorder(pixVal(1.0F), 0, 0, 0, KindleColor.BLACK)
            }, {
                "backbutton.label.border", BorderFactory.createMatteBorder(0, 0, pixVal(1.0F), 0, KindleColor.BLACK)
            }, {
                "backbutton.west.border", BorderFactory.createEmptyBorder(0, pixVal(12F), pixVal(6F), pixVal(12F))
            }, {
                "backbutton.east.border", BorderFactory.createEmptyBorder(0, pixVal(12F), pixVal(6F), pixVal(12F))
            }
        };
    }
}
