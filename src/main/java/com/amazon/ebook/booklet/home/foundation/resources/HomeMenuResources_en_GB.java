/*
 * Holds en_GB menu item labels and default item indexes for the home screen's bare, standard and
 * ad list menus, grouped in the table under those comment headings.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeMenuResources_en_GB extends ListResourceBundle
{
    /**
     * Each .default.item value is an Integer index, and all of them are 0 here. The labels use
     * home.app.menu keys whichever menu group they are listed beside, so lookups go by key, not by
     * position in this table.
     */
    static final Object[][] contents = {
        // Bare
        {"home.bare.menu.default.item", new Integer(0)},
        {"home.app.menu.main.menu.label.create.new.collection",      "Create New Collection"},
        {"home.app.menu.main.menu.label.ad.list",      "View Special Offers"},
        {"home.app.menu.settings.menu.label.search.my.items", "Search"},
        {"home.app.menu.settings.menu.label.archived", "View Archived Items"},

        // Standard
        {"home.standard.menu.default.item", new Integer(0)},
        {"home.app.menu.main.menu.label.view.collections",      "View My Collections"},
        {"home.app.menu.change.font.size.label",      "Change Font Size"},
        {"home.app.menu.change.screen.orientation.label",      "Screen Rotation"},
        
        // ad list
        {"home.adList.menu.default.item", new Integer(0)}

    };

	public Object[][] getContents() {
		return contents;
	}
}
