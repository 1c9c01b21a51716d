/*
 * Supplies en_GB reader settings through KindleResourceBundle, filling its tables in the
 * constructor rather than overriding getContents. CONTENTS_DEFAULT holds entries that do not
 * depend on the screen, while CONTENTS_DPI_167 and CONTENTS_DPI_212 each pair a screen DPI with
 * font-size lists for normal and CJK text.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public 
class MobiReaderImplResources_en_GB
    extends KindleResourceBundle    
{
    /**
     * The tables are inherited fields, so they hold these values only after this constructor has
     * run.
     */
    public MobiReaderImplResources_en_GB() 
    {
        // Line spacing is a whole int array stored as a single entry. In both DPI tables the CJK
        // list matches the normal list, and the 212 table has 15 sizes up to 49 against 18 up to
        // 43.
        CONTENTS_DEFAULT = new Object[][] {
            {"font.mobi.linespacing.values",        new int[] { 1, 2, 3 }},
            { "mobidictionary.joiners",             "\u00B7" }
        };

        // The list of font sizes is already ascending order

        CONTENTS_DPI_167 = new Object[][] {
            { "platform.screen.dpi", new Integer(167) },
            { "mobireader.default.font.size.list",
              new int[] { 7,  8,  9, 11, 13,
                          14, 16, 17, 19, 20,
                          25, 27, 28, 30,
                          37, 39, 40, 43 }},
            { "mobireader.default.font.size.list.cjk",
              new int[] { 7,  8,  9, 11, 13,
                          14, 16, 17, 19, 20,
                          25, 27, 28, 30,
                          37, 39, 40, 43 }},
         };

        // The list of font sizes is already ascending order

        CONTENTS_DPI_212 = new Object[][] {
            { "platform.screen.dpi", new Integer(212) },
            { "mobireader.default.font.size.list",
              new int[] { 7,  8,  9, 11, 13,  
                          16, 18, 21, 25,  
                          28, 32, 37,  
                          43, 46, 49 }},
            { "mobireader.default.font.size.list.cjk",
              new int[] { 7,  8,  9, 11, 13,
                          16, 18, 21, 25, 
                          28, 32, 37,
                          43, 46, 49 }},

        };  // END CONTENTS_DPI_212

    }
}
