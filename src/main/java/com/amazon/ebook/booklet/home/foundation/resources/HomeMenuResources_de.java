/*
 * German labels for the home menus, plus three default-item indices that are all 0; the
 * collections-view label is the one entry still in English.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeMenuResources_de extends ListResourceBundle {

    /**
     * The Integer entries are indices rather than text and must be fetched as objects. The comma
     * after the last row is legal Java and adds no entry.
     */
    static final Object[][] contents = {

        { "home.bare.menu.default.item", new Integer(0) },
        { "home.app.menu.main.menu.label.create.new.collection", "Neue Sammlung" },
        { "home.app.menu.main.menu.label.ad.list", "Sonderangebote" },
        { "home.app.menu.settings.menu.label.search.my.items", "Suchen" },
        { "home.app.menu.settings.menu.label.archived", "Archiv" },
        { "home.standard.menu.default.item", new Integer(0) },
        { "home.app.menu.main.menu.label.view.collections", "View My Collections" },
        { "home.app.menu.change.font.size.label", "Schriftgr\u00f6\u00dfe" },
        { "home.app.menu.change.screen.orientation.label", "Anzeige drehen" },
        { "home.adList.menu.default.item", new Integer(0)},
    };

    /**
     * @see ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
