/*
 * Supplies the French labels and count patterns used to build the home header's filter and sort
 * prompts, served by key through ResourceBundle. Each filter has a short label and a format
 * pattern, and each sort option has a short name and a longer label.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HeaderGeneratorResources_fr extends ListResourceBundle {
    /**
     * Each .format value is a ChoiceFormat pattern with limits 0, 1 and 2: 1 selects the singular
     * text, 0 the first plural, and 2 or more the last. So 7 books gives "Affichage de
     * {0,number,integer} livres", whose placeholder a MessageFormat pass then fills. The prompt
     * formats join two arguments with nothing between them, so any spacing has to come from the
     * arguments, as with the trailing space in "filter by ".
     */
    static final Object[][] contents = {
        { "home.header.filter.sound", "filter by " },
        { "home.header.filter.prompt.format", "{0}{1}" }, 
        { "home.header.filter.all", "Tous mes \u00e9l\u00e9ments" }, 
        { "home.header.filter.all.format", "0#Affichage de {0,number,integer} \u00e9l\u00e9ments|"+
            "1#Affichage de {0,number,integer} \u00e9l\u00e9ment |"+
            "2#Affichage des {0,number,integer} \u00e9l\u00e9ments"
        }, 
        { "home.header.filter.books", "Livres" }, 
        { "home.header.filter.books.format", "0#Affichage de {0,number,integer} livres|"+
            "1#Affichage de {0,number,integer} livre|"+
        	"2#Affichage de {0,number,integer} livres"
        }, 
        { "home.header.filter.collections", "Collections" }, 
        { "home.header.filter.collections.format", "0#Affichage de {0,number,integer} collections|"+
            "1#Affichage de {0,number,integer} collection|"+
            "2#Affichage des {0,number,integer} collections"
        }, 
        { "home.header.filter.pdocs", "Documents personnels" }, 
        { "home.header.filter.pdocs.format", "0#Affichage de {0,number,integer} documents personnels|"+
            "1#Affichage de {0,number,integer} document personnel|"+
            "2#Affichage des {0,number,integer} documents personnels"
        }, 
        { "home.header.filter.subs", "Abonnements" }, 
        { "home.header.filter.subs.format", "0#Affichage de {0,number,integer} abonnements|"+
            "1#Affichage de {0,number,integer} abonnement|"+
            "2#Affichage des {0,number,integer} abonnements"
        }, 
        
        { "home.header.no.options", "" }, 
        
        { "home.header.sort.sound", "sort by " },
        { "home.header.sort.prompt.format", "{0}{1}" }, 
        { "home.header.sort.author", "Auteur" }, 
        { "home.header.sort.author.label", "Par auteur" }, 
        { "home.header.sort.collections", "Collections" }, 
        { "home.header.sort.collections.label", "Par collections" }, 
        { "home.header.sort.collectionsonly", "Collections uniquement" }, 
        { "home.header.sort.collectionsonly.label", "Par collections uniquement" }, 
        { "home.header.sort.recent", "Le plus r\u00e9cent" }, 
        { "home.header.sort.recent.label", "Le plus r\u00e9cent en premier" }, 
        { "home.header.sort.relevance", "Pertinence" }, 
        { "home.header.sort.relevance.label", "Par pertinence" }, 
        { "home.header.sort.title", "Titre" }, 
        { "home.header.sort.title.label", "Par titre" } 
    };

    /**
     * ListResourceBundle calls this once, builds its lookup map from the pairs, and throws
     * NullPointerException on a null key or value.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
