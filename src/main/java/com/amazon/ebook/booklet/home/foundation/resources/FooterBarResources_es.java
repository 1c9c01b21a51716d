/*
 * Gives the Spanish footer bar its text, font, colours, background tile image and pixel offsets as
 * one static table returned by getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * Spanish footer bar resources.
 */
public class FooterBarResources_es extends ListResourceBundle {

    /**
     * The page ChoiceFormat has one limit, 1, and any number, even 0 or 5, selects that choice, so
     * it yields the literal text with {0} and {1} left unfilled; substituting {1}=3 and {0}=10
     * afterwards gives "Página 3 de 10".
     */
    static final Object[][] contents = {
        {"blank.footer.bar.text", ""},
        {"footer.bar.x", new Integer(0)},
        {"footer.font", FontProvider.getInstance().getFont(275)},
        {"footer.bar.text.x", new Integer(40)},
        {"footer.bar.draw.color", Color.white},
        {"footer.bar.draw.font.color", Color.black},
        {"footer.bar.background.image", "Home_BttmBarTILE.gif"},
        {"footer.bar.text.margin.y", new Integer(12)},
        {"paging.footer.bar.page.format", new ChoiceFormat("1#P\u00E1gina {1} de {0}")},
        {"paging.with.button.footer.bar.button.font.style", new Integer(2)},
        {"totally.blank.footer.bar.x", new Integer(0)},
        {"totally.blank.footer.bar.draw.color", Color.white}
    };

    public Object[][] getContents() {
        return contents;
    }
}
