/*
 * Provides the Japanese strings shown on the search-result iterator panel, including a result
 * counter, a stay-here option and go-back labels for page and location positions.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SearchResultIteratorPanelLanguageResources_ja extends KindleResourceBundle
{
    public SearchResultIteratorPanelLanguageResources_ja()
    {
        // Each %s is filled positionally: "結果%s/%s" with 2 and 7 gives "結果2/7", and the page label
        // with 15 gives "15ページに戻る".
        Object[][] contentsDefault = { { "result.text", "結果%s/%s" },
                { "goback.page.text", "%sページに戻る" },
                { "read.here", "移動しない" },
                { "goback.location.text", "位置No. %sに戻る" },

        };

        Object[][] contents600x800_167 = {};

        Object[][] contents758x1024_212 = {};

        Object[][] contents1072x1448_300 = {};

        CONTENTS_DEFAULT = contentsDefault;
        CONTENTS_600x800_167 = contents600x800_167;
        CONTENTS_758x1024_212 = contents758x1024_212;
        CONTENTS_1072x1448_300 = contents1072x1448_300;
    }
}
