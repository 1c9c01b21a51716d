/*
 * Italian footer-bar settings in a ListResourceBundle: position, font, colors, tile image and the
 * paging text format.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class FooterBarResources_it extends ListResourceBundle {
    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * The footer font is fetched when the class initializes. The page format is a ChoiceFormat
     * with one limit, 1, so every number, including 0 or a negative one, selects the same text.
     * ChoiceFormat itself does not fill {0} or {1}, and the text puts {1} first: {1}=3 and {0}=10
     * read "Pagina 3 di 10".
     */
    static final Object[][] CONTENTS = {
            { "blank.footer.bar.text", "" },
            { "footer.bar.x", new Integer(0) },
            { "footer.font", FontProvider.getInstance().getFont(275) },
            { "footer.bar.text.x",  new Integer(40) },
            { "footer.bar.draw.color", Color.white },
            { "footer.bar.draw.font.color", Color.black },
            { "footer.bar.background.image", "Home_BttmBarTILE.gif" },
            { "footer.bar.text.margin.y",new Integer(12)},
            { "paging.footer.bar.page.format", new ChoiceFormat("1#Pagina {1} di {0}") },
            { "paging.with.button.footer.bar.button.font.style", new Integer(2) },
            { "totally.blank.footer.bar.x", new Integer(0) },
            { "totally.blank.footer.bar.draw.color", Color.white },
    };
}
