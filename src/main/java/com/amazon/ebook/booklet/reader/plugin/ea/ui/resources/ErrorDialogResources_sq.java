/*
 * Supplies a fixed key-value table of error-dialog resources for one locale variant: titles,
 * message texts, two-element button label arrays, integer button positions and a two-slot message
 * template. The constructor builds the table and stores it in the inherited CONTENTS_DEFAULT
 * field.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ErrorDialogResources_sq extends KindleResourceBundle {
    /**
     * Builds a fresh table for each instance, because the assignment sits in the constructor
     * rather than in a static initializer.
     */
    public ErrorDialogResources_sq() {
        // The base constructor runs first, so the table assigned below replaces whatever
        // CONTENTS_DEFAULT held after base setup.
        super();
        // Each row is a key followed by a String, String array or Integer value. The .index
        // integers line up with positions in the label arrays: cancel.index 0 and purchase.index 1
        // match the two fail.licenseexceeds.labels entries, and storage.index 1 points to the
        // second insufficient-space label. In error.message.template, {0} and {1} are positional
        // slots, so a name and a detail text give the quoted name, a blank line, then the detail.
        CONTENTS_DEFAULT = new Object[][] {
            { "cancel.index", new Integer(0) },
            { "purchase.index", new Integer(1) },
            { "error.message.template", "\"{0}\"\n\n{1}" },
            { "fail.licenseexceeds.labels", new String[] { "20688\u300cC\u00c0NC\u00c8L\u300d","35787\u300cP\u00d9RCH\u00c1S\u00c9\u300d" } },
            { "defer.insufficientspace.title", "21965\u300c\u00ccns\u00f9ff\u00ecc\u00ed\u00e8nt Sp\u00e0c\u00e9\u300d" },
            { "defer.insufficientspace.message.template", "15486\u300cTh\u00ear\u00eb \u00ees n\u00f2t \u00e8n\u00f3\u00fagh \u00e1v\u00e2\u00efl\u00e3bl\u00e9 st\u00f4r\u00e4g\u00ea sp\u00e5c\u00eb t\u00f5 d\u00f6wnl\u00f8\u00e0d \"{0}\". Y\u00f2\u00fb c\u00e1n m\u00e2n\u00e3g\u00e8 st\u00f3r\u00e4g\u00e9 \u00ecn S\u00eatt\u00edngs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "defer.insufficientspace.cancel.labels", new String[] { "21827\u300cC\u00c2NC\u00caL\u300d","38106\u300cS\u00cbTT\u00cdNGS\u300d" } },
            { "defer.insufficientspace.storage.index", new Integer(1) },
            { "home.content.unavailable.title", "10874\u300cB\u00f4\u00f5k \u00fbn\u00e5v\u00e0\u00eel\u00e1bl\u00eb\u300d"},
            { "home.content.unavailable.message", "38721\u300cTh\u00e8 b\u00f6\u00f8k \u00efs c\u00f9rr\u00e9ntly \u00fan\u00e2v\u00e3\u00ecl\u00e4bl\u00ea. Pl\u00eb\u00e5s\u00e8 try \u00e0g\u00e1\u00edn \u00e2t \u00e3 l\u00e4t\u00e9r t\u00eem\u00ea. \u00cef th\u00eb pr\u00f2bl\u00e8m p\u00e9rs\u00efsts, pl\u00ea\u00e5s\u00eb c\u00f3nt\u00e0ct K\u00ecndl\u00e8 C\u00fbst\u00f4m\u00e9r S\u00earv\u00edc\u00eb \u00e1t www.\u00e2m\u00e3z\u00f5n.c\u00f6m/d\u00e8v\u00eec\u00e9s\u00fbpp\u00f8rt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
            
            { "detailDialog.generic.error.Message","51863\u300cPl\u00ea\u00e4s\u00eb try \u00e5g\u00e0\u00efn \u00e1t \u00e2 l\u00e3t\u00e8r t\u00ecm\u00e9. \u00cff th\u00ea pr\u00f2bl\u00ebm p\u00e8rs\u00edsts, pl\u00e9\u00e4s\u00ea c\u00f3nt\u00e5ct K\u00eendl\u00eb C\u00f9st\u00f4m\u00e8r S\u00e9rv\u00efc\u00ea \u00e0t www.\u00e1m\u00e2z\u00f5n.c\u00f6m/d\u00ebv\u00ecc\u00e8s\u00fapp\u00f8rt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "detailDialog.generic.error.Message.title","09754\u300c\u00c3n \u00c8rr\u00f2r \u00d2cc\u00fbrr\u00e9d\u300d" }
        };
    }
}
