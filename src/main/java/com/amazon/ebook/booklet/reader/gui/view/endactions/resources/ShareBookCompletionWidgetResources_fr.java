/*
 * Supplies the French label for the button that announces finishing the book, with font style 1
 * and a font-size step of 1.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//
// Class: ShareBookCompletionWidgetResources_fr
//
//-----------------------------------------------------------------------------

public class ShareBookCompletionWidgetResources_fr 
    extends ListResourceBundle
{
    /**
     * Returns the shared static array; only button.text can be read with getString.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    // contents
    final static Object[][] CONTENTS =
    {
        { "button.text",                     "Annoncez sur Twitter/Facebook que vous avez terminé ce livre"},
        { "font.style",             new Integer(1)                       },
        { "steps.away.from.current.font.size",     new Integer(1)        }
    };
}
