/*
 * Supplies French text, colors and metrics for BookGUIUtil: the opening message, go-to hints, a
 * separator and int arrays of content metrics. In the hints {0} and {1} are MessageFormat-style
 * arguments; the nokeyboard location hint takes both, while the nokeyboard page-or-location hint
 * takes only {0}.
 */
package com.amazon.ebook.booklet.reader.gui.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//
// Class: BookGUIUtilResources_fr
//
// This class contains the French resources for BookGUIUtil.
//
//-----------------------------------------------------------------------------

public class BookGUIUtilResources_fr extends ListResourceBundle
{
    /**
     * Returns the shared array; the int arrays inside it are single instances, so writing into one
     * changes it for every later lookup. The apostrophe in d’emplacement is the typographic ’, not
     * the ASCII quote MessageFormat treats specially.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    // contents
    final static Object[][] CONTENTS =
    {
        { "default.opening.string", "Ouverture en cours..." },
        { "default.opening.foreground.color", Colors.FOREGROUND_COLOR },
        { "default.opening.background.color", Colors.BACKGROUND_COLOR },
        { "turing.screen.size",      new Integer(480000)   },
        { "go.to.location.hint",     
          "Saisissez un numéro d’emplacement (1 - {0})." },
        { "go.to.location.hint.nokeyboard",
          "Appuyez sur {0} pour saisir un emplacement (1 - {1})." },
        { "go.to.page.hint",
          "Saisissez un numéro de page ({0})." },
        { "go.to.page.or.location.hint",
          "Saisissez une page ({0}) ou un emplacement (1 - {1})." },
        { "go.to.page.or.location.hint.nokeyboard",
          "Appuyez sur {0} pour saisir une page ou un emplacement." },
        // book content metrics
        { "search.result.characters.offset", 
            new int[] { 70, 65, 60, 50, 15, 10, 5, 4 } },
        { "string.separator", "  •  " },
        { "book.content.horizontal.margin",
            new int[] { 120, 80, 40 } },
        { "book.content.line.spacing",
            new int[] { 1, 2, 3 } },
        { "book.content.line.spacing.alt", 
            new int[] { 0, 1, 2, 3, 4 } } 
    };
}
