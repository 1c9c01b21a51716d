/*
 * Holds the Portuguese labels, spoken-text pieces, row and cursor sizes, and a delay value for the
 * home list view, read by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class MainResources_pt extends ListResourceBundle {

    /**
     * The position template is a MessageFormat: 3 and 10 give item 3 de 10. The items string and
     * the filter string are ChoiceFormat patterns, so a count of 1 picks the singular branch,
     * while 0 or any count of 2 and above picks a plural branch.
     */
    static final Object[][] CONTENTS = {
        {"main.view.row.height.default", new Integer(64)},
	{"main.menu.item.viewdownloaditem.label", 
            "Exibir itens baixados"},
	{"main.menu.initial.focus.index", new Integer(0)},
	{"main.list.item.action.delays", new Integer(2000)},
	{"main.list.item.screen.cursor.x", new Integer(60)},
        {"main.list.item.screen.cursor.y", new Integer(40)},
        {"main.list.item.screen.cursor.margin.x", new Integer(100)},
	{"main.list.item.sound.pause", ", "},
        {"main.list.item.sound.space", " "},
        {"main.list.item.position.sound.template", 
            "item {0,number,integer} de {1,number,integer}"},
        {"main.list.item.cursor.height", new Integer(7)},
	{"main.list.item.sound.collection", "cole\u00E7\u00E3o"}, 
        {"main.list.item.sound.items", "0#itens|1#item|2#itens"}, 
        {"main.view.header.filter.all.format", 
            "0#Exibindo {0,number,integer} itens|1#Exibindo {0,number,integer} item|2#Exibindo {0,number,integer} itens"}, 
        {"main.view.sound", "Home"},
        {"main.view.settings.oobe.wifi.overlay.width", new Integer(540)},
    };

    public Object[][] getContents() { return CONTENTS; }
}
