/*
 * Italian resource bundle of int arrays: line-spacing choices 1 to 3 and two default font-size
 * lists, one keyed for CJK text.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

public class MobiReaderImplResources_it extends ListResourceBundle {
    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Both font-size lists hold the same fifteen ascending sizes, from 7 to 49.
     */
    static final Object[][] CONTENTS = new Object[][] {
        { "font.mobi.linespacing.values", new int[] { 1, 2, 3 } },
        { "mobireader.default.font.size.list", new int[] {
            7,  8,  9,
            11, 13, 16,
            18, 21, 25,
            28, 32, 37,
            43, 46, 49
        }},
        { "mobireader.default.font.size.list.cjk", new int[] { 
            7, 8,  9,
            11, 13, 16,
            18, 21, 25,
            28, 32, 37,
            43, 46, 49
        }}
    };
}
