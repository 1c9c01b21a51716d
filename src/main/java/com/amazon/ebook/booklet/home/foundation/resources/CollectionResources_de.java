/*
 * Holds German-locale strings, fonts, colors, numeric layout values and count patterns, keyed for
 * collection filtering, sorting, menus, the name entry overlay and the text widgets. All values
 * are fixed when the class initializes, including the fonts requested from FontProvider.
 * getContents hands back that one static array. Keys share the collection prefix and are grouped
 * by screen part, so a new key sits next to the others for its part.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * This localization class encapsulates the name, value resources 
 * for the Collections Page, the Collections Code and the
 * Collections View.
 */
public class CollectionResources_de extends ListResourceBundle {

    /**
     * Firm getter accessor for the list-like resource bundle.
     * 
     * @return the key/value pairs of the parent resource list bundle
     */
    public Object[][] getContents() { return contents; }
    
    /**
     * Choice patterns use limits 0, 1 and 2: a collection holding 1 book selects the Book text,
     * and one holding 0 or 5 selects the Books text, with the number filled in only when the
     * pattern runs through MessageFormat. The view sound template takes the collection name as
     * {0}, so Reisen gives Reisen Sammlung. The delete confirmation and already-exists texts are
     * plain strings with no placeholders. Integer, Font and Color values must be fetched with
     * getObject and cast, because getString throws ClassCastException for any value that is not a
     * String.
     */
    final static Object[][] contents = {
        
        //Collection
        
        {"collection.filter.all.format",    "0#Showing All {0,number,integer} Items|1#Showing All {0,number,integer} Item|2#Showing All {0,number,integer} Items"},
        {"collection.filter.books.format",  "0#Showing All {0,number,integer} Books|1#Showing All {0,number,integer} Book|2#Showing All {0,number,integer} Books"},
        {"collection.filter.subs.format",   "0#Showing All {0,number,integer} Periodicals|1#Showing All {0,number,integer} Periodical|2#Showing All {0,number,integer} Periodicals"},
        {"collection.filter.pdocs.format",  "0#Showing All {0,number,integer} Personal Documents|1#Showing All {0,number,integer} Personal Document|2#Showing All {0,number,integer} Personal Documents"},

        {"collection.filter.all",    "All My Items"},
        {"collection.filter.books",    "Books"},
        {"collection.filter.subs",    "Subscriptions"},
        {"collection.filter.pdocs",    "Personal Docs"},
        
        {"collection.sort.recent.label",  "By Most Recent First"},
        {"collection.sort.title.label",   "By Title"},
        {"collection.sort.author.label",  "By Author"},
        {"collection.sort.recent",        "Most Recent First"},
        {"collection.sort.title",         "Title"},
        {"collection.sort.author",        "Author"},

        {"collection.menuitem.additems.name",                 "Inhalte hinzufügen/entfernen"},
        {"collection.menuitem.edit.collection.name",          "Sammlung umbenennen"},
        {"collection.menuitem.delete.collection",             "Sammlung löschen"},
        {"collection.menuitem.create.collection",             "Create a New Collection"},
        
        {"collection.menuitem.default.item",                  new Integer(0) },

        {"collection.menuitem.delete.collection.action.confirm.header",  "Sammlung löschen"},
        {"collection.menuitem.delete.collection.action.confirm.body",  "Diese Sammlung wird dauerhaft gelöscht, die Inhalte selbst verbleiben jedoch unverändert auf Ihrem Kindle. Möchten Sie fortfahren?"},

        //Collection Widgets
        {"collection.widget.font",             FontProvider.getInstance().getFontWithFlags(791,true,false) },
        
        {"collection.enter.overlay.height",                new Integer(154)},
        {"collection.enter.overlay.x.margin",              new Integer(20)},
        {"collection.enter.overlay.textbox.x.margin",      new Integer(55)},
        {"collection.enter.overlay.y.margin",              new Integer(30)},
        {"collection.enter.overlay.textbox.y.buffer",      new Integer(6) },
        {"collection.enter.overlay.title.y.margin",        new Integer(30)},
        {"collection.enter.failed.overlay.height",                new Integer(220)},
        {"collection.enter.overlay.line.spacing",          new Integer(30)},
        {"collection.enter.overlay.max.chars",             new Integer(64)},
        {"collection.enter.overlay.save.button.label",     "Speichern"},
        {"collection.enter.overlay.title",                 "Sammlungsnamen eingeben"},
        {"collection.edit.overlay.title",                  "Sammlungsnamen bearbeiten"},
        {"collection.edit.alreadyexists.overlay.title",    "Sammlungsname bereits vorhanden"},
        {"collection.edit.alreadyexists.overlay.msg",      "Der von Ihnen eingegebene Sammlungsname ist bereits vorhanden. Bitte geben Sie einen anderen Namen ein."},
        {"collection.enter.overlay.title.font",            FontProvider.getInstance().getFont(279)},
        {"collection.enter.overlay.main.font",             FontProvider.getInstance().getFont(21)},
        {"collection.enter.overlay.field.font",            FontProvider.getInstance().getFont(277)},
        {"collection.enter.overlay.font.color",            Colors.f},

        {"collection.view.sound.template", "{0} Sammlung"},
        {"collection.remove.sound", "remove from collection"},

        // Text Widgets
        {"collection.text.offset",                        new Integer(33)},

        {"collection.text.line.margin",                   new Integer(7)},
        {"collection.line.thickness",                     new Integer(3)},
        {"collection.line.x.margin",                      new Integer(10)},
        {"collection.label.left.margin",                  new Integer(60)},
        {"collection.label.right.margin",                 new Integer(40)},
        {"collection.label.font",                         FontProvider.getInstance().getFont(279) },

        //View property
        {"collection.view.header.filter.items.format", "0#{0,number,integer} Inhalte|1#{0,number,integer} Inhalt|2#{0,number,integer} Inhalte"},
        {"collection.view.header.height",                 new Integer(45)},
        {"collection.view.footer.buffer",                 new Integer(30)},

    };

}
