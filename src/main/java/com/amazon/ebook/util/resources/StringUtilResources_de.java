package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * String utility strings for the German locale.
 */
public class StringUtilResources_de extends ListResourceBundle
{
    /**
     * The ellipsis is a single character, U+2026, rather than three dots.
     */
    static final Object[][] CONTENTS =
        {
            { "ellipses", "\u2026" }
        };

    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
