package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//
// Class: RexFontsResources_fr
//
// This class contains all the resources for the RexFonts class.
//
//-----------------------------------------------------------------------------

public class RexFontsResources_fr extends ListResourceBundle
{
    /**
     * Returns the shared array; the two entries are a Double and an Integer.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }
    /** This is the percentage of change to make per font size step up
        or down  */
    static final Object[][] CONTENTS = {
        {"percentage.per.step", new Double(.15)},
        {"largest.font.size", new Integer(86)},    
  
    };

}
