package com.amazon.ebook.util.file.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Provides Simplified Chinese locale support for <code>com.amazon.ebook.util.file</code>.
 * 
 */
public class UtilResources_zh extends KindleResourceBundle {

    /**
     * Class constructor.
     */
    public UtilResources_zh() {
        // Fills the bundle's default table. The choice thresholds select argument {0}, {1}, {2} or
        // {3}, so callers must pass the size in bytes, KB, MB and GB in that order.
        CONTENTS_DEFAULT = new Object[][] {
            // do NOT localize file size formats! choice formats must be in the order: 0, 1024, 1024*1024, 1024*1024*1024
            {"file.size.format",  "{0, choice, -1#Unknown GB|0#{0,number,integer} BYTES|1023#{1,number,integer} KB|1048575#{2,number,integer} MB|1073741823#{3,number,#.##} GB}"},
        };
    }
}
