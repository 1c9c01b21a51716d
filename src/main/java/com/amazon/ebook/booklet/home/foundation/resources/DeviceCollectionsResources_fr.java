/*
 * Gives French text, a font, numbers and sizes for the view that imports collections from another
 * device and merges them into this one. The font entry calls FontProvider while the class
 * initializes, so it is built once and every lookup through getContents returns that same font
 * object.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class DeviceCollectionsResources_fr extends ListResourceBundle {
    public Object[][] getContents () {
        return contents;
    }
    
    /**
     * The header format follows ChoiceFormat limits 0, 1 and 2, so 1 gives "Affichage de 1
     * appareil" and 4 gives "Affichage de 4 appareils". The merge body template splits into
     * paragraphs at its \n\n, and its {0} is shown inside guillemets held in place by non-breaking
     * spaces. The empty author label keeps its key present, so a lookup finds an empty string and
     * does not throw MissingResourceException. The generation and version entries are both 0.
     */
    final static Object[][] contents = {
                        // Header
                        {"device.collections.header.format",
                                "0#Affichage de {0,number,integer} appareils|" + 
                                "1#Affichage de {0,number,integer} appareil|" + 
                                "2#Affichage de {0,number,integer} appareils"}, 
                        {"device.collections.header.text", "Collections d’un autre appareil"},
                        {"device.collections.label", "Collections d’un autre appareil"}, 
                        {"device.collection.font", FontProvider.getInstance().getFontWithFlags(787, true, false)},
                        
                        // Default widget
                        {"device.collections.widget.author.label", ""}, 
                        
                        // Merge
                        {"device.collections.merge.title", "Ajouter des collections"}, 
                        {"device.collections.merge.body.template", 
                            "Vous êtes sur le point d’ajouter les collections de «\u00a0{0}\u00a0» à ce Kindle.\n\n" + 
                            "Tout élément présent sur les deux appareils sera automatiquement organisé dans les nouvelles collections. " + 
                            "L’ajout des collections peut prendre plusieurs minutes si vous possédez un nombre important d’éléments, voulez-vous continuer ?"}, 
                        {"device.collections.merge.message", "Importation des collections..."}, 
                        {"device.collections.merge.width", new Integer(560)}, 

                        // Controller
                        {"device.collections.get.and.merge.collections.thread.name", "Récupération des collections à partir de la sauvegarde"}, 
                        {"device.catalog.item.generation", new Integer(0)}, 
                        {"device.catalog.item.version", new Integer(0)},
                        
                        {"device.collections.view.sound", "Add Collections"}, 
                        
                    };
}
