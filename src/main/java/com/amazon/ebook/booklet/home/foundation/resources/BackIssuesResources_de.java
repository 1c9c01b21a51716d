/*
 * Gives the German texts and count pattern for the back issues view, looked up by key through
 * ListResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the BackIssues view.
 */
public class BackIssuesResources_de extends ListResourceBundle {

    public Object[][] getContents() { return contents; }

    /**
     * The filter pattern picks its text by count: 1 gives Ausgabe, while 0 and 2 or more give
     * Ausgaben. The header fills {0} with a single argument.
     */
    final static Object[][] contents = {
        
        //Header
        {"backissues.header.format",   "Ältere Ausgaben: {0}"},
        {"backissues.filter.format",  "0#{0,number,integer} ältere Ausgaben|1#{0,number,integer} ältere Ausgabe|2#{0,number,integer} ältere Ausgaben"},
        
        {"backissues.sort.recent.label",  "Zuletzt verwendet"},
        {"backissues.sort.title.label",   "Nach Titel"},
        {"backissues.sort.recent",  "Zuletzt verwendet"},
        {"backissues.sort.title",   "Titel"},


        {"backissues.view.sound",   "Back Issues"}

    };
}
