/*
 * Holds the Czech resources for the collection screens: filter and sort labels, menu entries, the
 * delete confirmation, the name-entry overlay and row geometry. Values come in several types:
 * Strings, some of them MessageFormat or ChoiceFormat patterns, Integer pixel sizes and counts,
 * and Font and Colors objects created while the class is initialised. Each key must be fetched
 * with the accessor that matches its stored type; getString on an Integer or Font entry throws
 * ClassCastException, so those need getObject and a cast.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Because CONTENTS calls FontProvider.getInstance() in its initializer, loading this class runs
 * those calls, and an exception thrown there surfaces as ExceptionInInitializerError, leaving the
 * bundle unusable.
 */
public class CollectionResources_cs_CZ extends ListResourceBundle {
    
    /**
     * The count formats are ChoiceFormat pattern strings, not ChoiceFormat objects, with a
     * {0,number,integer} slot inside each branch. With limits 0#, 1#, 1< and 4<, a count of 3
     * takes the third branch and 5 the fourth; 4 still takes the third because 4< means strictly
     * above 4, and a count below 0 falls to the first. The subscription format has only 0#, 1# and
     * 2#, so every count from 2 up shares one wording. The failed-entry overlay height (190) is
     * larger than the normal overlay height (154).
     */
    static final Object[][]
        CONTENTS = {
        {"collection.filter.all.format", ""
            + "0#Zobrazeno v\u0161ech {0,number,integer} polo\u017eek"
            + "|1#Zobrazena {0,number,integer} polo\u017eka"
            + "|1<Zobrazeny v\u0161echny {0,number,integer} polo\u017eky"
            + "|4<Zobrazeno v\u0161ech {0,number,integer} polo\u017eek"
        },
        {"collection.filter.books.format", ""
            + "0#Zobrazeno v\u0161ech {0,number,integer} knih"
            + "|1#Zobrazena {0,number,integer} kniha"
            + "|1<Zobrazeny v\u0161echny {0,number,integer} knihy"
            + "|4<Zobrazeno v\u0161ech {0,number,integer} knih"
        },
        {"collection.filter.subs.format", ""
            + "0#Zobrazen\u00ed {0,number,integer} p\u0159edplatn\u00fdch"
            + "|1#Zobrazen\u00ed {0,number,integer} p\u0159edplatn\u00e9ho"
            + "|2#Zobrazen\u00ed {0,number,integer} p\u0159edplatn\u00fdch"
        },
        {"collection.filter.pdocs.format", ""
            + "0#Zobrazeno {0,number,integer} u\u017eivatelsk\u00fdch dokument\u016f"
            + "|1#Zobrazen {0,number,integer} u\u017eivatelsk\u00fd dokument"
            + "|1<Zobrazeny {0,number,integer} u\u017eivatelsk\u00e9 dokumenty"
            + "|4<Zobrazeno {0,number,integer} u\u017eivatelsk\u00fdch dokument\u016f"
        },
        
        {"collection.filter.all", "V\u0161echny polo\u017eky"}, 
        {"collection.filter.books", "Knihy"}, 
        {"collection.filter.subs", "P\u0159edplatn\u00e9"}, 
        {"collection.filter.pdocs", "Osobn\u00ed dokumenty"}, 
        
        {"collection.sort.recent.label", "Ned\u00e1vn\u00e9 naho\u0159e"}, 
        {"collection.sort.title.label", "Podle n\u00e1zvu"}, 
        {"collection.sort.author.label", "Podle autora"},
        
        {"collection.sort.recent", "Ned\u00e1vn\u00e9 naho\u0159e"}, 
        {"collection.sort.title", "N\u00e1zev"}, 
        {"collection.sort.author", "Autor"},
        
        {"collection.menuitem.additems.name", "P\u0159idat/odstranit polo\u017eky"},
        {"collection.menuitem.edit.collection.name", "P\u0159ejmenovat kolekci"},
        {"collection.menuitem.delete.collection", "Smazat kolekci"},
        {"collection.menuitem.create.collection", "Vytvo\u0159it novou kolekci"},
        {"collection.menuitem.default.item", new Integer(0)},
            
        {"collection.menuitem.delete.collection.action.confirm.header", "Smazat kolekci"},
        {"collection.menuitem.delete.collection.action.confirm.body", "Tato kolekce bude smaz\u00e1na, jej\u00ed obsah nebude dot\u010den a z\u016fstane ve Va\u0161em Kindle. P\u0159ejete si pokra\u010dovat?"},
            
        {"collection.widget.font", FontProvider.getInstance().getFontWithFlags(791, true, false)},
            
        {"collection.enter.overlay.height", new Integer(154)},
        {"collection.enter.overlay.x.margin", new Integer(20)},
        {"collection.enter.overlay.textbox.x.margin", new Integer(55)},
        {"collection.enter.overlay.y.margin", new Integer(30)},
        {"collection.enter.overlay.textbox.y.buffer", new Integer(6)},
        {"collection.enter.overlay.title.y.margin", new Integer(30)},
        {"collection.enter.failed.overlay.height", new Integer(190)},
        {"collection.enter.overlay.line.spacing", new Integer(30)},
        {"collection.enter.overlay.max.chars", new Integer(64)}, // The collection name field text field maxes out at this length
        {"collection.enter.overlay.save.button.label", "ulo\u017eit"},
        {"collection.enter.overlay.title", "Zadejte n\u00e1zev kolekce"},
        {"collection.edit.overlay.title", "N\u00e1zev kolekce"},
        {"collection.edit.alreadyexists.overlay.title", "Kolekce s t\u00edmto n\u00e1zvem ji\u017e existuje"},
        {"collection.edit.alreadyexists.overlay.msg", "N\u00e1zev kolekce, kter\u00fd jste zadali ji\u017e existuje. Zadejte pros\u00edm jin\u00fd n\u00e1zev."},
        {"collection.enter.overlay.title.font", FontProvider.getInstance().getFont(279)},
        {"collection.enter.overlay.main.font", FontProvider.getInstance().getFont(21)},
        {"collection.enter.overlay.field.font", FontProvider.getInstance().getFont(277)},
        {"collection.enter.overlay.font.color", Colors.f},
        
        {"collection.view.sound.template", "{0} kolekce"},                                                       
        {"collection.remove.sound", "remove from collection"},                                                       
            
        {"collection.text.offset", new Integer(33)},            /* Distance from top of row to where text is drawn */
        {"collection.text.line.margin", new Integer(7)},       /* Distance from top of row to where line is drawn */
        {"collection.line.thickness", new Integer(3)},          /* The height of the line. */
        {"collection.line.x.margin", new Integer(10)},          /* Distance from left edge of screen to start of line */

        /* The position that the list view label is centered over */
        {"collection.label.left.margin", new Integer(60)},
        {"collection.label.right.margin", new Integer(40)},

        {"collection.label.font", FontProvider.getInstance().getFont(279)},          /* The font used for the list view label */
        {"collection.view.header.filter.items.format", ""
            + "0#Zobrazeno {0,number,integer} polo\u017eek"
            + "|1#Zobrazena {0,number,integer} polo\u017eka"
            + "|1<Zobrazeny {0,number,integer} polo\u017eky"
            + "|4<Zobrazeno {0,number,integer} polo\u017eek"
        },

            
        {"collection.view.header.height", new Integer(45)},

        /* The distance between the bottom of the collection list and the center of the
           add overlay button. */
        {"collection.view.footer.buffer", new Integer(30)},


        
        
    };


    /**
     * Returns the static array itself rather than a copy. ListResourceBundle reads it once to
     * build its lookup, so changes made to the rows after that first read are not seen by later
     * lookups through the same bundle.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }

}
