/*
 * Choice limits and the footer strings for each range of book page footers, stored as parallel
 * arrays in a ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import java.util.ListResourceBundle;

public class PageFooterUIBookResources_en_GB extends ListResourceBundle {
    
    /**
     * Each formats array has three strings, matched by position to the three limits. Under
     * ChoiceFormat rules a value of 3 lies in [2,4) and picks the second string, and 4 or more
     * picks the third. The full format joins its page and location parts with a bullet character.
     */
    static final Object[][] contents = {
            
        {"footer.choice.limits", new double[] {0, 2, 4}},

        {"footer.choice.formats.location", new String[] {"", "Location {1}", "Locations {1}"}},
        
        {"footer.choice.formats.page", new String[] {"", "Page {1}", "Pages {1}-{2}"}},
        
        {"footer.choice.format", new String[] {"", "Location {3} of {4}", "Page {1} of {2} \u2022 Location {3} of {4}"}}

    };

    protected Object[][] getContents() {
        return contents;
    }

}
