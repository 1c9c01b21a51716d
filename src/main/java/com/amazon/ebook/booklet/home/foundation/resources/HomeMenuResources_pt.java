/*
 * Supplies Portuguese menu labels for the home application, plus default-item numbers, all held in
 * one static ListResourceBundle table.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Defines the Portuguese resources for various menus in the
 * home application.
 * <p><b>Concurrency:</b> All instances of this class are not safe for 
 * multithreading.
 * 
 */
public class HomeMenuResources_pt extends ListResourceBundle {

    /**
     * The three default.item entries are Integers set to 0, and every other value is a String. A
     * caller must therefore cast by key: getObject returns a String for a label key and an Integer
     * for a default.item key.
     */
    static final Object[][] CONTENTS = {
            {"home.bare.menu.default.item", new Integer(0) },

            {"home.app.menu.main.menu.label.create.new.collection", "Criar nova coleção" },

            {"home.app.menu.main.menu.label.ad.list", "Ver ofertas especiais"},
            {"home.app.menu.settings.menu.label.search.my.items",
                    "Pesquisar"},
            {"home.app.menu.settings.menu.label.archived", "Exibir itens arquivados" },

            {"home.standard.menu.default.item", new Integer(0) },

            {"home.app.menu.main.menu.label.view.collections", "View My Collections" },

            {"home.app.menu.change.font.size.label", "Alterar o tamanho da fonte" },
            {"home.app.menu.change.screen.orientation.label", "Rotação de tela" },

            {"home.adList.menu.default.item", new Integer(0)},
    };

    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents() { return CONTENTS; }

}
