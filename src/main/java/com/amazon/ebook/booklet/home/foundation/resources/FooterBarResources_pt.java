package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * Defines the Portuguese resources for the footer bar, with a placeholder
 * for different messageFormat for singular and plural.
 *
 * <p><b>Concurrency:</b> All instances of this class are not safe for 
 * multithreading.
 * 
 */
public class FooterBarResources_pt extends ListResourceBundle {

    /**
     * Returns the shared static table directly. ListResourceBundle reads it to build its lookup,
     * so rows must not be changed after loading.
     */
    public Object[][] getContents() { return CONTENTS; }

    /**
     * The page format is a ChoiceFormat with a single "1#" choice. Any number given to it picks
     * that same text, so the {1} and {0} placeholders still have to be filled by a later
     * formatting step.
     */
    static final Object[][] CONTENTS = {
        { "blank.footer.bar.text",                  ""},
        { "footer.bar.x",                           new Integer(0) },
        { "footer.font",                            FontProvider.getInstance().getFont(275) },
        { "footer.bar.text.x",                      new Integer(40) },
        { "footer.bar.draw.color",                  Color.white },
        { "footer.bar.draw.font.color",             Color.black },
        { "footer.bar.background.image",            "Home_BttmBarTILE.gif" },
        { "footer.bar.text.margin.y",               new Integer(12) },
        {"paging.footer.bar.page.format", new ChoiceFormat("1#Página {1} de {0}")},

        { "paging.with.button.footer.bar.button.font.style",
                                                     new Integer(2) },
        
        { "totally.blank.footer.bar.x",                 new Integer(0) },
        { "totally.blank.footer.bar.draw.color",        Color.white },
    };

}
