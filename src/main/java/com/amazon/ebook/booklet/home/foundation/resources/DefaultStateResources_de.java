package com.amazon.ebook.booklet.home.foundation.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * This class encapsulates the name, value resources for all of
 * the Default State View's resources.
 */
public class DefaultStateResources_de extends ListResourceBundle {

    /**
     * Public here, although ListResourceBundle declares getContents protected.
     */
    public Object[][] getContents() { return contents; }

    /**
     * In MessageFormat syntax, "Bücher" and "Autor" give "Bücher, Autor". The empty no-strings
     * format must stay a string, since a null value is rejected.
     */
    final static Object[][] contents = {

        {"header.default.state.text.draw.color",                            Color.black },
        {"header.default.state.two.strings.prompt.format",                  "{0}, {1}" },
        {"header.default.state.single.string.prompt.format",                "{0}" },
        {"header.default.state.no.strings.prompt.format",                   "" },
        
    };
    
}
