/*
 * Provides en_GB values for the dictionary view through ListResourceBundle: line spacing, font
 * size and font family, plus the menu label and dialog title for a go-to command.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

public
class MobiDictionaryResources_en_GB
    extends ListResourceBundle
{

    /**
     * Numbers are boxed as Integer because every bundle entry must be an Object.
     */
    final private static Object[][] CONTENTS = new Object[][] {
        { "mobidictionary.line.spacing",           new Integer(3)       },
        { "mobidictionary.font.size",              new Integer(9)        },
        { "mobidictionary.font",                   "dialog"             },
        { "goto.menu.text", "Go to..." },
        { "goto.dialog.title", "Go To" }
    };

    //------------------------------------------------------------
    // ListResourceBundle overrides
    //
    protected Object[][]
    getContents()
    {
        return CONTENTS;
    }

}
