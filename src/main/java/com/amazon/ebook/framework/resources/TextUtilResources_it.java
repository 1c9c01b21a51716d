/*
 * Italian-locale text utilities: a one-character ellipsis, plus prebuilt date formatter objects
 * for ordinary, shorter and publication dates.
 */
package com.amazon.ebook.framework.resources;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

public class TextUtilResources_it extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The ellipsis is a Character rather than a String. Both date entries are MEDIUM DateFormat
     * instances built with the default locale when the class loads. The publication format renders
     * four-digit year, month and day joined by hyphens.
     */
    static final Object[][] contents =
    {
        {"ellipses", new Character( '\u2026' ) },
        {"date.format", DateFormat.getDateInstance( DateFormat.MEDIUM ) },
        {"shorter.date.format", DateFormat.getDateInstance( DateFormat.MEDIUM ) },
        {"pub.date.format", new SimpleDateFormat( "yyyy-MM-dd" ) },
    };
}
