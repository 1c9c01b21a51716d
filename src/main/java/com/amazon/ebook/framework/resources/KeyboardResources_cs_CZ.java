/*
 * Holds Czech hints and the close-key label for the symbol keyboard. Both hints are MessageFormat
 * patterns with one argument, {0}, inserted mid-sentence.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/**
 * This class contains the localizable Symbol Keyboard strings.
 */
public class KeyboardResources_cs_CZ extends ListResourceBundle
{
    static final Object[][] CONTENTS = {
        { "symbols.open.hint", "Stiskněte {0} pro psaní" },
        { "symbols.close.hint", "Stiskněte {0} pro zavření klávesnice" },
        { "symbols.close.key.label", "Hotovo" },
    };

    /**
    * Overrides ListResourceBundle
    */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
