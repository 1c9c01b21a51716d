/*
 * Supplies the recommendations widget's font settings and bullet padding, and no text: style 1 and
 * size step 1 for the title, 0 and 0 for buttons.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

//-------------------------------------------------------------------------
//
//  RecommendationsWidgetResources_fr
//
//  Purpose: resources for the RecommendationsWidget.
//
//-------------------------------------------------------------------------

public class RecommendationsWidgetResources_fr
    extends ListResourceBundle

{

    /**
     * Every value is an Integer, including the negative bullet.right.padding.adjustment of -8, so
     * getString on any key here throws ClassCastException.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    // contents
    final static Object[][] CONTENTS =
    {
      { "title.font.style",                 new Integer(1)  },
      { "title.steps.away.from.current.font.size",  new Integer(1)   },
      { "button.font.style",                new Integer(0)          },
      { "button.steps.away.from.current.font.size",        new Integer(0)          },
      { "bullet.right.padding.adjustment",         new Integer(-8) }
    };

}
