/*
 * Supplies the Portuguese fonts, colours and texts for the home page's collection and group item
 * widgets and for its empty-page and setup prompts. ListResourceBundle loads them the same way as
 * the other _pt bundles, and both FontProvider calls run when the class is first loaded.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class WidgetResources_pt extends ListResourceBundle
{
    /**
     * The group item suffix exists both as a plain " ({0})" template and as a ready MessageFormat.
     * With a count of 12, the MessageFormat yields " (12)". Passing an argument that is not a
     * Number makes its integer style throw IllegalArgumentException.
     */
    static final Object[][] contents = {
            { "home.collection.widget.font",
                    FontProvider.getInstance().getFontWithFlags(791, true, true) },
            { "home.page.no.items.text.1", "Nenhum item" },
            { "home.page.no.items.text.2", "" },
            { "home.page.no.items.text.2.clicktoadd",
                            "Clique para adicionar itens" },
            { "home.page.no.items.text.2.font",
                            FontProvider.getInstance().getFontWithFlags(787, true, false) },
            { "home.group.item.widget.strike.through.color",
                            Colors.l },
            { "home.group.item.widget.text.color",
                            Colors.f },

            // Group item widget resources
            { "home.group.item.widget.suffix.template",
                    " ({0})" },
            { "home.group.item.widget.suffix.message.format",
                    new MessageFormat(" ({0,number,integer})") },

            { "home.page.oobe.text.1",
                    "Configurar seu Kindle" },
            { "home.page.oobe.text.2", "Amazon" }
    };

    public Object[][] getContents() {
        return contents;
    }
}
