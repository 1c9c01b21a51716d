/*
 * Supplies the padding, clip padding, width and color for the book-mention underline, with the
 * sizes computed through the inherited pixVal and boxed as Integer.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookMentionsDecoratorResources_fr extends KindleResourceBundle
{

    public BookMentionsDecoratorResources_fr()
    {

        CONTENTS_DEFAULT = new Object[][] {
            {
                "bookmentions.underline.padding", new Integer(pixVal(1.02F))
            }, {
                "bookmentions.underline.clip.padding", new Integer(pixVal(1.5F))
            }, {
                "bookmentions.underline.width", new Integer(pixVal(0.34F))
            }, {
                "bookmentions.underline.color", KindleColor.GRAY_13
            }
        };
        // The three screen-named tables are set to empty arrays, so this class places its entries
        // only in the default table.
        CONTENTS_600x800_167 = new Object[0][0];
        CONTENTS_758x1024_212 = new Object[0][0];
        CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
