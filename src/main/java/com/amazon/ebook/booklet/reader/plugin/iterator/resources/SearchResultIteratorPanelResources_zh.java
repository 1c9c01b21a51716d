/*
 * Supplies the Chinese strings, icons and padding for the search result iterator panel.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelResources_zh extends KindleResourceBundle {
    public SearchResultIteratorPanelResources_zh(){
        super();
        // result.text takes two values, the current result number and the total. The close and
        // go-back buttons each have a normal and an XOR image and share the same padding, given
        // top, left, bottom, right through pixVal.
        CONTENTS_DEFAULT = new Object[][] {
            { "result.text", "%s 条结果（共 %s 条）" },
            { "result.close.img", createImageIcon("/com/amazon/ebook/reader/assets/previewCloseButton.png") },
            { "result.close.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/previewCloseButtonXOR.png") },
            { "result.close.img.border", new EmptyBorder(pixVal(4.79f), pixVal(12.28f), pixVal(2.29f), pixVal(12.28f)) },
            { "result.goback.img", createImageIcon("/com/amazon/ebook/reader/assets/search_box.png") },
            { "result.goback.xor.img", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png") },
            { "result.goback.img.border", new EmptyBorder(pixVal(4.79f), pixVal(12.28f), pixVal(2.29f), pixVal(12.28f)) }
        };

        // The per-resolution tables are empty, so they add no entries of their own.
        CONTENTS_600x800_167 = new Object[][] {
        };
        CONTENTS_758x1024_212 = new Object[][] {
        };
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
