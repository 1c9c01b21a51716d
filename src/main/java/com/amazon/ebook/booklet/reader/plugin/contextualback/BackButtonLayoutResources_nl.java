/*
 * Defines Dutch-locale layout values for the back button: one height and four borders, each built
 * when the constructor runs, with every length passed through the inherited pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;

/** nl localized resources */
public class BackButtonLayoutResources_nl extends KindleResourceBundle2
{
    public BackButtonLayoutResources_nl()
    {
        // The dialog border is a one-unit black line on the top edge and the label border a
        // matching line on the bottom edge. The west and east borders are identical empty padding
        // of 0 top, 12 left, 6 bottom and 12 right.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"backbutton.dialog.height", new Integer( pixVal( 20.0f ) )},
            {"backbutton.dialog.border", BorderFactory.createMatteBorder( pixVal( 1.0f ), 0, 0, 0, KindleColor.BLACK),},
            {"backbutton.label.border", BorderFactory.createMatteBorder( 0, 0, pixVal( 1.0f ), 0, KindleColor.BLACK)},
            {"backbutton.west.border", BorderFactory.createEmptyBorder( 0,
                                                                        pixVal( 12.0f ),
                                                                        pixVal( 6.0f ),
                                                                        pixVal( 12.0f ))},
            {"backbutton.east.border", BorderFactory.createEmptyBorder( 0,
                                                                        pixVal( 12.0f ),
                                                                        pixVal( 6.0f ),
                                                                        pixVal( 12.0f ))},
        };
    }
}
