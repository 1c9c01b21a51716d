/*
 * Maps home-item icon keys to short Portuguese texts, one string per key.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class HomeItemWidgetResources_pt extends ListResourceBundle {
    
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * Static and final, so one table serves every instance; pdf, pdoc and dev keep the same text
     * as their key suffixes, and icon.application keeps English text.
     */
    static final Object[][] contents = {
            {"icon.pdf", "pdf"},
            {"icon.audio", "\u00E1udio"},
            {"icon.audible", "aud\u00EDvel"},
            {"icon.application", "active"},  // ACTIVE CONTENT
            {"icon.dev.application", "dev"},
            {"icon.notice", "aviso"},
            {"icon.sample", "amostra"},
            {"icon.new", "novo"},
            {"icon.keep", "manter"},
            {"icon.rental", "aluguel"},
            {"icon.loan", "empr\u00E9stimo"},
            {"icon.pdoc", "pdoc"},
            {"icon.receipt", "recibo"},
    };
}
