/*
 * Provides the Portuguese texts, fonts, x and y offsets and draw colors for the dictionaries
 * settings view and its change-default widget, read by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class DictionariesManagerResources_pt extends ListResourceBundle
{

    /**
     * Keeps the protected access that ListResourceBundle declares, while sibling bundles widen it
     * to public. Code outside this package and its subclasses cannot call it directly, but
     * ResourceBundle lookups still reach the entries.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * All three FontProvider calls run once at class initialization, and both draw colors
     * reference the same Colors field.
     */
    static final Object contents[][] = {
        {"dictionaries.manager.view.footer.button.text", "concluído"},
        {"dictionaries.manager.view.header.text", "Configurações"},
        {"dictionaries.manager.view.title.text", "Dicionários"},
        {"dictionaries.manager.view.title.font", FontProvider.getInstance().getFontWithFlags(281, true, false)},
        {"dictionaries.manager.view.title.x.offset", new Integer(40)},
        {"dictionaries.manager.view.desc.text", "Selecione um dicionário padrão para cada idioma."},
        {"dictionaries.manager.view.desc.font", FontProvider.getInstance().getFont(18)},
        {"dictionaries.manager.view.desc.x.offset", new Integer(40)},
        {"dictionaries.manager.view.widget.y.offset", new Integer(40)},
        {"dictionaries.manager.view.draw.color", Colors.f}, // Using global color
        {"dictionaries.manager.widget.draw.color", Colors.f}, // Using global color 
        {"dictionaries.manager.widget.change.default.text", "alterar padrão"},
        {"dictionaries.manager.widget.change.default.font", FontProvider.getInstance().getFont(274)},
    };
}
