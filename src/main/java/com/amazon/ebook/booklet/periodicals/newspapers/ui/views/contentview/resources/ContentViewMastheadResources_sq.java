/*
 * Gives a masthead for a content view its font, colors, opacity, footer strings, border and inset
 * sizes by populating the inherited default resource table in the constructor. The three
 * size-specific tables stay empty.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

public class ContentViewMastheadResources_sq extends KindleResourceBundle
{
    public ContentViewMastheadResources_sq()
    {
        // The title font is fetched from the shared FontCache instance at construction time, bold
        // and at size 11. The title insets pad the left and right by 13.58, which matches
        // margin.left and margin.right; the article title insets narrow the left edge to 6.79. The
        // top border of 0.68 is twice the bottom border of 0.34. margin.none is a raw 0 that skips
        // pixVal, and opacity is stored as a Boolean object.
        CONTENTS_DEFAULT = new Object[][]
                 {
                {
                        "title.font",
                        FontCache.getInstance().getFont("16168\u300cF\u00fbt\u00fbr\u00e1\u300d", Font.BOLD, 11)
                },
                {
                        "color.background",
                        KindleColor.white
                },
                {
                        "color.foreground",
                        KindleColor.black
                },
                {
                        "property.opaque",
                        new Boolean(true)
                },
                {
                        "footer.article.text",
                        "47319\u300c\u00c4rt\u00edcl\u00eas\u300d"
                },
                {
                        "footer.section.text",
                        "12533\u300cS\u00ebct\u00ee\u00f5ns\u300d"
                },
                {
                        "border.color",
                        KindleColor.black
                },
                {
                        "title.insets",
                        new Insets(0, pixVal(13.58F), 0, pixVal(13.58F))
                },
                {
                        "title.article.insets",
                        new Insets(0, pixVal(6.79F), 0, pixVal(13.58F))
                },
                {
                        "margin.left",
                        new Integer(pixVal(13.58F))
                    },
                {
                        "margin.right",
                        new Integer(pixVal(13.58F))
                    },

                {
                        "border.thickness.top",
                        new Integer(pixVal(0.68F))
                    },
                {
                        "border.thickness.bottom",
                        new Integer(pixVal(0.34F))
                    },
                {
                        "margin.none",
                        new Integer(0)
                },
        };
        // Holds zero rows, so all values this class supplies come from CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][]
                                           {
        };
        // Holds zero rows for the 758x1024_212 table.
        CONTENTS_758x1024_212 = new Object[][]
                                           {
        };
        // Holds zero rows for the 1072x1448_300 table.
        CONTENTS_1072x1448_300 = new Object[][]
                                            {
        };

    }
}
