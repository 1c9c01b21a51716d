/*
 * Gives the collection screens their French texts, layout and fonts as one static key/value table
 * served through ListResourceBundle. Filter and header counts are ChoiceFormat pattern strings:
 * with a count of 3, collection.view.header.filter.items.format leads to "Affichage de 3
 * éléments", and with 1 to "Affichage de 1 élément". Sort options come in two forms, a "By ..."
 * label and a bare name. The name-entry overlay is laid out with Integer pixel values, its text
 * box starting 35 pixels further in than the overlay margin, 55 against 20. Sound templates are
 * MessageFormat patterns, so "{0} collection" with the name Voyage gives "Voyage collection".
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * French bundle for collection views: filter and sort labels, menu items, the name-entry overlay
 * layout and fonts.
 */
public class CollectionResources_fr extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents () {
        // Values are handed out as Object, so each caller must ask for the type stored under a
        // key: getString on a Font or Integer entry throws ClassCastException, and
        // collection.menuitem.default.item arrives as an Integer, not an int. A key absent from
        // this table is looked up in the parent bundle, and MissingResourceException is thrown
        // when no bundle has it. ListResourceBundle copies these rows into a hash map on first
        // lookup, so a key listed twice would keep only its later row, and a null value would
        // throw NullPointerException.
        return contents;
    }
    
    /**
     * All filter formats are ChoiceFormat patterns with limits 0, 1 and 2 in ascending order, so
     * only a count of exactly 1 takes the singular. collection.enter.overlay.max.chars caps the
     * collection name at 64 characters. The failed overlay is 36 pixels taller than the 154-pixel
     * entry overlay, which leaves room for an error line. collection.menuitem.default.item 0
     * selects the first menu entry.
     */
    static final Object[][] contents = {
                        // Collection Filters
                        {"collection.filter.all.format", "0#Showing All {0,number,integer} Items|" +
                                                         "1#Showing All {0,number,integer} Item|" +
                                                         "2#Showing All {0,number,integer} Items"}, 
                        {"collection.filter.books.format", "0#Showing All {0,number,integer} Books|" + 
                                                           "1#Showing All {0,number,integer} Book|" +
                                                           "2#Showing All {0,number,integer} Books"}, 
                        {"collection.filter.subs.format", "0#Showing All {0,number,integer} Periodicals|" + 
                                                          "1#Showing All {0,number,integer} Periodical|" + 
                                                          "2#Showing All {0,number,integer} Periodicals"}, 
                        {"collection.filter.pdocs.format", "0#Showing All {0,number,integer} Personal Documents|" + 
                                                           "1#Showing All {0,number,integer} Personal Document|" + 
                                                           "2#Showing All {0,number,integer} Personal Documents"}, 

                        {"collection.filter.all", "All My Items"},  // Collection Filters strings
                        {"collection.filter.books", "Books"}, 
                        {"collection.filter.subs", "Subscriptions"}, 
                        {"collection.filter.pdocs", "Personal Docs"},

                        // Collection Sort Options
                        {"collection.sort.recent.label", "By Most Recent First"},
                        {"collection.sort.title.label", "By Title"}, 
                        {"collection.sort.author.label", "By Author"}, 
                        {"collection.sort.recent", "Most Recent First"}, 
                        {"collection.sort.title", "Title"}, 
                        {"collection.sort.author", "Author"},

                        {"collection.menuitem.additems.name", "Ajouter/Retirer des éléments"}, 
                        {"collection.menuitem.edit.collection.name", "Renommer la collection"},
                        {"collection.menuitem.delete.collection", "Supprimer la collection"}, 
                        {"collection.menuitem.create.collection", "Create a New Collection"}, 
                        {"collection.menuitem.default.item", new Integer(0)}, 

                        {"collection.menuitem.delete.collection.action.confirm.header", "Supprimer la collection"}, 
                        {"collection.menuitem.delete.collection.action.confirm.body", "Cette collection va être définitivement supprimée, mais son contenu ne sera pas affecté et restera sur votre Kindle. Voulez-vous continuer ?"}, 

                        {"collection.widget.font", FontProvider.getInstance().getFontWithFlags(791, true, false)}, 

                        {"collection.enter.overlay.height", new Integer(154)},
                        {"collection.enter.overlay.x.margin", new Integer(20)},
                        {"collection.enter.overlay.textbox.x.margin", new Integer(55)},
                        {"collection.enter.overlay.y.margin", new Integer(30)},
                        {"collection.enter.overlay.textbox.y.buffer", new Integer(6)},
                        {"collection.enter.overlay.title.y.margin", new Integer(30)},
                        {"collection.enter.failed.overlay.height", new Integer(190)},
                        {"collection.enter.overlay.line.spacing", new Integer(30)},
                        {"collection.enter.overlay.max.chars", new Integer(64)},

                        {"collection.enter.overlay.save.button.label", "sauvegarder"}, 
                        {"collection.enter.overlay.title", "Saisir un nom pour la collection"},
                        {"collection.edit.overlay.title", "Modifier le nom de la collection"},
                        {"collection.edit.alreadyexists.overlay.title", "Ce nom de collection existe déjà"}, 
                        {"collection.edit.alreadyexists.overlay.msg", "Une collection avec ce nom existe déjà. Veuillez saisir un autre nom."},
                        {"collection.enter.overlay.title.font", FontProvider.getInstance().getFont(279)},
                        {"collection.enter.overlay.main.font", FontProvider.getInstance().getFont(21)},
                        {"collection.enter.overlay.field.font", FontProvider.getInstance().getFont(277)},
                        {"collection.enter.overlay.font.color", Colors.f},

                        // Spoken feedback
                        {"collection.view.sound.template", "{0} collection"},
                        {"collection.remove.sound", "remove from collection"}, 

                        {"collection.text.offset", new Integer(33)},
                        {"collection.text.line.margin", new Integer(7)},
                        {"collection.line.thickness", new Integer(3)}, 
                        {"collection.line.x.margin", new Integer(10)},  
                        {"collection.label.left.margin", new Integer(60)}, 
                        {"collection.label.right.margin", new Integer(40)}, 
                        {"collection.label.font", FontProvider.getInstance().getFont(279)}, 

                        // Header item Display
                        {"collection.view.header.filter.items.format", "0#Affichage de {0,number,integer} éléments"  +
                                                                       "|1#Affichage de {0,number,integer} élément" + 
                                                                       "|2#Affichage de {0,number,integer} éléments"},
                        {"collection.view.header.height", new Integer(45)}, 
                        {"collection.view.footer.buffer", new Integer(30)}, 
                    };
}
