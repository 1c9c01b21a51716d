/*
 * Supplies the manage-collections link's French text with font style 1 and a font-size step of 1.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//
// Class: ManageCollectionsWidgetResources_fr
//
//-----------------------------------------------------------------------------
public class ManageCollectionsWidgetResources_fr extends ListResourceBundle
{

    final static Object[][] CONTENTS =
    {
        { "manage.collections.link",                "Gérer vos collections pour ce livre" },
        { "font.style",                             new Integer(1)       },
        { "steps.away.from.current.font.size",             new Integer(1)       }
    };

    /**
     * Stays protected as ListResourceBundle declares it, so only the bundle machinery and
     * subclasses can call it; it returns the shared static array.
     */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }

}
