package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

/**
 * The default dictionary of each language: keys are language tags ("en", "de", ...), values the id of the
 * dictionary that goes first for that language when the user has chosen none. No dictionary ships with
 * this program, so no default is configured: the dictionaries found keep their catalog order.
 */
public class DefaultDictionaries extends ListResourceBundle {

    /**
     * One shared empty table, so this bundle itself holds no key and getContents always returns
     * the same array.
     */
    private static final Object[][] CONTENTS = new Object[0][];

    protected Object[][] getContents() {
        return CONTENTS;
    }
}
