/*
 * Holds the reading-pane footer's font, colours, message formats and the spacing and size values
 * for its progress bar. Each spacing value is a float constant passed through pixVal, and the
 * sized tables are left empty.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;
import java.text.MessageFormat;

public class ReadingPaneFooterResources extends KindleResourceBundle
{
    // Resources (virtual pixels)
    private static final float FOOTER_MARGIN_VP = 13.58f;
    private static final float TEXT_BAR_GAP_VP = 2.04f;
    private static final float ARTICLE_PERCENT_GAP_VP = 4.42f;
    private static final float BAR_EDGE_RADIUS_VP = 1.36f;
    /**
     * A quarter of the edge radius: 1.36 / 4 = 0.34.
     */
    private static final float BAR_EDGE_THICKNESS_VP = 1.36f / 4.0f;
    private static final float BAR_BORDER_GAP_VP = 1.36f / 4.0f;
    private static final float BAR_HEIGHT_VP = 3.4f;

    public ReadingPaneFooterResources()
    {
        // Both percent formats expect a fraction, so 0.25 formats as 25%. The next-article format
        // places argument 0 after "Next Article: ".
        CONTENTS_DEFAULT = new Object[][] {
                {"footer.font", FontCache.getInstance().getFont("dialog", 0, 6)},
                {"message.default.string", ""},
                {"swipe.down.indicator", "\u25b2"},
                {"message.footer.last.article",
                        new MessageFormat("{0,number,percent}")},
                {"message.footer.percent",
                        new MessageFormat("{0,number,percent}")},
                {"message.footer.article.next",
                        new MessageFormat("Next Article: {0}")},
                {"color.background", KindleColor.white},
                {"color.foreground", KindleColor.black},
                {"footer.margin",
                        new Insets(0, pixVal(FOOTER_MARGIN_VP), 0, pixVal(FOOTER_MARGIN_VP))},
                {"text.bar.gap",
                        new Integer(pixVal(TEXT_BAR_GAP_VP))},
                {"percent.article.gap",
                        new Integer(pixVal(ARTICLE_PERCENT_GAP_VP))},
                {"bar.edge.radius",
                        new Integer(pixVal(BAR_EDGE_RADIUS_VP))},
                {"bar.edge.thickness",
                        new Integer(pixVal(BAR_EDGE_THICKNESS_VP))},
                {"bar.border.gap",
                        new Integer(pixVal(BAR_BORDER_GAP_VP))},
                {"bar.height",
                        new Integer(pixVal(BAR_HEIGHT_VP))}                                                        
        };
        
        // Left empty; every footer entry comes from CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][] { };
        
        CONTENTS_758x1024_212 = new Object[][] { };
        
        CONTENTS_1072x1448_300 = new Object[][] { };
    }
}
