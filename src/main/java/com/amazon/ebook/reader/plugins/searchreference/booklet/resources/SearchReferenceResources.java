/*
 * Supplies the search reference booklet's UI resources as one default key/value table. It holds
 * display strings for titles and menu items, a row limit of 3, and fonts, empty borders, insets
 * and cell sizes whose pixel values pass through pixVal. The dictionary card reads its button
 * label, font, border and xor insets from this table, and each tab card reads its header title
 * here. The three per-resolution tables stay empty.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Resource bundle for the search reference booklet, looked up by its fully qualified name from the
 * card classes.
 */
public class SearchReferenceResources extends KindleResourceBundle {
    
    /**
     * The two menu labels hold the same text, but the dictionary card uses one key when the card's
     * error message equals the no-definition string and the other key otherwise, so each can be
     * changed on its own. Entries that are not strings, such as the fonts, border, insets and
     * Integer sizes, must be read with getObject and cast, as createButtonPanel does, because
     * getString on them would throw ClassCastException. The border and the xor insets use the same
     * four pixVal values.
     */
    public SearchReferenceResources() {
        // Default entries apply to every screen. Pixel sizes go through pixVal so the values scale
        // with screen density.
        super.CONTENTS_DEFAULT = new Object[][] { 
                // titles
                { "search.reference.title.name",                        "Search Reference" },
                
                // menu items
                { "search.reference.dictionary.full.definition.name", "Open Dictionary \u25B6" },
                { "search.reference.dictionary.open.dictionary", "Open Dictionary \u25B6" },

                // references card
                { "search.references.max.number.of.rows", new Integer(3) },
                { "search.references.header.title.wikipedia", "Wikipedia" },
                { "search.references.header.title.doubanSearch", "Douban" },
                { "search.references.header.title.baiduBaike", "Baidu Baike" },
                { "search.references.header.title.references",          "References" },
                { "search.references.header.title.dictionary",          "Dictionary" },
                
                { "search.references.header.title.dictionary.and.wikipedia", "Dictionary and Wikipedia" },
                { "search.references.header.title.dictionary.and.references", "Dictionary and References" },

                // dictionary card
                { "dictionarycard.change.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
                { "dictionarycard.change.border", 
                    BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f)) },
                { "dictionarycard.change.insets.xor", new Insets(
                        pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f)) },
                
                // buttons
                { "search.references.cell.height", new Integer(pixVal(28.8f)) },
                { "search.references.cell.icon.width", new Integer(pixVal(5.09f)) },
                { "search.references.cell.icon.height", new Integer(pixVal(5.09f)) },
                { "search.references.font.plain", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                { "search.references.button.border", 
                    BorderFactory.createEmptyBorder(
                            0, pixVal(10.19f), 
                            0, pixVal(10.19f)) }  
        };
        // Per-resolution overrides are empty, so every screen uses the defaults above.
        super.CONTENTS_600x800_167 = new Object[][] {
        };
        super.CONTENTS_758x1024_212 = new Object[][] {
        };
        super.CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
