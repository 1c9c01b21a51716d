/*
 * Supplies the ellipsis character and three date formatters for text utilities.
 */
package com.amazon.ebook.framework.resources;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

/**
 * Resource bundle for the TextUtil class.
 */
public class TextUtilResources_cs_CZ extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * getDateInstance without a locale uses the JVM default locale when this class initialises,
     * not cs_CZ. The pub format prints a two-digit day and month, each followed by a dot, then a
     * space and the year.
     */
    static final Object[][] CONTENTS = {
        { "ellipses", new Character( '\u2026' ) },
        { "date.format", DateFormat.getDateInstance( DateFormat.LONG ) },
        { "shorter.date.format", DateFormat.getDateInstance( DateFormat.MEDIUM ) },
        { "pub.date.format", new SimpleDateFormat( "dd.MM. yyyy" ) }
    };
}
