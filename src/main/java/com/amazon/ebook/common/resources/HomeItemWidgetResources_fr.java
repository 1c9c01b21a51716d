/*
 * French bundle of short badge labels for home-screen items, looked up by "icon." keys;
 * getContents returns the static table unchanged.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class HomeItemWidgetResources_fr extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
        {"icon.pdf", "pdf"},
        {"icon.audio", "audio"},
        {"icon.audible", "audible"},
        {"icon.application", "active"},
        {"icon.dev.application", "d\u00E9v"},
        {"icon.notice", "avis"},
        {"icon.sample", "extrait"},
        {"icon.new", "nouveau"},
        {"icon.keep", "garder"},
        {"icon.rental", "location"},
        {"icon.loan", "pr\u00EAt"},
        {"icon.pdoc", "pers"},
        {"icon.receipt", "re\u00E7u"},
    };
}
