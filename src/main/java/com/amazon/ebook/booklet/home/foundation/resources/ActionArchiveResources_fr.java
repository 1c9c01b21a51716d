/*
 * Supplies French text and layout numbers, looked up by string key, for downloading items and
 * adding them to the home page. getContents hands the static table to ListResourceBundle, which
 * builds its key lookup from it the first time a key is requested. Placeholders such as {0} and
 * {1} use MessageFormat argument syntax.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ActionArchiveResources_fr extends ListResourceBundle {
    
    public Object[][] getContents () {
        return contents;
    }
    
    static final Object[][] contents = {
                        {"downloading.items.format", 
                            "0#Téléchargement de {0} éléments...|" + 
                             "1#Téléchargement de {0} élément...|" + 
                             "2#Téléchargement de {0} éléments..."}, 
                        
                        {"downloaded.items.format", 
                            "0#{0} éléments téléchargés...|" +
                             "1#{0} élément téléchargé...|" +
                             "2#{0} éléments téléchargés..."}, 
                        
                        {"download.task.manager.one.item", "item"},
                        {"download.task.manager.multiple.items", "items"},
                        {"download.task.manager.downloading.message", "Downloading {0} {1}..."},
                        {"download.task.manager.downloaded.message", "Downloaded {0} {1}..."},
                            
                            {"add.to.home.action.text", "ajouter à la page d’accueil"}, 
                            {"add.to.home.action.text.offset", new Integer(35)}, 
                            {"add.to.home.action.button.y.offset", new Integer(35)}, 


                            {"yml.default.download.error.msg", "Votre téléchargement a échoué. Veuillez réessayer."}, 
                            
                            {"yml.download.error.notenoughspace", "«\u00a0{0}\u00a0» n’a pas pu être téléchargé car il n’y a plus assez d’espace mémoire sur votre Kindle. Vous pouvez libérer de l’espace mémoire en supprimant des éléments de l’accueil."}, 
                       
                            {"yml.additem.sound", "add to home"}, 
                            {"yml.download.action.turn.on.wifi.text", "Activer le réseau sans fil et télécharger"},


                    };
        
}
