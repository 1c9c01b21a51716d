package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Czech variant of the home widget bundle. It is resolved and falls back to parent bundles the
 * same way as the other bundles here. Values are Font, Color, String or MessageFormat and are cast
 * by callers. The strike-through color and the oobe text keys are not in the table but are present
 * in the array.
 */
public class WidgetResources_cs_CZ extends ListResourceBundle 
{
    /**
     * Called by ListResourceBundle when it builds its lookup map, on first access only. Duplicate
     * keys keep the later entry.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array. Its fonts and colors come from FontProvider and Colors when the class
        // loads. The suffix MessageFormat is a single shared instance, and it formats {0} as an
        // integer, so 12 becomes " (12)". The plain suffix template lets callers format without
        // sharing that instance.
        return CONTENTS;
    }


    /**
     * KEY                                 C TYPE  DESCRIPTION
     * ---                                 ------  -----------
     * home.collection.widget.font         Font    font for name of a collection widget
     * home.page.no.items.text.1           String  text for the first line of the 'no item' graphic
     * home.page.no.items.text.2           String  text for the second line of the 'no item' graphic
     * home.page.no.items.text.2.clicktoadd String  text for the second line of the 'no item' graphic when a collection
     *                                             is empty, prompting to click to add items to the collection
     * home.page.no.items.text.2.font      Font    font for the second line of the 'no item' graphic
     * home.group.item.widget.text.color   Color   color of text in group item widgets
     * home.group.item.widget.suffix.template String   a formatting string for the number of items in a group 
     */
    static final Object[][] CONTENTS =
    {
        /* LOCALIZABLE */
        { "home.collection.widget.font",           FontProvider.getInstance().getFontWithFlags(791, true, true) },
        { "home.page.no.items.text.1",             "\u017D\u00E1dn\u00E9 polo\u017Eky" },
        { "home.page.no.items.text.2",             "" },
        { "home.page.no.items.text.2.clicktoadd",  "Stiskn\u011Bte pro p\u0159id\u00E1n\u00ED polo\u017Eek do t\u00E9to kolekce" },
        { "home.page.no.items.text.2.font",        FontProvider.getInstance().getFontWithFlags(787, true, false) },
        { "home.group.item.widget.strike.through.color", Colors.l },
        { "home.group.item.widget.text.color",            Colors.f },
        { "home.group.item.widget.suffix.template",       " ({0})" },
        { "home.group.item.widget.suffix.message.format", new MessageFormat(" ({0,number,integer})") },
        { "home.page.oobe.text.1",                        "Nastavit Kindle" },
        { "home.page.oobe.text.2",                        "Amazon" },
    };

}
