/*
 * Holds Russian strings for the search-result iterator panel: a result count, go-back prompts by
 * page or by location, and a stay-here choice; only CONTENTS_DEFAULT has entries.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SearchResultIteratorPanelLanguageResources_ru extends KindleResourceBundle
{
    public SearchResultIteratorPanelLanguageResources_ru()
    {
        // Each %s is filled by position, so result.text takes the current result first and then
        // the total.
        CONTENTS_DEFAULT = new Object[][] {
                { "result.text", "Рез. %s из %s" },
                { "goback.page.text", "Назад к стр. %s" },
                { "read.here", "Остаться здесь" },
                { "goback.location.text", "Назад к месту %s" }
            };
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };

    }
    
}
