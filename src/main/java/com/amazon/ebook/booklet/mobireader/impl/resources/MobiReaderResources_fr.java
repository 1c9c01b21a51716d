/*
 * French reader strings (messages, menu choice patterns) and one numeric setting, returned by key
 * through getContents like any ListResourceBundle.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

public class MobiReaderResources_fr extends ListResourceBundle
{
    /**
     * The menu entries use ChoiceFormat syntax: any value below 2, including 0, picks the plain
     * label, and 2 or more picks the label with the {0} number, so 3 ends in the integer 3; the
     * curly apostrophes are literal, unlike a straight quote, which MessageFormat treats as an
     * escape.
     */
    static final Object[][] contents = {
          
        { "unavailable.document.title.replacement", 
            "Le serveur a inséré une chaîne vide comme "
                    + "titre mis à jour"
        },
        { "gui.menu.image.default.choice.pattern", 
            "1#Zoomer l’image"
                + "|2#Zoomer l’image"
                + " {0,number,integer}"
        },
        { "gui.menu.link.default.choice.pattern", 
              "1#Suivre le lien"
                  + "|2#Suivre le lien "
                  + "{0,number,integer}"
        },
        
        {  "fail.retrieve.words.msg",
           "Impossible d’extraire la définition du dictionnaire {0} par défaut. Allez à la page Paramètres et choisissez un autre dictionnaire." },
           
        {  "minimum.definition.length", new Integer( 40 ) },
           
        {  "dictionary.open.failed",
           "Impossible d’ouvrir le dictionnaire par défaut. Allez à la page Paramètres et choisissez un autre dictionnaire." }
    };
    
    protected Object[][] getContents()
    {
        return contents;
    }

}
