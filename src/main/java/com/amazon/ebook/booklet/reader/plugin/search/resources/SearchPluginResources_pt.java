/*
 * Supplies Portuguese values for the search plugin: button and menu labels, a low-memory title and
 * message, two colors and three search box icons. All entries go into the default table in the
 * constructor, and the three size-named tables stay empty.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class SearchPluginResources_pt extends KindleResourceBundle
{   
    public SearchPluginResources_pt() 
    {

        // Values mix types: most are strings, the two search.color entries are KindleColor objects
        // and the three menu icons are built by createImageIcon from asset paths, so each key must
        // be read as its own type; low.memory.log.dnt holds one English token, not Portuguese
        // text.
        CONTENTS_DEFAULT = new Object[][]{

                {"search.button.text.v2", "Pesquisar eBook e notas"},
                {"search.button.text.periodical.v2", "Pesquisar edi\u00e7\u00f5es e notas"},
                {"search.button.text.pdf", "Pesquisar no documento"},

                {"search.button.text.action", "Este eBook"},
                {"search.button.text.periodical.action", "Esta edi\u00e7\u00e3o"},

                {"low.memory.message", 
                    "A pesquisa n\u00e3o teve \u00eaxito porque a mem\u00f3ria do seu Kindle est\u00e1 cheia. Remova conte\u00fado da Tela inicial para disponibilizar mais mem\u00f3ria em seu Kindle."},

                {"low.memory.title", "Pouca mem\u00f3ria"},
                
                {"low.memory.log.dnt", "SearchFailedLowMemory"},
                
                // Shared components
                {"search.color.xor", KindleColor.white},
                {"search.color", KindleColor.black},

                {"search.button.text.search_in_items", "Meus itens"},
                {"search.button.text.search_in_content", "Todo o texto"},
                {"search.button.text.search_in_store", "Loja Kindle"},
                
                // Dialog
                {"search.dialog.title", "Pesquisar"},
                
                // Chrome
                {"search.menu.icon",          createImageIcon("/com/amazon/ebook/reader/assets/search_box.png")},
                {"search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")},
                {"search.menu.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_disabled.png")},

        };

        // These are empty arrays, so the size-named tables add no entries beyond the default
        // table.
        CONTENTS_600x800_167 = new Object[][] {};
        
        CONTENTS_758x1024_212 = new Object[][] {};
        
        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
