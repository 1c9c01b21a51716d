/*
 * Gives the German header, spoken name, sort label and item count format for the view of content
 * that is not yet indexed.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/*
 * Unindexed view resources
 *
 */
public class UnindexedResources_de extends ListResourceBundle
{
    /**
     * The count format uses ChoiceFormat branches: 0 gives 0 Inhalte, 1 gives 1 Inhalt, and 3
     * gives 3 Inhalte.
     */
    static final Object[][] contents =
    {
        {"unindexed.header",        "Noch nicht indizierte Inhalte" },
        {"unindexed.view.sound",    "items not yet indexed"   },
        {"unindexed.header.filter.all.format",
                                   "0#{0,number,integer} Inhalte|1#{0,number,integer} "
                                   +"Inhalt|2#{0,number,integer} Inhalte"},
        {"unindexed.header.sort.title.label",       "Nach Titel"    },
    };

    public Object[][] getContents()
    {
        return contents;
    }

}
