/*
 * Supplies the Portuguese strings, layout numbers, colors and image name for the screen that adds
 * items to a collection or removes them from it. ResourceBundle.getBundle picks this
 * ListResourceBundle for a locale whose language is pt. Entries that are not strings are boxed
 * Integers or color constants, so callers fetch them with getObject and a cast; getString on them
 * throws ClassCastException.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class ItemsToCollectionResources_pt extends ListResourceBundle
{
    /**
     * The header pattern is a MessageFormat: a name of Livros and a count of 12 give Livros (12).
     * The filter format is a ChoiceFormat where 0 picks the first branch, 1 the second and 2 or
     * more the third. The {0} placeholder in the third branch is filled only if the chosen text is
     * formatted again with the count.
     */
    static final Object[][] CONTENTS = {
        {"additemstocollection.header.pattern", "{0} ({1,number,integer})"},
        {"removeitemsfromcollection.header.pattern", "{0}"},
        {"itemstocollection.filter.addremove.format", 
            "0#Adicionar/remover 0 itens|1#Adicionar/remover 1 item|2#Adicionar/remover {0,number,integer} itens"},

        {"itemstocollection.add.button.str", "adicionar a esta cole\u00E7\u00E3o"},
        {"itemstocollection.remove.button.str", "remover desta cole\u00E7\u00E3o"},
        {"itemstocollection.button.y.offset", new Integer(8)},
        {"itemstocollection.button.foreground.color", Colors.K},
        {"itemstocollection.button.background.color", Colors.f},
        {"itemstocollection.add.button.border.width", new Integer(0)},
        {"itemstocollection.remove.button.border.width", new Integer(0)},
        {"itemstocollection.erase.cursor.color", Colors.K},
        {"itemstocollection.clear.color", Colors.K},
        {"itemstocollection.add.prompt.text.format",
            "{0}, adicionar a esta cole\u00E7\u00E3o"},
        {"itemstocollection.remove.prompt.text.format",
            "{0}, remover desta cole\u00E7\u00E3o"},
        {"itemstocollection.checkmark.img", "checkmark.gif"},
        {"itemstocollection.checkmark.x.buffer", new Integer(12)},
        {"itemstocollection.checkmark.y.offset", new Integer(33)},
        {"itemstocollection.done.button.text", "Conclu\u00EDdo"},
        {"sound.pause", ", "},
        {"add.itemstocollection.view.sound.template", 
            "adicionar itens \u00E0 cole\u00E7\u00E3o {0}"},
        {"itemstocollection.add.sound", "add to this collection"},
        {"itemstocollection.remove.sound", "remove from this collection"},

        {"itemstocollection.addall.menuitem.label",
            "Adicionar todos os itens a esta p\u00E1gina"},
        {"remove.itemscollection.view.sound", "remove items from collection"},    
        {"itemstocollection.addall.menuitem.set.initial.focus", new Integer(0)}
    };

    @Override
    public Object[][] getContents() {
        return CONTENTS;
    }
}
