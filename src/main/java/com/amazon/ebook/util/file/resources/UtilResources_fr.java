/*
 * Holds the French file-size pattern: argument 0 picks the branch by its limits, then arguments 0
 * to 3 supply the byte, ko, Mo and Go values.
 */
package com.amazon.ebook.util.file.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UtilResources_fr extends KindleResourceBundle
{
    public UtilResources_fr()
    {
        CONTENTS_DEFAULT = new Object[][] { 
                { "file.size.format", "{0, choice, -1#Unknown GB|0#{0,number,integer}\u00A0octets|1023#{1,number,integer}\u00A0ko|1048575#{2,number,integer}\u00A0Mo|1073741823#{3,number,#.##}\u00A0Go}" }
        };
    }

}
