/*
 * Italian menu labels for the home screen's menus, plus a default.item integer, 0, for each of the
 * bare, standard and adList menus.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeMenuResources_it extends ListResourceBundle {
    /**
     * ListResourceBundle lookups go by key, so the grouping and blank lines only aid reading. If a
     * key were listed twice, only one of its values would survive.
     */
    static final Object[][] CONTENTS = {
            { "home.bare.menu.default.item", new Integer(0) },

            { "home.app.menu.main.menu.label.create.new.collection", "Crea nuova raccolta" },
            { "home.app.menu.main.menu.label.ad.list", "Visualizza offerte speciali" },
            { "home.app.menu.settings.menu.label.search.my.items", "Cerca" },
            { "home.app.menu.settings.menu.label.archived", "Visualizza elementi archiviati" },
            
            { "home.standard.menu.default.item", new Integer(0) },

            { "home.app.menu.main.menu.label.view.collections", "View My Collections" },
            { "home.app.menu.change.font.size.label", "Modifica dimensioni carattere" },
            { "home.app.menu.change.screen.orientation.label", "Rotazione schermo" },
            
            { "home.adList.menu.default.item", new Integer(0) },
    };

    public Object[][] getContents() {
        return CONTENTS;
    }
}
