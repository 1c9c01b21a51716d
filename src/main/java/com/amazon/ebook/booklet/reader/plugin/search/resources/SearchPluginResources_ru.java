/*
 * Provides Russian text for the search plugin: button labels, a low-memory error title and
 * message, a dialog title and three search-menu icons. The constructor fills the inherited default
 * table and sets the three resolution-keyed tables to empty arrays, so only the default table
 * holds entries here.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SearchPluginResources_ru extends KindleResourceBundle
{
    public SearchPluginResources_ru()
    {
        // The tables are assigned after super() returns, so these values replace whatever the
        // superclass constructor may have stored in the same fields.
        super();
        // The icon entries call createImageIcon while the array is built, so the three images are
        // loaded each time this bundle is constructed rather than when a key is looked up.
        CONTENTS_DEFAULT = 
            new Object[][] {
                        { "search.button.text.v2", "Искать в закладках и заметках" },
                        { "search.button.text.periodical.v2", "Искать в выпуске и заметках" },
                        { "search.button.text.pdf", "Искать в документе" },
                        { "search.button.text.action", "По книге" },
                        { "search.button.text.periodical.action", "В выпуске" },

                        { "low.memory.message", "Не удалось выполнить поиск, так как память Kindle заполнена. Освободите память на Kindle, удалив содержимое с домашнего экрана." },
                        
                        { "low.memory.title", "Недостаточно памяти"},
                        
                        { "low.memory.log.dnt", "SearchFailedLowMemory" },
                        
                        { "search.button.text.search_in_items", "Мои элементы" }, 
                        { "search.button.text.search_in_content", "По всему тексту" }, 
                        { "search.button.text.search_in_store", "Магазин Kindle" }, 
                        
                        { "search.dialog.title", "Поиск" },
                        
                        { "search.menu.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box.png") },
                        { "search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png") },
                        { "search.menu.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_disabled.png") }
            };    
        
        //low-resolution
        CONTENTS_600x800_167 = new Object[][]{};

        //med-resolution
        CONTENTS_758x1024_212 = new Object[][]{};
        
        //high-resolution
        CONTENTS_1072x1448_300 = new Object[][]{};
    }
}
