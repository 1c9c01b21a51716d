/*
 * Describes the reading pane footer: its font, colors, progress and next-article message formats,
 * a swipe-down indicator glyph, and margins and progress-bar sizes passed through pixVal. Rows
 * exist only in the default table, and the three size-specific tables are empty.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;
import java.text.MessageFormat;

public class ReadingPaneFooterResources_sq extends KindleResourceBundle
{

    public ReadingPaneFooterResources_sq()
    {
        // Both percent formats use {0,number,percent}, which scales its number by 100, so an
        // argument of 0.42 comes out as 42 percent within the surrounding text. The next-article
        // format inserts argument 0 unchanged. The footer margin Insets run top, left, bottom,
        // right, which gives 13.58 of horizontal padding on each side and none vertically.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "footer.font", FontCache.getInstance().getFont("38076\u300cd\u00ef\u00e0l\u00f4g\u300d", 0, 6)
            }, {
                "message.default.string", ""
            }, {
                "swipe.down.indicator", "\u25b2"
            }, {
                "message.footer.last.article", new MessageFormat("44984\u300c{0,number,percent}\u300d")
            }, {
                "message.footer.percent", new MessageFormat("19339\u300c{0,number,percent}\u300d")
            }, {
                "message.footer.article.next", new MessageFormat("27640\u300cN\u00e8xt \u00c3rt\u00eccl\u00e9: {0}\u300d")
            }, {
                "color.background", KindleColor.white
            }, {
                "color.foreground", KindleColor.black
            }, {
                "footer.margin", new Insets(0, pixVal(13.58F), 0, pixVal(13.58F))
            }, {
                "text.bar.gap", new Integer(pixVal(2.04F))
            }, {
                "percent.article.gap", new Integer(pixVal(4.42F))
            }, {
                "bar.edge.radius", new Integer(pixVal(1.36F))
            }, {
                "bar.edge.thickness", new Integer(pixVal(0.34F))
            }, {
                "bar.border.gap", new Integer(pixVal(0.34F))
            }, {
                "bar.height", new Integer(pixVal(3.4F))
            }
        });
        CONTENTS_600x800_167 = (new Object[0][]);
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_1072x1448_300 = (new Object[0][]);
    }
}
