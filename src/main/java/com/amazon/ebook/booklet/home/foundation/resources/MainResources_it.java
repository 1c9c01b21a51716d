/*
 * Maps home-view keys to Italian labels, Integer sizes and offsets, a delay, and message patterns
 * that callers fill with their own counts.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class MainResources_it
    extends ListResourceBundle
{
    /**
     * The items entry is a ChoiceFormat pattern in which only a count of 1 picks "elemento"; 0 and
     * anything from 2 up give "elementi". The filter header repeats {0,number,integer} inside each
     * branch, so 7 yields "Visualizzazione 7 elementi". The position template takes two numbers,
     * so 3 and 12 give "elemento 3 di 12".
     */
    static final Object[][] CONTENTS = {
            {"main.view.row.height.default", new Integer(64)},
            {"main.menu.item.viewdownloaditem.label", "Elementi in fase di download"},
            {"main.menu.initial.focus.index", new Integer(0)},
            {"main.list.item.action.delays", new Integer(2000)},
            {"main.list.item.screen.cursor.x", new Integer(60)},
            {"main.list.item.screen.cursor.y", new Integer(40)},
            {"main.list.item.screen.cursor.margin.x", new Integer(100)},
            {"main.list.item.sound.pause", ", "},
            {"main.list.item.sound.space", " "},
            {"main.list.item.position.sound.template", "elemento {0,number,integer} di {1,number,integer}"},
            {"main.list.item.cursor.height", new Integer(7)},
            {"main.list.item.sound.collection", "raccolta"},
            {"main.list.item.sound.items", "0#elementi|1#elemento|2#elementi"},
            {"main.view.header.filter.all.format", "0#Visualizzazione {0,number,integer} elementi|1#Visualizzazione {0,number,integer} elemento|2#Visualizzazione {0,number,integer} elementi"},
            {"main.view.sound", "Home"},
            {"main.view.settings.oobe.wifi.overlay.width", new Integer(540)}
    };

    public Object[][] getContents() { return CONTENTS; }
}
