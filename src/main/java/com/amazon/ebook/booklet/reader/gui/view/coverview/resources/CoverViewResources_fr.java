/*
 * Supplies the single background color for CoverView, taken from Colors.BACKGROUND_COLOR.
 */
package com.amazon.ebook.booklet.reader.gui.view.coverview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

//-------------------------------------------------------------------------
//
//  CoverViewResources
//
//  Purpose: color resources for CoverView
//
//-------------------------------------------------------------------------
public class CoverViewResources_fr extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * An instance field, not static: each bundle object builds its own array when constructed, and
     * getContents returns it.
     */
    private Object[][] contents =
    {
        {
            "color.background",     Colors.BACKGROUND_COLOR
        },
    };
}
