/*
 * Czech header for the end-actions screen, with one line for a finished book and another for the
 * end of a sample, plus font style, font-size step, justification and bottom margin.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class HeaderWidgetResources_cs_CZ extends ListResourceBundle
{
    static final Object[][] contents  =
        {   
            { "text", "Jste u konce. Než odejdete…" },
            { "text.sample", "Konec ukázky. Než odejdete…" },
            { "font.style", new Integer( 1 ) },
            { "steps.away.from.current.font.size", new Integer( 2 ) },
            { "horizontal.justification", new Integer( 1 ) },
            { "bottom.margin", new Integer( 8 ) }
        };

    public Object[][] getContents()
    {
        return contents;
    }
}
