/*
 * Supplies the en_GB header, title and description patterns, fonts, colours and offsets for the
 * dictionary-selection view and its list widget, served by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class SelectDictionaryResources_en_GB extends ListResourceBundle {

    /**
     * The array is built once when the class initializes, so FontProvider is called at that point.
     * The two {0} patterns take one argument: "Select a default dictionary for {0}." given
     * "English" reads "Select a default dictionary for English.".
     */
    final static Object[][] CONTENTS = {
        {"selectdict.view.sound", "select dictionary"},

        {"selectdict.view.header.text", "Settings"},
        {"selectdict.view.title.text.pattern", "{0} Dictionaries"},
        {"selectdict.view.title.font", FontProvider.getInstance().getFontWithFlags(281, true, false)},
        {"selectdict.view.draw.color", Colors.f},

        {"selectdict.view.x.offset", new Integer(40)},

        {"selectdict.view.desc.font", FontProvider.getInstance().getFont(18)},
        {"selectdict.view.desc.text.pattern", "Select a default dictionary for {0}."},
        {"selectdict.view.content.y.offset", new Integer(40)},

        {"selectdict.view.footer.button.text", "done"},

        {"selectdict.widget.default.item.text", "Default"},
        {"selectdict.widget.title.draw.color", Colors.f},
        {"selectdict.widget.dotted.line.draw.color", Colors.f},


    };
    /**
     * Returns the static array itself, and ListResourceBundle reads its key lookup from it.
     */
    public Object[][] getContents() {return CONTENTS;}
}
