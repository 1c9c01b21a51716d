/*
 * Gives the Italian decorator settings for the underline drawn under book mentions: padding, clip
 * padding, line width and color. The constructor fills the default table, converting sizes through
 * pixVal, and leaves three screen-specific tables empty.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookMentionsDecoratorResources_it extends KindleResourceBundle
{
    public BookMentionsDecoratorResources_it()
    {
        CONTENTS_DEFAULT = new Object[][] {
            {
                "bookmentions.underline.padding",
                new Integer(pixVal(1.02f))
            },
            {
                "bookmentions.underline.clip.padding",
                new Integer(pixVal(1.50f))
            },
            {
                "bookmentions.underline.width",
                new Integer(pixVal(.34f))
            },
            {
                "bookmentions.underline.color",
                KindleColor.GRAY_13
            }
        };

        // These empty tables add no entries of their own for those screen sizes.
        CONTENTS_600x800_167 = new Object[][] { };

        CONTENTS_758x1024_212 = new Object[][] { };

        CONTENTS_1072x1448_300 = new Object[][] { };
    }    
}
