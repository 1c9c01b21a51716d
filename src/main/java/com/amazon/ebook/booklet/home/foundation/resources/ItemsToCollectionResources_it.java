package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Italian bundle for the add/remove-items-to-collection view, looked up by ResourceBundle for the
 * it locale. Keys must match the base bundle, since a missing key here falls back to the parent
 * bundle.
 */
public class ItemsToCollectionResources_it extends ListResourceBundle {

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The filter format is a ChoiceFormat pattern: 0 and 1 get fixed text, and any count of 2 or
     * more uses the last branch, so 5 gives "Aggiungi/Rimuovi 5 elementi". The header pattern
     * gives "Name (3)" for a name and a count of 3. Values mix strings, Integers and colours from
     * Colors, so callers must cast each to the type they expect.
     */
    static final Object[][] contents = {
        { "additemstocollection.header.pattern", "{0} ({1,number,integer})"},
        { "removeitemsfromcollection.header.pattern", "{0}"},
        { "itemstocollection.filter.addremove.format", "0#Aggiungi/Rimuovi 0 elementi|1#Aggiungi/Rimuovi 1 elemento|2#Aggiungi/Rimuovi {0,number,integer} elementi"},
        { "itemstocollection.add.button.str", "aggiungi a questa raccolta"},
        { "itemstocollection.remove.button.str", "rimuovi da questa raccolta"},
        { "itemstocollection.button.y.offset", new Integer(8)},
        { "itemstocollection.button.foreground.color", Colors.K},
        { "itemstocollection.button.background.color", Colors.f},
        { "itemstocollection.add.button.border.width", new Integer(0)},
        { "itemstocollection.remove.button.border.width", new Integer(0)},
        { "itemstocollection.erase.cursor.color", Colors.K},
        { "itemstocollection.clear.color", Colors.K},
        { "itemstocollection.add.prompt.text.format", "{0}, aggiungi a questa raccolta"},
        { "itemstocollection.remove.prompt.text.format", "{0}, rimuovi da questa raccolta"},
        { "itemstocollection.checkmark.img", "checkmark.gif"},
        { "itemstocollection.checkmark.x.buffer", new Integer(12)},
        { "itemstocollection.checkmark.y.offset", new Integer(33)},
        { "itemstocollection.done.button.text", "Fine"},
        { "sound.pause", ", "},
        { "add.itemstocollection.view.sound.template", "aggiungi elementi alla raccolta {0}"},
        { "itemstocollection.add.sound", "add to this collection"},
        { "itemstocollection.remove.sound", "remove from this collection"},
        { "itemstocollection.addall.menuitem.label", "Aggiungi tutti gli elementi in questa pagina"},
        { "remove.itemscollection.view.sound", "remove items from collection"},
        { "itemstocollection.addall.menuitem.set.initial.focus", new Integer(0)}
    };
}
