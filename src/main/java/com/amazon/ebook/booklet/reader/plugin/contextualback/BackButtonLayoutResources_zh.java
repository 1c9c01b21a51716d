/*
 * Supplies layout values for the back-button dialog as key–value pairs: one height and four Swing
 * borders, with each nonzero pixel size run through pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;

public class BackButtonLayoutResources_zh extends KindleResourceBundle2
{

    public BackButtonLayoutResources_zh()
    {
        // Only the default table is filled. The height is boxed as an Integer because the table
        // holds Objects. The dialog border draws one black line on its top edge and the label
        // border one on its bottom edge. The west and east borders share the same empty padding:
        // 12 left, 6 bottom and 12 right.
        CONTENTS_DEFAULT = (new Object[][] {
                {
                    "backbutton.dialog.height", new Integer(pixVal(20F))
                }, {
                    "backbutton.dialog.border", BorderFactory.createMatteBorder(pixVal(1F), 0, 0, 0, KindleColor.BLACK)
                }, {
                    "backbutton.label.border", BorderFactory.createMatteBorder(0, 0, pixVal(1F), 0, KindleColor.BLACK)
                }, {
                    "backbutton.west.border", BorderFactory.createEmptyBorder(0, pixVal(12F), pixVal(6F), pixVal(12F))
                }, {
                    "backbutton.east.border", BorderFactory.createEmptyBorder(0, pixVal(12F), pixVal(6F), pixVal(12F))
                }
                });
    }
}
