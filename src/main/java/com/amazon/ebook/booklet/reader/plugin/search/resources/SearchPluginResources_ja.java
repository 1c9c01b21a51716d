/*
 * Supplies Japanese text and resources for the reader's search feature: button and dialog labels,
 * a low-memory message with an untranslated log key, black and white colors, and three search-box
 * icons. The constructor fills the default table inherited from KindleResourceBundle and sets
 * three other tables to empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class SearchPluginResources_ja extends KindleResourceBundle {


    public SearchPluginResources_ja()
    {
        super();

        // Values mix strings, KindleColor constants and icon objects, so each caller must expect
        // the type stored for its key; the icons are created each time this constructor runs.
        CONTENTS_DEFAULT = new Object[][] {
            { "search.button.text.v2", "本文とメモで検索" },
            { "search.button.text.periodical.v2", "記事とメモで検索" },
            { "search.button.text.pdf", "ドキュメントで検索" },
            { "search.button.text.action", "この本" },
            { "search.button.text.periodical.action", "この号" },
            { "low.memory.message", "Kindleのメモリ不足のため検索できませんでした。ホームにあるコンテンツを削除してKindleのメモリの空き容量を増やしてください。" },
            { "low.memory.title", "メモリ不足です" },
            { "low.memory.log.dnt", "SearchFailedLowMemory" },
            { "search.color.xor", KindleColor.white },
            { "search.color", KindleColor.black },
            { "search.button.text.search_in_items", "アイテム一覧" },
            { "search.button.text.search_in_content", "端末の全テキスト" },
            { "search.button.text.search_in_store", "Kindleストア" },
            { "search.dialog.title", "検索" },

            { "search.menu.icon", createImageIcon( "/com/amazon/ebook/reader/assets/search_box.png" ) },

            { "search.menu.selected.icon", createImageIcon( "/com/amazon/ebook/reader/assets/search_box_active.png" ) },

            { "search.menu.disabled.icon", createImageIcon( "/com/amazon/ebook/reader/assets/search_box_disabled.png" ) },
        };
        
        CONTENTS_600x800_167 = new Object[][] {
        };
        
        CONTENTS_758x1024_212 = new Object[][] {
        };
        
        CONTENTS_1072x1448_300 = new Object[][] {
        };
        
    }
}
