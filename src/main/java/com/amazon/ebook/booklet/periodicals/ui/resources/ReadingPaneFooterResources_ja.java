/*
 * Supplies the Japanese reading pane footer: one table of density-independent font, text, format
 * and color entries, and two tables of pixel sizes for 167 and 212 dpi screens, all filled by the
 * constructor.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

/**
 * Japanese footer resources. The percent formats multiply their argument by 100, so 0.42 prints as
 * "42%". The 212 table leaves footer.margin unchanged at 40 pixels, while the gaps, bar radius and
 * bar height grow with density.
 */
public class ReadingPaneFooterResources_ja extends KindleResourceBundle
{
  
    public ReadingPaneFooterResources_ja()
    {
        // The next-article format puts its single argument after the label "次の記事: ", so a title
        // "X" renders as "次の記事: X".
        CONTENTS_DEFAULT = new Object[][] {
                {"footer.font",FontCache.getInstance().getFont("Sans Serif", Font.PLAIN, 6)},
                {"message.default.string","" },
                {"swipe.down.indicator","▲" },
                {"message.footer.last.article", new MessageFormat("{0,number,percent}")},
                {"message.footer.percent", new MessageFormat("{0,number,percent}")},
                {"message.footer.article.next", new MessageFormat("次の記事: {0}")},
                {"color.background", KindleColor.white},
                {"color.foreground", KindleColor.black}
        };
        
        // The Insets order is top, left, bottom, right, so the footer has only 40-pixel side
        // margins.
        CONTENTS_DPI_167 = new Object[][] {
                {"footer.margin", new Insets(0, 40, 0, 40)}, {"text.bar.gap", new Integer(5)}, {"percent.article.gap", new Integer(10)},
                {"bar.edge.radius", new Integer(2)}, {"bar.edge.thickness", new Integer(1)}, {"bar.border.gap", new Integer(1)}, 
                {"bar.height", new Integer(8)}
        };
        
        // Same keys as the 167 table; the gaps scale about 1.27 (5 to 6, 10 to 13), while edge
        // thickness and border gap stay at 1 pixel.
        CONTENTS_DPI_212 = new Object[][] {
            {"footer.margin", new Insets(0, 40, 0, 40)}, {"text.bar.gap", new Integer(6)}, {"percent.article.gap", new Integer(13)},
            {"bar.edge.radius", new Integer(4)}, {"bar.edge.thickness", new Integer(1)}, {"bar.border.gap", new Integer(1)}, 
            {"bar.height", new Integer(10)}
        };
    }
}
