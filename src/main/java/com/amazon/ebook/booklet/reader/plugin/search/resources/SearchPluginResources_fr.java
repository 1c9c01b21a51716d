/*
 * Supplies French strings, colors and icons for the reader's search plugin. These include button
 * and scope labels for books, periodicals and PDFs, the search dialog title, the low-memory error
 * dialog, and the search menu icons in their normal, selected and disabled states. The constructor
 * fills the inherited default table and assigns empty arrays to the other three tables.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Resources for the Search Plugin.
 */
public class SearchPluginResources_fr extends KindleResourceBundle
{
    
    
    /**
     * The two color entries pair white under search.color.xor with black under search.color. The
     * low.memory.log.dnt entry keeps an English identifier rather than French text. The three
     * icons are created with createImageIcon during construction, so they are loaded when the
     * bundle is built.
     */
    public SearchPluginResources_fr() {
        /**
         * Default contents to load it into the ResourceBundle
         */
        CONTENTS_DEFAULT = new Object[][] {
                {"search.button.text.v2",                   "Livre et notes"},
                {"search.button.text.periodical.v2",        "Numéro et notes"},
                {"search.button.text.pdf",                  "Rechercher dans le document"},
                {"search.button.text.action",               "Ce livre"},
                {"search.button.text.periodical.action",    "Ce numéro"},
                {"low.memory.message",                      "Votre recherche a échoué parce que la mémoire du Kindle est pleine. Veuillez libérer de la mémoire sur votre Kindle en supprimant du contenu de l\u02bcAccueil."},
                {"low.memory.title",                        "Mémoire réduite"}, 
                {"low.memory.log.dnt",                      "SearchFailedLowMemory"},
                
                {"search.color.xor",                        KindleColor.white},
                {"search.color",                            KindleColor.black},
                
                {"search.button.text.search_in_items",      "Mes éléments"},
                {"search.button.text.search_in_content",    "Tout le texte"},
                {"search.button.text.search_in_store",      "Boutique Kindle"},

                {"search.dialog.title",                     "Rechercher"},
                
                {"search.menu.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box.png")},
                {"search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")},
                {"search.menu.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_disabled.png")},
        };
        
        // No French entries are added to this table or the two that follow.
        CONTENTS_600x800_167 = new Object[][] {
        };
        CONTENTS_758x1024_212 = new Object[][] {
        };
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
