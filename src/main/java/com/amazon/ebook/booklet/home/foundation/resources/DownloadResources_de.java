/*
 * Supplies German-locale status texts, a font, sizes, a count pattern and comparison settings for
 * the download progress screen. All are created once when the class initializes.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * The localization resource class for DownloadView.
 */
public class DownloadResources_de extends ListResourceBundle {

    /**
     * Firm getter accessor for the list-like resource bundle.
     * 
     * @return the key/value pairs of the parent resource list bundle
     */
    public Object[][] getContents() { return contents; }

    /**
     * Status texts ending in {0}% take the progress number, so 42 gives Wird heruntergeladen -
     * 42%; the complete, failed and default texts take no argument. A collator strength of 0
     * equals java.text.Collator.PRIMARY, which ignores accent and case differences when set on a
     * Collator. The items pattern gives 1 Inhalt for 1 and Inhalte for any other count.
     */
    final static Object[][] contents = {

    {"download.view.header.text",       "Inhalte werden heruntergeladen"},
    {"download.view.header.right.str",  ""},

    {"download.view.footer.close.button.str",  "Schließen"},

    {"download.progress.widget.text.2.complete",                "Download abgeschlossen"},
    {"download.progress.widget.text.2.pending",                 "Ausstehend - {0}%"},
    {"download.progress.widget.text.2.downloading",             "Wird heruntergeladen - {0}%"},
    {"download.progress.widget.text.2.wireless.required",       "WLAN-Verbindung erforderlich - {0}%"},
    {"download.progress.widget.text.2.insufficient.space",      "Unzureichender Speicher - {0}%"},
    {"download.progress.widget.text.2.wifi.required",           "WLAN erforderlich - {0}%"},
    {"download.progress.widget.text.2.failed",                  "Fehler"},

    {"download.progress.widget.text.2.default",                 ""},
    {"download.progress.widget.text.2.font",                    FontProvider.getInstance().getFontWithFlags(787,true,false)},
    {"download.progress.widget.text.1.width.percentage",        new Integer(30)},

    {"download.view.name.sound",    "Downloading Items" },

    {"download.progress.widget.height",                         new Integer(64)},
    {"download.widget.height.default",              new Integer(0)},

    {"download.view.header.filter.items.format",  "0#{0,number,integer} Inhalte|1#{0,number,integer} Inhalt|2#{0,number,integer} Inhalte"},

    {"download.view.cde.type.ebts",                      "EBTS"},
    {"download.view.transfer.comparator.collator.strength", new Integer(0)},

        };

}
