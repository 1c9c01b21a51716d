/*
 * Maps home-item icon keys to short en_GB label strings. Every value is a String, so getString
 * works for each key. A key's suffix can differ from its value, as "icon.application" yields
 * "active", so callers must use the key, not the text.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class HomeItemWidgetResources_en_GB extends ListResourceBundle
{
    /**
     * Static, so every instance hands back the same array; ListResourceBundle turns these pairs
     * into its key lookup.
     */
    static final Object[][] contents =
    {
        {
            "icon.pdf",
            "pdf"
        },

        {
            "icon.audio",
            "audio"
        },

        {
            "icon.audible",
            "audible"
        },

        {
            "icon.application",
            "active"
        },

        {
            "icon.dev.application",
            "dev"
        },

        {
            "icon.notice",
            "notice"
        },

        {
            "icon.sample",
            "sample"
        },

        {
            "icon.new",
            "new"
        },

        {
            "icon.keep",
            "keep"
        },

        {
            "icon.rental",
            "rental"
        },

        {
            "icon.loan",
            "loan"
        },

        {
            "icon.pdoc",
            "pdoc"
        },

        {
            "icon.receipt",
            "receipt"
        },
    };


    /**
     * Public here, widening the protected base method, so other classes can read the raw pairs.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
