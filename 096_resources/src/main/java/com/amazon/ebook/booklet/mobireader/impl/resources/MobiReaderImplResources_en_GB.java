/*
 * Supplies British English reader settings as a ListResourceBundle of key and value pairs: three
 * line-spacing values and two font size lists, the CJK list holding the same fifteen sizes.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

public class MobiReaderImplResources_en_GB extends ListResourceBundle 
{
    static final Object[][] CONTENTS = 
    {
        //  "key", value

        {"font.mobi.linespacing.values", new int [] {1,2,3}},
        // font sizes offered by the reader
        {"mobireader.default.font.size.list", new int [] { 7,8,9,11,13,16,18,21,25,28,32,37,43,46,49 }},
        {"mobireader.default.font.size.list.cjk", new int [] { 7,8,9,11,13,16,18,21,25,28,32,37,43,46,49 }},
    };
    
    /**
     * Returns the shared static array itself rather than a copy.
     */
    public Object [][] getContents() 
    {
        return CONTENTS;
    }
}
