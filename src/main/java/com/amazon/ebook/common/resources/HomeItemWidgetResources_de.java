/*
 * Maps home-item icon keys to the short German badge texts shown for PDFs, audio, samples, loans,
 * receipts and similar items.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

/**
 * Provides Localized Strings for HomeItemWidget
 */

public class HomeItemWidgetResources_de extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Static and final, so a single array is built when the class loads and is returned to every
     * instance of this bundle.
     */
    static final Object[][] contents = {
	{"icon.pdf","PDF"},
 	{"icon.audio", "Audio"},
	{"icon.audible", "Audible"},
	{"icon.application", "active"},
	{"icon.dev.application", "dev"},
	{"icon.notice", "Hinweis"},
	{"icon.sample", "Leseprobe"},
	{"icon.new", "Neu"},
	{"icon.keep", "Behalten"},
	{"icon.rental", "Geliehen"},
	{"icon.loan", "Verliehen"},
	{"icon.pdoc","pdoc"},
	{"icon.receipt", "Beleg"}
    };
}
