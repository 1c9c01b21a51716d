package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Layout, timing and spoken text for the Home list view.
 */
public class MainResources_en_GB extends ListResourceBundle
{

    /**
     * The choice patterns rely on ChoiceFormat limits: 0 selects "items", 1 selects "item", and
     * any count of 2 or more selects "items".
     */
    static final Object[][] CONTENTS = new Object[][] {

    // Height of each menu item on the root page
    {"main.view.row.height.default", new Integer(64)},

    {"main.menu.item.viewdownloaditem.label", "View Downloading Items"},

    // initial focus is the first menu item
    {"main.menu.initial.focus.index", new Integer(0)},

    // milliseconds to delay showing the action buttons
    {"main.list.item.action.delays", new Integer(2000)},

    // screen cursor x position
    {"main.list.item.screen.cursor.x", new Integer(60)},

    // screen cursor y position
    {"main.list.item.screen.cursor.y", new Integer(40)},

    // screen cursor margin from the right edge
    {"main.list.item.screen.cursor.margin.x", new Integer(100)},

    // Comma followed by a space.
    {"main.list.item.sound.pause", ", "},

    // Space.
    {"main.list.item.sound.space", " "},

    // Position of the item in the list, for reading
    {"main.list.item.position.sound.template", "item {0,number,integer} of {1,number,integer}"},

    // Height of the list item selection cursor for all list items on this
    // screen.
    {"main.list.item.cursor.height", new Integer(7)},

    // The word "collection"
    {"main.list.item.sound.collection", "collection"},

    // "CHOICE FORMAT" The word "items" followed by the correct plural form
    // of "item". For example, "0#items|1#item|2#items". The quotation
    // marks are not part of the choice format.
    {"main.list.item.sound.items", "0#items|1#item|2#items"},

    // "CHOICE FORMAT" The words "Showing items", "Showing item", or "Showing items"
    // depending on the number of items. See main.list.item.sound.items
    // for details.
    {"main.view.header.filter.all.format", "0#Showing {0,number,integer} Items|1#Showing {0,number,integer} Item|2#Showing {0,number,integer} Items"},
    {"main.view.sound", "Home"},
    {"main.view.settings.oobe.wifi.overlay.width", new Integer(540)},
    };

    /**
     * Returns the shared CONTENTS array itself, not a copy.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
