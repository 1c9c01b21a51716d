package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//
// Class: BulletWidgetResources_fr
//
// This class contains all the resources for the BulletWidget.
//
//-----------------------------------------------------------------------------

public class BulletWidgetResources_fr extends ListResourceBundle

{
    /**
     * "widget.indentation" is three spaces; the trailing comma after the last row is allowed in a
     * Java array initializer.
     */
    static final Object[][] CONTENTS =
    {
        { "widget.indentation",        "   "                                 },
        { "bullet.color",              Colors.FOREGROUND_COLOR  },
    };

    // Method:  getContents
    // Purpose: Returns the list of resources for this ListResourceBundle
    public Object[][] getContents()
    {
        // Returns the shared array; no copy is made.
        return CONTENTS;
    }
}
