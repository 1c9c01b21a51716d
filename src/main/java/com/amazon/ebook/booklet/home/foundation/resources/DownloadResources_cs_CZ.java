/*
 * Supplies Czech strings, fonts, sizes and a sort strength for the download list view and its
 * progress widget, all built once when the class loads. Each progress state has its own text key,
 * and most of these append a percentage passed in as argument {0}. Pixel sizes and the collator
 * strength are Integer objects, so readers must unbox them. The strength is Collator.PRIMARY,
 * under which comparisons ignore accent and case differences.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Czech resources for the download list view and its progress widget.
 */
public class DownloadResources_cs_CZ extends ListResourceBundle
{
    /**
     * Hands the static table to ListResourceBundle, which reads it on the first lookup and builds
     * its own key map from it. Later writes to the array therefore do not reach lookups already
     * served. The table is filled during class initialization, before any instance exists, so this
     * method never returns null.
     */
    @Override
	public Object[][] getContents() { return contents; }
    
    /**
     * The "{0}%" progress texts take one numeric argument through MessageFormat. The header format
     * is a ChoiceFormat pattern: 0 picks "položek", 1 picks "položka", 2 to 4 pick "položky", and
     * 5 or more pick "položek" again. For example, 3 shows "Zobrazeny 3 položky".
     */
    static final Object[][] contents = 
    {
        { "download.view.header.text",                                   	            "Stahované položky"},
        { "download.view.header.right.str",                                             ""},

        { "download.view.footer.close.button.str",                                      "zavřít" },
        
        /** DownloadProgress Text */
        { "download.progress.widget.text.2.complete",                                   "stahování dokončeno" },
        { "download.progress.widget.text.2.pending",                                    "čekání - {0}%" },
        { "download.progress.widget.text.2.downloading",                                "stahování - {0}%" },
        { "download.progress.widget.text.2.wireless.required",                          "vyžadováno bezdrátové připojení - {0}%" },
        { "download.progress.widget.text.2.insufficient.space",                         "nedostatek místa - {0}%" },
        { "download.progress.widget.text.2.wifi.required",                              "vyžadováno připojení k Wi-Fi - {0}%" },
        { "download.progress.widget.text.2.failed",                                     "chyba" },
        { "download.progress.widget.text.2.default",                                    "" },

        { "download.progress.widget.text.2.font",                                                   FontProvider.getInstance().getFontWithFlags(787,true,false)},

        { "download.progress.widget.text.1.width.percentage",                           new Integer(30)},
        
        { "download.view.name.sound",                                                   "Stahované položky"},

        /** DownloadWidget height */
        { "download.progress.widget.height",                                                          new Integer(64) },
        { "download.widget.height.default",                                                             new Integer(0)}, 

        /** Header text. */
        { "download.view.header.filter.items.format",                                   "0#Zobrazeno {0,number,integer} položek|1#Zobrazena {0,number,integer} položka|1<Zobrazeny {0,number,integer} položky|4<Zobrazeno {0,number,integer} položek"},

        /** CDE type */
        { "download.view.cde.type.ebts",                                                "EBTS" },

		/** Collator **/
		{ "download.view.transfer.comparator.collator.strength",                   new Integer(java.text.Collator.PRIMARY)},
    };

}
