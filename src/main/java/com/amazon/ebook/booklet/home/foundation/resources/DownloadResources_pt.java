/*
 * Supplies the Portuguese header, footer and per-state progress texts, a font, sizes and a
 * comparator setting for the item download view. getContents returns the static table that
 * ListResourceBundle indexes by key.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class DownloadResources_pt extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each progress-state template takes a percentage in {0}, so 42 would turn "baixando - {0}%"
     * into "baixando - 42%", while the complete, failed and default states carry no number.
     * Strength 0 equals Collator.PRIMARY, at which a Collator typically compares base letters and
     * ignores accent and case differences. The filter format picks its 0#, 1# or 2# branch by item
     * count.
     */
    static final Object contents[][] = {
        // Download header string.
        {"download.view.header.text", "Download de itens"},
        {"download.view.header.right.str", ""},

        // Download footer.
        {"download.view.footer.close.button.str", "fechar"},

        {"download.progress.widget.text.2.complete", "download concluído"},
        {"download.progress.widget.text.2.pending", "pendente - {0}%"},
        {"download.progress.widget.text.2.downloading", "baixando - {0}%"},
        {"download.progress.widget.text.2.wireless.required", "conexão sem fio necessária - {0}%"},
        {"download.progress.widget.text.2.insufficient.space", "espaço insuficiente - {0}%"},
        {"download.progress.widget.text.2.wifi.required", "Wi-Fi necessária - {0}%"},
        {"download.progress.widget.text.2.failed", "erro"},
        {"download.progress.widget.text.2.default", ""},
        {"download.progress.widget.text.2.font", FontProvider.getInstance().getFontWithFlags(787, true, false)},
        {"download.progress.widget.text.1.width.percentage", new Integer(30)},
        {"download.view.name.sound", "Downloading Items"},
        {"download.progress.widget.height", new Integer(64)},
        {"download.widget.height.default", new Integer(0)},
        {"download.view.header.filter.items.format", "0#Exibindo {0,number,integer} itens|1#Exibindo {0,number,integer} item|2#Exibindo {0,number,integer} itens"}, // header filter format
        {"download.view.cde.type.ebts", "EBTS"},
        {"download.view.transfer.comparator.collator.strength", new Integer(0)} // Collator.PRIMARY strength
    };
}
