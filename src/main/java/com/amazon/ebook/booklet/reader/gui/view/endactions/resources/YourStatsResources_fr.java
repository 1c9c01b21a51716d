/*
 * Supplies the French header, three MessageFormat sentences for highlight and note counts, and
 * Integer font and bullet settings. The key chooses the highlight case; argument 0 picks the note
 * phrase and argument 1 gives the highlight count.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

//-------------------------------------------------------------------------
//
//  YourStatsResources_fr
//
//  Purpose: resources for the YourStatsWidget.
//
//-------------------------------------------------------------------------

public class YourStatsResources_fr extends ListResourceBundle
{
    /**
     * For example many_highlights with arguments 3 and 7 gives Vous avez 7 surlignements et 3
     * notes, and no_highlights with 0 gives the no-notes sentence; n’avez uses the typographic ’,
     * since an ASCII ' would open a MessageFormat quote.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    // contents
    final static Object[][] CONTENTS =
    {
         { "yourstats.header", "Vos statistiques" },
         { "yourstats.body.no_highlights", new MessageFormat
           ("{0,choice,0#Vous n’avez ni surlignements, ni notes|"
           + "1#Vous avez 1 note|2#Vous avez {0} notes}") },
         { "yourstats.body.one_highlight", new MessageFormat
           ("{0,choice,0#Vous avez 1 surlignement|"
           + "1#Vous avez 1 surlignement et 1 note|"
           + "2#Vous avez 1 surlignement et {0} notes}") },
         { "yourstats.body.many_highlights", new MessageFormat
           ("{0,choice,0#Vous avez {1} surlignements|"
           + "1#Vous avez {1} surlignements et 1 note|"
           + "2#Vous avez {1} surlignements et {0} notes}") },
         { "font.style",                      new Integer(1) },
         { "header.steps.away.from.current.font.size",      new Integer(1)  },
         { "bullet.right.padding.adjustment",       new Integer(-8) },
         { "bullet.steps.away.from.current.font.size",      new Integer(0)  }
    };
}
