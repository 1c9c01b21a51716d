/*
 * Maps icon keys for item kinds to the short badge labels used in the Italian locale, served
 * through ListResourceBundle lookups on the shared static array.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class HomeItemWidgetResources_it extends ListResourceBundle {

    @Override
	public Object[][] getContents() {
		return contents;
	}

    /**
     * Keys follow an icon.<kind> pattern; some values such as "pdf" and "audible" stay as in
     * English, while others are Italian words.
     */
    static final Object[][] contents = {
    		{"icon.pdf", "pdf"},
    		{"icon.audio", "audio"},
    		{"icon.audible", "audible"},
    		{"icon.application", "active"},
    		{"icon.dev.application", "dev"},
    		{"icon.notice", "avviso"},
    		{"icon.sample", "campione"},
    		{"icon.new", "nuovo"},
    		{"icon.keep", "salva"},
    		{"icon.rental", "noleggio"},
    		{"icon.loan", "prestito"},
    		{"icon.pdoc", "pdoc"},
    		{"icon.receipt", "ricevuta"}
    };
}
