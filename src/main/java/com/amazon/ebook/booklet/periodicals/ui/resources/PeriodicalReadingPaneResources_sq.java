/*
 * Holds the keyed values the periodical reading pane looks up: gesture names for moving between
 * articles and for a footer tap, a flash time, and header, footer, margin and gap sizes. Every row
 * sits in the default table, and the three size-specific tables are left empty.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class PeriodicalReadingPaneResources_sq extends KindleResourceBundle
{

    public PeriodicalReadingPaneResources_sq()
    {
        // The footer border is a CompoundBorder with a FragmentBorder on the top edge outside and
        // EmptyBorder padding inside. The padding is 4.42 top and bottom and 8.49 left and right,
        // each passed through pixVal.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "event.gesture.article.next", "north"
            }, {
                "event.gesture.article.footer.tap", "tap"
            }, {
                "event.gesture.article.previous", "south"
            }, {
                "notification.flash.time", new Integer(5000)
            }, {
                "header.height", new Integer(pixVal(19.7F))
            }, {
                "footer.height", new Integer(pixVal(21.74F))
            }, {
                "reader.pane.top.margin", new Integer(pixVal(2.04F))
            }, {
                "footer.button.gap", new Integer(pixVal(4.42F))
            }, {
                "footer.border", new CompoundBorder(new FragmentBorder(KindleColor.GRAY_06, KindleColor.white, FragmentBorder.TOP), new EmptyBorder(pixVal(4.42F), pixVal(8.49F), pixVal(4.42F), pixVal(8.49F)))
            }
        });
        CONTENTS_600x800_167 = (new Object[0][]);
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_1072x1448_300 = (new Object[0][]);
    }
}
