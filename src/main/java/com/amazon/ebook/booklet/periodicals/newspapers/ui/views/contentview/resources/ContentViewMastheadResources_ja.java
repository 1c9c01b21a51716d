/*
 * Supplies the Japanese masthead look for the content view: a title font, black-on-white colors,
 * the Japanese words for article and section, and border and margin sizes. Values that do not
 * depend on density go in one table, and pixel sizes go in two tables for 167 and 212 DPI that
 * list the same seven keys.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

/**
 * Japanese masthead for the content view with section and article labels.
 */
public class ContentViewMastheadResources_ja extends KindleResourceBundle
{

    public ContentViewMastheadResources_ja()
    {
        // The article and section label values are fixed Japanese words with no format
        // placeholders, so they are used exactly as written.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "title.font", FontCache.getInstance().getFont( "Dialog", 1, 11 )
            }, {
                "color.background", KindleColor.white
            }, {
                "color.foreground", KindleColor.black
            }, {
                "property.opaque", new Boolean(true)
            }, {
                "footer.article.text", "記事"
            }, {
                "footer.section.text", "セクション"
            }, {
                "border.color", KindleColor.black
            }
        });
        // Titles of the article kind get a narrower left inset, 15 against 31, while their right
        // inset stays at 31; the side margins of 30 are one pixel less than the title insets.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "title.insets", new Insets(0, 31, 0, 31)
            }, {
                "title.article.insets", new Insets(0, 15, 0, 31)
            }, {
                "margin.left", new Integer(30)
            }, {
                "margin.right", new Integer(30)
            }, {
                "border.thickness.top", new Integer(2)
            }, {
                "border.thickness.bottom", new Integer(1)
            }, {
                "margin.none", new Integer(0)
			}
        });
        // The top border of 2 and the bottom border of 1 are not scaled, so they match at both
        // densities, while 31, 15 and 30 grow to 40, 20 and 40.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "title.insets", new Insets(0, 40, 0, 40)
            }, {
                "title.article.insets", new Insets(0, 20, 0, 40)
            }, {
                "margin.left", new Integer(40)
            }, {
                "margin.right", new Integer(40)
            }, {
                "border.thickness.top", new Integer(2)
            }, {
                "border.thickness.bottom", new Integer(1)
            }, {
                "margin.none", new Integer(0)
			}
        });
    }
}
