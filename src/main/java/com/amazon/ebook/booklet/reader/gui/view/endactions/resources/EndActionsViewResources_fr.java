/*
 * Supplies the end-actions view's French spacing and margins, hint color, back-to-book hint text,
 * and that hint's font style and horizontal justification.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//
// Class: EndActionsViewResources_fr
//
//-----------------------------------------------------------------------------
public class EndActionsViewResources_fr extends ListResourceBundle
{
    /**
     * The hint text uses the typographic apostrophe in l’aide, and back.to.book.font.style is 531,
     * unlike the style 1 the end-action widget bundles use.
     */
    static final Object[][] CONTENTS =
    {
        { "spacing.between.widgets",            new Integer(20)    },
        { "view.top.margin",                    new Integer(40)    },
        { "view.bottom.margin",                 new Integer(40)    },
        { "view.left.margin",                   new Integer(37)    },
        { "view.right.margin",                  new Integer(20)    },
        { "back.to.book.hint.color",            Colors.HINT_COLOR         },
        { "back.to.book.hint.text",             "Retournez au livre à l’aide des boutons pour tourner les pages" },
        { "back.to.book.font.style",            new Integer(531) },
        { "back.to.book.horizontal.justification",     new Integer(1)
        }
    };

    /**
     * Returns the shared static array itself.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
