/*
 * Provides the button captions for a reader exception dialog: three keys mapped to wrapped
 * strings, served through ListResourceBundle lookup.
 */
package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

/**
 * Albanian resource bundle containing pseudo-translated strings.
 */

public class ReaderExceptionDialogResources_sq extends ListResourceBundle
{
    /**
     * Holds only string values; keys not listed here resolve from parent bundles.
     */
    static final Object[][] CONTENTS_DEFAULT = {

    //--> Begin Text
        { "exception.dialog.buttontext.ok"        , "50633\u300c\u00d6K\u300d" },
        { "exception.dialog.buttontext.continue"  , "43865\u300cC\u00d8NT\u00ceN\u00db\u00c8\u300d" },
        { "exception.dialog.buttontext.home"      , "61865\u300cH\u00d2M\u00c9\u300d" },
    //--> End Text
    };

    public Object[][] getContents()
    {
        return CONTENTS_DEFAULT;
    }
}
