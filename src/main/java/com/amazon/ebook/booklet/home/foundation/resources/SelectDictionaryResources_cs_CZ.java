/*
 * Gives the default-dictionary selection screen its Czech text, a title font and a description
 * font, the shared Colors.f draw colour and pixel offsets, all fetched from ListResourceBundle by
 * key.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Czech text, fonts, colours and offsets for the default-dictionary selection view and its widget.
 */
public class SelectDictionaryResources_cs_CZ extends ListResourceBundle
{
    /**
     * The two "pattern" entries carry a {0} slot that a caller fills with MessageFormat; for
     * example, an argument X turns the title into "X slovníků". The fonts are requested from
     * FontProvider when the class loads, so that provider must already be usable.
     */
    static final Object[][] contents = {
            // - - - - - - - - - - - - - - - - - - - VIEW --
            {"selectdict.view.sound", "vybrat slovník"},

            {"selectdict.view.header.text", "Nastavení"},

            {"selectdict.view.title.text.pattern", "{0} slovníků"},

            {"selectdict.view.title.font", FontProvider.getInstance()
                    .getFontWithFlags(281, true, false)},

            {"selectdict.view.draw.color", Colors.f},

            {"selectdict.view.x.offset", new Integer(40)},

            {"selectdict.view.desc.font", FontProvider.getInstance()
                    .getFont(18)},

            {"selectdict.view.desc.text.pattern", "Vyberte výchozí slovník pro jazyk {0}."},

            {"selectdict.view.content.y.offset", new Integer(40)},

            {"selectdict.view.footer.button.text", "hotovo"},

            // - - - - - - - - - - - - - - - - - - - WIDGET --
            {"selectdict.widget.default.item.text", "Výchozí"},

            {"selectdict.widget.title.draw.color", Colors.f},

            {"selectdict.widget.dotted.line.draw.color", Colors.f}
    };

    /**
     * Returns the static table, which is shared by all lookups.
     */
    @Override public Object[][] getContents() {
        return contents;
    }
}
