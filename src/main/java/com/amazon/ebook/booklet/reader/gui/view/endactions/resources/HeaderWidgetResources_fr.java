/*
 * Supplies the end-actions header's French headings, one for a finished book and one for a
 * sample's end, plus font style, size step, justification and bottom margin.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

//-------------------------------------------------------------------------
//
//  HeaderWidgetResources_fr
//
//  Purpose: resources for the HeaderWidget.
//
//-------------------------------------------------------------------------

public class HeaderWidgetResources_fr extends ListResourceBundle

{

    /**
     * Both headings end with the single ellipsis character …, not three dots, and the size step is
     * 2 where the other end-action widgets use 1.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    // contents
    final static Object[][] CONTENTS =
    {
        { "text",                                   "Vous avez terminé. Avant de fermer…" },
        { "text.sample",                   "Fin de cet extrait. Avant de fermer…" },
        { "font.style",                             new Integer(1)               },
        { "steps.away.from.current.font.size",             new Integer(2)         },
        { "horizontal.justification",               new Integer(1)               },
        { "bottom.margin",                          new Integer(8)               }
    };

}
