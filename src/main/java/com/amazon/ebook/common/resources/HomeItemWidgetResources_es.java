/*
 * Spanish labels for home-item icons, keyed by icon type; several labels, such as pdf, audio, dev
 * and pdoc, stay untranslated.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class HomeItemWidgetResources_es extends ListResourceBundle {
    
    /**
     * Static and shared by every instance; getContents hands back this same array rather than a
     * copy.
     */
    static final Object[][] contents = {
        { "icon.pdf", "pdf" },
        { "icon.audio", "audio" },
        { "icon.audible", "audible" },
        { "icon.application", "active" },
        { "icon.dev.application", "dev" },
        { "icon.notice", "aviso" },
        { "icon.sample", "fragmento" },
        { "icon.new", "nuevo" },
        { "icon.keep", "conservar" },
        { "icon.rental", "prestado" },
        { "icon.loan", "pr\u00e9stamo" },
        { "icon.pdoc", "pdoc" },
        { "icon.receipt", "recibo" }
    };
    
    public Object[][] getContents() {
        return contents;
    }
}
