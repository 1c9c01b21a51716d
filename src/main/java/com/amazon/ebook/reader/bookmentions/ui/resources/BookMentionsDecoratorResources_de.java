/*
 * Holds the German-locale sizes and color for the underline drawn under book mentions, with each
 * length passed through pixVal and boxed as an Integer.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookMentionsDecoratorResources_de extends KindleResourceBundle {

    public BookMentionsDecoratorResources_de ()
    {
        super();

        CONTENTS_DEFAULT = new Object[][]{
                {"bookmentions.underline.padding", new Integer(pixVal(1.02F))},
                {"bookmentions.underline.clip.padding", new Integer(pixVal(1.5F))},
                {"bookmentions.underline.width", new Integer(pixVal(0.34F))},
                {"bookmentions.underline.color", KindleColor.GRAY_13}
        };

        // The three size-specific tables are assigned empty arrays, so every value here comes from
        // the default table.
        CONTENTS_600x800_167 = new Object[][]{};

        CONTENTS_758x1024_212 = new Object[][]{};

        CONTENTS_1072x1448_300 = new Object[][]{};
    }
}
