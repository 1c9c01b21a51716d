/*
 * Sets French values for the newspaper content view: the section widget's opacity for its on and
 * off states, a white background, pane placement, a horizontal separator and the header height.
 * The constructor fills the default table, and the three resolution-named tables stay empty.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.BorderLayout;

/**
 * Resource Bundle
 */
public class ContentViewResources_fr extends KindleResourceBundle {

    public ContentViewResources_fr() {
        // BorderLayout.WEST and BorderLayout.EAST place the section pane on the left and the
        // article pane on the right. The two opacity keys let a caller pick the flag by state
        // instead of hard-coding it.
        CONTENTS_DEFAULT = new Object[][]
        {
                { "this.widget.section.opaque.on", new Boolean( true ) },
                { "this.widget.section.opaque.off", new Boolean( false ) },
                { "this.widget.section.background", KindleColor.white },
                { "this.pane.section.layout", BorderLayout.WEST },
                { "this.pane.article.layout", BorderLayout.EAST },
                { "separator.horizontal.color", KindleColor.black },
                { "separator.horizontal.thickness", new Integer( pixVal(0.34f) ) },
                { "header.height", new Integer (pixVal(10.87f) ) },
        };

        CONTENTS_600x800_167 = new Object[][]
        {
        };

        CONTENTS_758x1024_212 = new Object[][ ]
        {
        };
        
        CONTENTS_1072x1448_300 = new Object[][ ]
        {
        };

    }
}
