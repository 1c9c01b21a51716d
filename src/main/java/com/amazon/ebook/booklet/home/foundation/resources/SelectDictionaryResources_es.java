/*
 * Spanish-locale text, fonts, colours and offsets for the default dictionary selection screen,
 * looked up by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class SelectDictionaryResources_es extends ListResourceBundle {

    /**
     * Each of the two .pattern keys takes one argument at {0}, so formatting "Diccionarios en {0}"
     * with a name puts that name at the end. Both fonts are built when the class loads, not on
     * each lookup. The three colour keys all hold the same Colors constant, but under separate
     * keys, so each can be changed alone.
     */
    static final Object[][] CONTENTS = {

            { "selectdict.view.sound",                        "select dictionary" },

            { "selectdict.view.header.text",                  "Configuración" },

            { "selectdict.view.title.text.pattern",           "Diccionarios en {0}" },
            { "selectdict.view.title.font",                   FontProvider.getInstance().getFontWithFlags(281, true, false) },
            { "selectdict.view.draw.color",                   Colors.f },

            { "selectdict.view.x.offset",                     new Integer(40) },
            { "selectdict.view.desc.font",                    FontProvider.getInstance().getFont(18) },
            { "selectdict.view.desc.text.pattern",            "Selecciona un diccionario predeterminado para {0}." },
            { "selectdict.view.content.y.offset",             new Integer(40) },
            { "selectdict.view.footer.button.text",           "terminar" },

            { "selectdict.widget.default.item.text",          "Predeterminado" },

            { "selectdict.widget.title.draw.color",           Colors.f },
            { "selectdict.widget.dotted.line.draw.color",     Colors.f },

    };

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() { return CONTENTS; }

}
