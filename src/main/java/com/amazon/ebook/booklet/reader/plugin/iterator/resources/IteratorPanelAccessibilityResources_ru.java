/*
 * Supplies Russian accessibility names for the result-iterator panel's buttons and its search and
 * x-ray regions, all in CONTENTS_DEFAULT; the three resolution tables are empty.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPanelAccessibilityResources_ru extends KindleResourceBundle
{
    public IteratorPanelAccessibilityResources_ru()
    {
        // The progress label takes two %s values, first the current result and then the total, in
        // the order its wording gives them.
        CONTENTS_DEFAULT = new Object[][] {
                { "result.east.button.name", "следующий результат" },
                { "result.west.button.name", "предыдущий результат" },
                { "aria.panel.name.search",  "навигация по результатам поиска"},
                { "aria.panel.name.xray",  "навигация по результататам x-ray"},
                { "aria.progress.label.text", "Результат %s из %s. Коснитесь дважды для перехода к списку результатов" }
            };
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };

    }
    
}
