/*
 * Supplies the short icon asset names for home item widgets, keyed by item kind, through the
 * standard ListResourceBundle lookup that reads the pairs returned by getContents.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

/**
 * This class contains the resources for home item widgets.
 */
public class HomeItemWidgetResources extends ListResourceBundle
{

    /**
     * Home item widget resources
     */
    public Object[][] getContents() { return homeItemStrings; }

    /**
     * Each row is a key and value pair; getContents hands out this same static array, so every
     * caller sees one shared table, and a key such as icon.application resolves to the value
     * active.
     */
    static final Object[][] homeItemStrings =
    {
        // icon asset names
        { "icon.pdf",            "pdf" },
        { "icon.audio",          "audio" },
        { "icon.audible",        "audible" },
        { "icon.application",    "active" },
        { "icon.dev.application","dev" },
        { "icon.notice",         "notice" },
        { "icon.sample",         "sample" },
        { "icon.new",            "new" },
        { "icon.keep",           "keep" },
        { "icon.rental",         "rental" },
        { "icon.loan",           "loan" },
        { "icon.pdoc",           "pdoc" },
        { "icon.receipt",        "receipt" },
    };

}
