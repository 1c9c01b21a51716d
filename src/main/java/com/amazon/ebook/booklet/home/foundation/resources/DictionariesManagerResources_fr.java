package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for the view that configures the default dictionary
 * for each language.
 */
public class DictionariesManagerResources_fr extends ListResourceBundle {
    
    static final Object[][] contents = {

                                             
        // the label for the done button
        {"dictionaries.manager.view.footer.button.text", "terminer"}, 
                        
        // the label for the header
        {"dictionaries.manager.view.header.text", "Paramètres"}, 
                        
        // the view title
        {"dictionaries.manager.view.title.text", "Dictionnaires"}, 
                        
        // view title font
        {"dictionaries.manager.view.title.font", FontProvider.getInstance().getFontWithFlags(281, true, false)}, 

        // x offset of the view title
        {"dictionaries.manager.view.title.x.offset", new Integer(40)}, 

        // the view description
        {"dictionaries.manager.view.desc.text", "Sélectionnez un dictionnaire par défaut pour chaque langue."}, 

        // view description font
        {"dictionaries.manager.view.desc.font", FontProvider.getInstance().getFont(18)}, 

        // x offset of the view description
        {"dictionaries.manager.view.desc.x.offset", new Integer(40)}, 

        // the widgets' y offset
        {"dictionaries.manager.view.widget.y.offset", new Integer(40)}, 

        // the color used to draw the view
        {"dictionaries.manager.view.draw.color", Colors.f},

        // the color that will be used to draw the widgets
        {"dictionaries.manager.widget.draw.color", Colors.f},
                        
                        
        // the label and font for changing the default dictionary
        {"dictionaries.manager.widget.change.default.text", "modifier le dictionnaire par défaut"}, 
        {"dictionaries.manager.widget.change.default.font", FontProvider.getInstance().getFont(274)}, 

    };

    /**
     * The contents array is shared and static. This override is protected, matching
     * ListResourceBundle.
     */
    protected Object[][] getContents () {
        return contents;
    }
}
