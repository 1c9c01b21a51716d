/*
 * PDF footer versions of the choice limits and range strings, plus a pattern for the last location
 * and a foreground colour.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PageFooterUIPDFBookResources_en_GB extends ListResourceBundle {
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * These limits step by one, so under ChoiceFormat rules a value of 1 selects the singular
     * string and 2 or more selects the plural one. footer.last_location wraps argument 0 in
     * parentheses, so 120 gives (120).
     */
    static final Object[][] contents = {            
            {"footer.choice.limits", new double[] {0, 1, 2}},            
            {"footer.choice.formats.location", new String[] {"", "Location {1}", "Locations {1}"}},            
            {"footer.choice.formats.page", new String[] {"", "Page {1}", "Pages {1}-{2}"}},
            { "footer.last_location", "({0})" },
            { "color.foreground", Colors.f },  
        };
    
 }
