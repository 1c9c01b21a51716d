/*
 * Holds the Japanese footer settings for the content view: glyph text and sizes for the previous
 * and next buttons, two fonts, and two position formats for the article and the section. The
 * constructor fills one table that does not depend on density and two pixel tables for 167 and 212
 * DPI, and both pixel tables list the same eleven keys. The article side and the section side are
 * laid out as mirror images: the article area has its inset on the right, and the section area has
 * its inset on the left.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.text.MessageFormat;

/**
 * Japanese footer for the content view, with previous and next buttons and article and section
 * position text.
 */
public class ContentViewFooterResources_ja extends KindleResourceBundle
{

    /**
     * Each instance builds its own MessageFormat, Dimension and Insets objects, while the fonts
     * are obtained through the shared FontCache instance.
     */
    public ContentViewFooterResources_ja()
    {
        // Both position formats take four numbers: a choice value, a first index, a last index and
        // a total. A choice value of 0 or less prints only the first index and the total, so (0,
        // 5, 5, 12) gives 5 / 12. A choice value above 0 prints a range, so (1, 5, 7, 12) gives 5
        // - 7 / 12. MessageFormat fills the braces inside the choice text from the same four
        // arguments.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "this.property.opaque", new Boolean(false)
            }, {
                "button.previous.text", "\uF837"
            }, {
                "button.next.text", "\uF836"
            }, {
                "button.font", FontCache.getInstance().getFont( "Futura", 1, 9 )
            }, {
                "footer.info.font", FontCache.getInstance().getFont( "Futura", 0, 7 )
            }, {
                "footer.articleInfo.text", new MessageFormat("{0,choice,0#{1,number,integer} / {3,number,integer}|0<{1,number,integer} - {2,number,integer} / {3,number,integer}}")
            }, {
                "footer.sectionInfo.text", new MessageFormat("{0,choice,0#{1,number,integer} / {3,number,integer}|0<{1,number,integer} - {2,number,integer} / {3,number,integer}}")
            }, {
                "footer.separator.color", KindleColor.black
            }, {
                "event.gesture.tap", "tap"
            }
        });
        // Outer button insets of 24 and inner ones of 8 at 167 DPI become 30 and 10 at 212 DPI.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "button.previous.dimension", new Dimension(63, 39)
            }, {
                "button.next.dimension", new Dimension(63, 39)
            }, {
                "footer.article.button.previous.inset", new Insets(0, 24, 0, 0)
            }, {
                "footer.article.button.next.inset", new Insets(0, 0, 0, 8)
            }, {
                "footer.section.button.previous.inset", new Insets(0, 8, 0, 0)
            }, {
                "footer.section.button.next.inset", new Insets(0, 0, 0, 24)
            }, {
                "footer.separator.horizontal.inset", new Integer(31)
            }, {
                "footer.widget.inset", new Insets(8, 0, 8, 0)
            }, {
                "footer.article.inset", new Insets(0, 0, 0, 31)
            }, {
                "footer.section.inset", new Insets(0, 31, 0, 0)
            }, {
                "footer.separator.thickness", new Integer(1)
            }
        });
        // Only the separator thickness stays at 1 pixel, and every other size grows by about
        // 212/167. For example, 63 by 39 buttons become 80 by 50, and insets of 31 become 40.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "button.previous.dimension", new Dimension(80, 50)
            }, {
                "button.next.dimension", new Dimension(80, 50)
            }, {
                "footer.article.button.previous.inset", new Insets(0, 30, 0, 0)
            }, {
                "footer.article.button.next.inset", new Insets(0, 0, 0, 10)
            }, {
                "footer.section.button.previous.inset", new Insets(0, 10, 0, 0)
            }, {
                "footer.section.button.next.inset", new Insets(0, 0, 0, 30)
            }, {
                "footer.separator.horizontal.inset", new Integer(40)
            }, {
                "footer.widget.inset", new Insets(10, 0, 10, 0)
            }, {
                "footer.article.inset", new Insets(0, 0, 0, 40)
            }, {
                "footer.section.inset", new Insets(0, 40, 0, 0)
            }, {
                "footer.separator.thickness", new Integer(1)
            }
        });
    }
}
