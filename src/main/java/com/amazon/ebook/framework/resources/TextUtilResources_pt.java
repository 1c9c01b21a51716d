package com.amazon.ebook.framework.resources;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

public class TextUtilResources_pt extends ListResourceBundle {
    /**
     * Overrides method in ListResourceBundle.
     * 
     * @return A two dimensional array of Objects containing the key/value pairs for this locale.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * These format objects are built once, when the class loads. They use the JVM default locale,
     * not a Portuguese one, and every lookup shares them.
     */
    static final Object[][] contents =
    {
            // LOCALIZE THIS
            {"ellipses", new Character('\u2026')}, {"date.format", DateFormat.getDateInstance(DateFormat.MEDIUM)},
            {"shorter.date.format", DateFormat.getDateInstance(DateFormat.MEDIUM)},
            {"pub.date.format", new SimpleDateFormat("yyyy-MM-dd")},
    // END OF MATERIAL TO LOCALIZE
    };
}
