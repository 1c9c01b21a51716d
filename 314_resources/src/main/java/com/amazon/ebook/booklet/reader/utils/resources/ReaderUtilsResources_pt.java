package com.amazon.ebook.booklet.reader.utils.resources;

import java.util.ListResourceBundle;

/**
 * <p>
 * Language Specific repository for strings that are in the reader's utils jar
 * The properties that vary when the language changes are placed in this class. 
 * </p>
 */
public class ReaderUtilsResources_pt extends ListResourceBundle {

    /**
     * Returns the shared array itself, so a caller that edits an entry changes the values every
     * lookup of this bundle sees.
     */
    public Object[][] getContents() {
        // Eight sizes are wrapped in one outer row, so a lookup of the size list yields an int[][]
        // holding one row.
        return CONTENTS;
    }
    
    /**
     * Ellipsis character and the font size list for the font menu.
     */
    static final Object [][] CONTENTS = {
        {"reader.text.ellipses",new Character((char)0x2026)},
        {"font.menu.size.list",new int[][] {{7, 8, 9, 11, 13, 16, 25, 37}}}
    };

}
