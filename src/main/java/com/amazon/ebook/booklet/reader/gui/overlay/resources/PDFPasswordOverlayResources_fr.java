/*
 * Supplies French strings, fonts, a color and Integer metrics for the PDF password overlay. Both
 * fonts are looked up through FontLookup during class initialization, so FontLookup must work
 * before this bundle loads, and a failing lookup stops the bundle from loading.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontLookup;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//
// Class: PDFPasswordOverlayResources_fr
//
// This class contains the French resources for the PDF password overlay.
//
//-----------------------------------------------------------------------------

public class PDFPasswordOverlayResources_fr extends ListResourceBundle
{
    /**
     * Gives ListResourceBundle the shared static array itself, not a copy; a null key or value in
     * it makes the bundle throw NullPointerException when it builds its lookup table.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }
    
    // contents
    final static Object[][] CONTENTS =
    {
        { "x.margin",                new Integer(15) },
        { "y.margin",                new Integer(15) },
        { "line.space",              new Integer(5) },
        { "title.first.time",        "Ce PDF est protégé par un mot de passe." },
        { "title.try.again",         "Mot de passe incorrect. Réessayez." },
        { "password.label",          "Mot de passe : " },
        { "title.font",              FontLookup.getInstance().lookup(279) },
        { "password.font",           FontLookup.getInstance().lookup(277) },
        { "overlay.height",          new Integer(70)  },
        { "maximum.chars",           new Integer(32)  },
        { "foreground.color",        Colors.FOREGROUND_COLOR  }
    };
}
