package com.amazon.ebook.framework.resources;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

/**
 * Locale dependent resources.  This resource bundle is intended to be used
 * by the text util component.
 */
public class TextUtilResources_de extends ListResourceBundle {

    /**
     * Returns the mapping of resources we want to store stored inside.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Built once at class load; every lookup returns these same objects. The MEDIUM formats follow
     * the JVM default locale at that time, not German.
     */
    static final Object[][] contents = {
        {"ellipses", new Character('\u2026')},
        {"date.format", DateFormat.getDateInstance(DateFormat.MEDIUM)},
        {"shorter.date.format", DateFormat.getDateInstance(DateFormat.MEDIUM)},
        {"pub.date.format", new SimpleDateFormat("yyyy-MM-dd")}
    };

}
