/*
 * Holds the footer settings for the contents view: arrow button text, page range formats, fonts, a
 * color and pixVal-derived sizes for the article and section halves. Only CONTENTS_DEFAULT has
 * entries, and the three screen tables are empty.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

/**
 * A collection of resources for the <code>ContentViewFooter</code>.
 *
 */
public class ContentViewFooterResources 
extends KindleResourceBundle {

    public ContentViewFooterResources() {
        // Both info formats choose a branch by argument 0. Zero gives empty text, one gives "1 of
        // 3" and any other count gives "1 - 2 of 3", so arguments (1, 4, 4, 12) read "4 of 12" and
        // (5, 3, 7, 20) read "3 - 7 of 20". Insets run top, left, bottom, right, so the section
        // insets mirror the article ones: 10.19 sits before the article previous button and after
        // the section next button, and 13.58 sits on the article right and the section left.
        CONTENTS_DEFAULT = new Object[][] {
                { "this.property.opaque", new Boolean(false) },
                { "button.previous.text", "\uF837" },
                { "button.next.text", "\uF836" },
                { "footer.articleInfo.text", new MessageFormat("{0,plural,=0 {} one {{1,number,integer} of {3,number,integer}} other {{1,number,integer} - {2,number,integer} of {3,number,integer}}}") },
                { "footer.sectionInfo.text", new MessageFormat("{0,plural,=0 {} one {{1,number,integer} of {3,number,integer}} other {{1,number,integer} - {2,number,integer} of {3,number,integer}}}") },
                { "footer.separator.color", KindleColor.black },
                { "event.gesture.tap", "tap" },
                { "button.font", FontCache.getInstance().getFont("Futura", Font.BOLD, 9) },
                { "footer.info.font", FontCache.getInstance().getFont("Futura", Font.PLAIN, 7) },

                { "button.previous.dimension", new Dimension(pixVal(27.17f), pixVal(16.98f)) },
                { "button.next.dimension", new Dimension(pixVal(27.17f), pixVal(16.98f)) },

                { "footer.article.button.previous.inset", new Insets(0, pixVal(10.19f), 0, 0) },
                { "footer.article.button.next.inset", new Insets(0, 0, 0, pixVal(3.4f)) },
                { "footer.section.button.previous.inset", new Insets(0, pixVal(3.4f), 0, 0) },
                { "footer.section.button.next.inset", new Insets(0, 0, 0, pixVal(10.19f)) },
                { "footer.separator.horizontal.inset", new Integer(pixVal(13.58f)) },
                { "footer.widget.inset", new Insets(pixVal(3.4f), 0, pixVal(3.4f), 0) },
                { "footer.article.inset", new Insets(0, 0, 0, pixVal(13.58f)) },
                { "footer.section.inset", new Insets(0, pixVal(13.58f), 0, 0) },

                { "footer.separator.thickness", new Integer(pixVal(0.34f)) },


        };

        // This table and the two after it add no keys.
        CONTENTS_600x800_167 = new Object[][] {
        };

        // 758x1024 screen, 212ppi
        CONTENTS_758x1024_212 = new Object [][] 
                                             {
                                             };

        // 1072x1448 screen, 300ppi
        CONTENTS_1072x1448_300 = new Object[][] 
        { };
    }

}
