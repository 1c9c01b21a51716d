/*
 * Maps home-menu keys to Spanish item labels and to Integer default-item values. All of them are
 * returned as rows from getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeMenuResources_es extends ListResourceBundle {
    
    /**
     * The three default.item entries hold Integer objects rather than strings. They must be read
     * with getObject and cast, because ResourceBundle.getString on them throws ClassCastException.
     * The label entries are plain strings and work with getString.
     */
    static final Object[][] contents = {            
        {"home.bare.menu.default.item", new Integer(0)},
        {"home.app.menu.main.menu.label.create.new.collection", "Crear colecci\u00F3n nueva"},
        {"home.app.menu.main.menu.label.ad.list", "Ver ofertas especiales"},
        {"home.app.menu.settings.menu.label.search.my.items", "Buscar"},
        {"home.app.menu.settings.menu.label.archived", "Ver contenido archivado"},
        {"home.standard.menu.default.item", new Integer(0)},
        {"home.app.menu.main.menu.label.view.collections", "View My Collections"},        
        {"home.app.menu.change.font.size.label", "Cambiar tama\u00F1o de fuente"},
        {"home.app.menu.change.screen.orientation.label", "Rotaci\u00F3n de pantalla"},
        {"home.adList.menu.default.item", new Integer(0)}        
    };
    
    public Object[][] getContents() {
        return contents;
    }  
}
