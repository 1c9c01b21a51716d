/*
 * Czech short labels for home-screen item badges, such as pdf, audio, sample, new, loan and
 * receipt, read through ListResourceBundle from one static table shared by every instance.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class HomeItemWidgetResources_cs_CZ extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Two labels, "zapůjč." and "potvrz.", are Czech abbreviations ending in a period. Keys not
     * found here are looked up in the parent bundles.
     */
    static final Object[][] contents = {
        {"icon.pdf",                "pdf"},
        {"icon.audio",              "audio"},
        {"icon.audible",            "audible"},

        {"icon.application",        "aplikace"},
        {"icon.dev.application",    "dev"},

        {"icon.notice",             "zpráva"},

        {"icon.sample",             "ukázka"},

        {"icon.new",                "nové"},

        {"icon.keep",               "nechat"},
        {"icon.rental",             "zapůjč."},

        {"icon.loan",               "půjčené"},

        {"icon.pdoc",               "pdoc"},
        {"icon.receipt",            "potvrz."},
    };
}
