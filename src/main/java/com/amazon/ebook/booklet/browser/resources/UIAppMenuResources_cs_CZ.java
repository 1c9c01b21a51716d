/*
 * Maps the browser's application-menu keys to their Czech labels, served through the standard
 * ListResourceBundle lookup.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

public class UIAppMenuResources_cs_CZ extends ListResourceBundle 
{
    public Object[][] getContents() 
    {
        return CONTENTS;
    }

    /**
     * Every value is a plain String, so getString works for each key. The trailing comma after the
     * last row is legal Java and adds no entry.
     */
    static final Object[][] CONTENTS = 
        {	
    		{ "open.history.view.label",    "Historie" },
    		{ "open.bookmarks.view.label",  "Záložky" },
    		{ "open.settings.view.label",   "Nastavení prohlížeče" },
    		{ "bookmark.this.page.label",   "Přidat tuto stránku do záložek" },
    		{ "enter.url.label",            "Vložit adresu URL" },
    		{ "article_mode.set.label",     "Zobrazovat jako článek" },
    		{ "article_mode.clear.label",   "Zobrazovat jako web" },
            { "zoom.in.label",              "Zvětšit" },
            { "zoom.out.label",             "Zmenšit" },
            { "screen.rotation.label",      "Otočení obrazu" },
            { "font.size.label",            "Písmo" },
        };
}
