/*
 * Provides German-locale texts, fonts, offsets and draw colors for the dictionary settings view
 * and its settings widget, built once at class load.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources needed by DictionariesManagerView to paint itself and localize text.
 */
public class DictionariesManagerResources_de extends ListResourceBundle {

    /**
     * Keeps the protected access that ListResourceBundle declares, so code outside the package and
     * its subclasses reads these values through getString or getObject rather than through this
     * array.
     */
    protected Object[][] getContents() { return contents; }

    /**
     * The view and widget draw color keys hold the same Colors constant, and the title and
     * description share an x offset of 40.
     */
    final static Object[][] contents = {

        // view
        {"dictionaries.manager.view.footer.button.text",  "Fertig"},

        {"dictionaries.manager.view.header.text", "Einstellungen"},

        {"dictionaries.manager.view.title.text",    "Wörterbücher"},
        {"dictionaries.manager.view.title.font",    FontProvider.getInstance().getFontWithFlags(281,true,false)},
        {"dictionaries.manager.view.title.x.offset",    new Integer(40)},

        {"dictionaries.manager.view.desc.text",    "Wählen Sie ein Standardwörterbuch für jede Sprache aus."},
        {"dictionaries.manager.view.desc.font",    FontProvider.getInstance().getFont(18)},
        {"dictionaries.manager.view.desc.x.offset",    new Integer(40)},

        {"dictionaries.manager.view.widget.y.offset",    new Integer(40)},
        {"dictionaries.manager.view.draw.color",    Colors.f},

        // settings widget
        {"dictionaries.manager.widget.draw.color",    Colors.f},
        {"dictionaries.manager.widget.change.default.text",    "Standard ändern"},
        {"dictionaries.manager.widget.change.default.font",    FontProvider.getInstance().getFont(274)},
    };

}
