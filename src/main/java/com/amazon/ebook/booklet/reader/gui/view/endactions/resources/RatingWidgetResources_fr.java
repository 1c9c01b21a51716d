/*
 * Supplies French rating text and two MessageFormat patterns that voice a star count. The choice
 * takes the singular étoile below 2 and étoiles from 2 up: 1 gives 1 étoile, 4 gives 4 étoiles,
 * and 0 falls to the first choice, 0 étoile.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

//-------------------------------------------------------------------------
//
//  RatingWidgetResources_fr
//
//  Purpose: resources for the RatingWidget.
//
//-------------------------------------------------------------------------

public class RatingWidgetResources_fr  extends ListResourceBundle

{

    /**
     * Each MessageFormat is built once at class initialization and shared by all callers.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    // contents
    final static Object[][] CONTENTS =
    {
        { "rating.text",                       "Votre évaluation : "   },
        { "font.style",                        new Integer(1)             },
        { "steps.away.from.current.font.size",        new Integer(1)       },
        { "padding.between.stars.and.underline",      new Integer(4)       },
        { "spoken.description",                new MessageFormat("{0,choice,1#Votre évaluation : {0} étoile|2#Votre évaluation : {0} étoiles}")    },
        { "spoken.description.short",          new MessageFormat("{0,choice,1#{0} étoile|2#{0} étoiles}") }
    };

}
