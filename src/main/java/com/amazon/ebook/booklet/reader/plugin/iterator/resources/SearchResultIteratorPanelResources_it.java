/*
 * Lists the Italian resources for a search result panel: a counter text plus close and go-back
 * buttons, each with a normal icon, an XOR icon and an empty border. Only the default table gets
 * entries.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelResources_it extends KindleResourceBundle
{
    /**
     * result.text uses %s placeholders rather than the {n} form, filled in order as current result
     * then total, so 3 and 12 give Risultato 3 di 12. Both borders pass the same four pixVal
     * values in EmptyBorder's top, left, bottom, right order.
     */
    public SearchResultIteratorPanelResources_it()
    {
         //**** default contents ****//
          CONTENTS_DEFAULT = new Object[][] {
                     { "result.text",                 "Risultato %s di %s"},
                     { "result.close.img",            createImageIcon("/com/amazon/ebook/reader/assets/previewCloseButton.png")},
                     { "result.close.xor.img",        createImageIcon("/com/amazon/ebook/reader/assets/previewCloseButtonXOR.png")},
                     { "result.close.img.border",     new EmptyBorder(pixVal(4.79f), pixVal(12.28f), pixVal(2.29f), pixVal(12.28f))},
                     { "result.goback.img",           createImageIcon("/com/amazon/ebook/reader/assets/search_box.png")},
                     { "result.goback.xor.img",       createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")},
                     { "result.goback.img.border",    new EmptyBorder(pixVal(4.79f), pixVal(12.28f), pixVal(2.29f), pixVal(12.28f))},
          };
          
          CONTENTS_600x800_167 = new Object[][] {
                  };
           
          CONTENTS_758x1024_212 = new Object[][] {
                  };
                  
          CONTENTS_1072x1448_300 = new Object[][] {
                  };
    }
}
