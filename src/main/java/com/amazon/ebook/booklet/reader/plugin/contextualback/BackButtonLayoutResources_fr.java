/*
 * Defines French layout values for the back-button dialog: its height, and the borders around the
 * dialog, its label and its west and east areas. Every size is a float passed to the inherited
 * pixVal, and its int result is what gets stored.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;

public class BackButtonLayoutResources_fr extends KindleResourceBundle2 {
    public BackButtonLayoutResources_fr() {
        // The dialog border draws a 1-unit black line on top and the label border draws one on the
        // bottom. West and east get the same empty padding.
        CONTENTS_DEFAULT = new Object[][] {
               
                /**
                 * Heights
                 */
                { "backbutton.dialog.height", new Integer( pixVal(20f) )},
               
                /**
                 * Borders
                 */
                { "backbutton.dialog.border", BorderFactory.createMatteBorder( pixVal(1f),0,0,0, KindleColor.BLACK ) },
                { "backbutton.label.border", BorderFactory.createMatteBorder( 0,0,pixVal(1f),0, KindleColor.BLACK ) },

                { "backbutton.west.border", BorderFactory.createEmptyBorder( 0, pixVal(12f), pixVal(6f), pixVal(12f) ) },
                { "backbutton.east.border", BorderFactory.createEmptyBorder( 0, pixVal(12f), pixVal(6f), pixVal(12f) ) },

        };
    }
}
