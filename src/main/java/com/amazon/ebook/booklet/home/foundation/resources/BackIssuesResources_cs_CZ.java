/*
 * Provides Czech strings for the back-issues screen: a header pattern, a count-dependent filter
 * line and sort labels.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class BackIssuesResources_cs_CZ extends ListResourceBundle {
    

    public Object[][] getContents() {
        return CONTENTS;
    }
    

    /**
     * The filter format is a four-branch ChoiceFormat pattern: 0 and 1 match exactly, 1< covers 2
     * through 4, and 4< starts at 5, because the limit itself is excluded. Declaring the array
     * below getContents is harmless, since it is set during class initialisation.
     */
    static final Object[][]
        CONTENTS = {
        {"backissues.header.format", "P\u0159edchoz\u00ed vyd\u00e1n\u00ed: {0}"},
        {"backissues.filter.format", ""
            + "0#Zobrazeno {0,number,integer} p\u0159edchoz\u00edch vyd\u00e1n\u00ed"
            + "|1#Zobrazeno {0,number,integer} p\u0159edchoz\u00ed vyd\u00e1n\u00ed"
            + "|1<Zobrazeny {0,number,integer} p\u0159edchoz\u00ed vyd\u00e1n\u00ed"
            + "|4<Zobrazeno {0,number,integer} p\u0159edchoz\u00edch vyd\u00e1n\u00ed"
        },
        {"backissues.sort.recent.label", "Ned\u00e1vn\u00e9 naho\u0159e"},
        {"backissues.sort.title.label", "Podle n\u00e1zvu"},


        // The currently applied sort field.
        {"backissues.sort.recent", "Ned\u00e1vn\u00e9 naho\u0159e"},
        {"backissues.sort.title", "N\u00e1zev"},
        
        {"backissues.view.sound", "Back Issues"}
   };

}
