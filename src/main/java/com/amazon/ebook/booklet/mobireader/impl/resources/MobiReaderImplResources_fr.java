/*
 * French ListResourceBundle supplying int arrays for Mobi reader line spacing and default font
 * sizes through getContents.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

/**
 * This class represents the resources used by the MobiFormat Implementation
 */
public class MobiReaderImplResources_fr extends ListResourceBundle {
    public Object[][] getContents() { return CONTENTS; }
    
    /**
     * The CJK font size list holds the same fifteen ascending sizes as the default list.
     */
    static final Object[][] CONTENTS = {
        {"font.mobi.linespacing.values", new int[] { 1, 2, 3}},
        {"mobireader.default.font.size.list", new int[] { 7, 8, 9, 11, 13, 16, 18, 21, 25, 28, 32, 37, 43, 46, 49 }},
        {"mobireader.default.font.size.list.cjk", new int[] { 7, 8, 9, 11, 13, 16, 18, 21, 25, 28, 32, 37, 43, 46, 49 }}
    };
    
}
