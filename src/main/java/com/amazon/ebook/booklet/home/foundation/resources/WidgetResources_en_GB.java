/*
 * Provides the en_GB fonts, colours and texts for home-page widgets: collection and group-item
 * labels, the empty-collection message and the out-of-box setup text, all fetched by key through
 * ListResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class WidgetResources_en_GB extends ListResourceBundle{
    /**
     * The suffix template passes {0} through as given, while the MessageFormat entry formats it as
     * an integer, so a count of 3 gives " (3)" from either. That MessageFormat is built once at
     * class initialization and shared by every caller. The second no-items line is present but
     * empty, so it returns "".
     */
    final static Object[][] CONTENTS =
    {
        {"home.collection.widget.font",     FontProvider.getInstance().getFontWithFlags(791, true, true)},

        {"home.page.no.items.text.1",       "No Items"},
        {"home.page.no.items.text.2",       ""},
        {"home.page.no.items.text.2.clicktoadd", "Click to add items to this collection"},
        {"home.page.no.items.text.2.font",      FontProvider.getInstance().getFontWithFlags(787, true, false)},

        {"home.group.item.widget.strike.through.color",     Colors.l},
        {"home.group.item.widget.text.color",               Colors.f},
        {"home.group.item.widget.suffix.template",          " ({0})"},    // where {0} is the number of items in the group
        {"home.group.item.widget.suffix.message.format",          new MessageFormat(" ({0,number,integer})")},    // where {0} is the number of items in the group

        {"home.page.oobe.text.1",           "Set Up Kindle"},
        {"home.page.oobe.text.2",           "Amazon"},
    };

    public Object[][] getContents() {return CONTENTS;}

}
