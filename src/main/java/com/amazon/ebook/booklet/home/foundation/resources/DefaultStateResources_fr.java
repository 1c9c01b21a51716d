package com.amazon.ebook.booklet.home.foundation.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * French header prompt formats, picked by how many string arguments the header has.
 */
public class DefaultStateResources_fr extends ListResourceBundle {

    /**
     * Each format must use exactly as many {n} placeholders as the arguments passed to it. The
     * two-string form joins them as "A, B".
     */
    static final Object[][] contents = {

                        {"header.default.state.text.draw.color", Color.black}, 

                        // Two string arguments passed to the localizable format.  For example, "Small Pond Book".
                        {"header.default.state.two.strings.prompt.format", "{0}, {1}"}, 
                        
                        // Single string argument passed to the localizable format.  For example, "Books".
                        {"header.default.state.single.string.prompt.format", "{0}"}, 

                        // No string argument passed to the localizable format.  When used, this string should be the empty string.
                        {"header.default.state.no.strings.prompt.format", ""}, 
            };

    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents () {
        return contents;
    }

}
