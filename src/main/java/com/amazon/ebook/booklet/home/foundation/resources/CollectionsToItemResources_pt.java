/*
 * Maps keys of the add-to-collection view to Portuguese labels, a sound string, a checkmark image
 * name, colors and integer offsets and sizes. getContents hands the static table to
 * ListResourceBundle, which indexes it by key, and callers cast the Integer and Color values they
 * read back.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * This class holds the localizable resources for the collections-to-item view.
 */
public class CollectionsToItemResources_pt extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The header filter format is ChoiceFormat syntax: a count of 0 selects the 0# branch, 1
     * selects the 1# branch and 4 selects the 2# branch. Each branch leaves {0,number,integer} to
     * fill. The color entries reuse the shared java.awt.Color constants.
     */
    static final Object contents[][] = {
        {"collectionstoitem.header.str", "Adicionar à coleção"},
        {"collectionstoitem.menu.select.all.label", "Select All Items on Page"},
        {"collectionstoitem.menu.deselect.all.label", "Deselect All Items on Page"},
        {"collectionstoitem.add.button.str", "adicionar a esta coleção"},
        {"collectionstoitem.remove.button.str", "remover desta coleção"},
        {"collectionstoitem.button.y.offset", new Integer(8)}, 
        {"collectionstoitem.foreground.color", Color.white},  
        {"collectionstoitem.button.foreground.color", Color.white},
        {"collectionstoitem.button.background.color", Color.black},
        {"collectionstoitem.view.sound", "Add Item to Collection"},
        {"collectionstoitem.checkmark.img", "checkmark.gif"},
        {"collectionstoitem.checkmark.x.buffer", new Integer(12)},
        {"collectionstoitem.checkmark.y.offset", new Integer(33)},
        {"collectionstoitem.done.button.text", "Concluído"},
        {"collectionstoitem.header.filter.collections.format", "0#Exibindo {0,number,integer} coleções|1#Exibindo {0,number,integer} coleção|2#Exibindo {0,number,integer} coleções"}, // header filter format
        {"collectionstoitem.hover.extra.height", new Integer(6)},
        {"collectionstoitem.button.border.width", new Integer(0)},
        {"collectionstoitem.erase.cursor.color", Color.white},
        {"collectionstoitem.header.offset.y", new Integer(45)},
        {"collectionstoitem.on.page.reset.item.index", new Integer(0)}
    };
}
