/*
 * Gives the Japanese-locale newspaper content view its settings as key/value tables that
 * KindleResourceBundle holds. These include a pair of opacity flags for the section widget, the
 * layout strings for the section and article panes, and a black horizontal separator whose header
 * height depends on density.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class ContentViewResources_ja extends KindleResourceBundle
{

    public ContentViewResources_ja()
    {
        // The section pane takes the West layout string and the article pane takes the East one,
        // so the two panes sit on opposite sides.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "this.widget.section.opaque.on", new Boolean(true)
            }, {
                "this.widget.section.opaque.off", new Boolean(false)
            }, {
                "this.widget.section.background", KindleColor.white
            }, {
                "this.pane.section.layout", "West"
            }, {
                "this.pane.article.layout", "East"
            }, {
                "separator.horizontal.color", KindleColor.black
            }
        });
        // The header height of 25 becomes 32 in the 212 table. The separator thickness stays at 1
        // in both.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "separator.horizontal.thickness", new Integer(1)
            }, {
                "header.height", new Integer(25)
            }
        });
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "separator.horizontal.thickness", new Integer(1)
            }, {
                "header.height", new Integer(32)
            }
        });
    }
}
