/*
 * Maps accessibility keys for a result-stepping panel to localized text: names for its east and
 * west buttons, panel names for search and x-ray, and a progress label.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPanelAccessibilityResources_zh extends KindleResourceBundle
{

    public IteratorPanelAccessibilityResources_zh()
    {
        // The progress label text holds two %s placeholders, which take their values in order.
        CONTENTS_DEFAULT = (new Object[][] {
                {"result.east.button.name", "\u4E0B\u4E00\u4E2A\u7ED3\u679C"}, 
                {"result.west.button.name", "\u4E0A\u4E00\u4E2A\u7ED3\u679C"}, 
                {"aria.panel.name.search", "\u641C\u7D22\u7ED3\u679C\u5BFC\u822A"}, 
                {"aria.panel.name.xray", "x-ray \u7ED3\u679C\u5BFC\u822A"}, 
                {"aria.progress.label.text", "%s \u4E2A\u7ED3\u679C\uFF08\u5171 %s \u4E2A\uFF09\u3002\u53CC\u51FB\u8F6C\u81F3\u7ED3\u679C\u5217\u8868"}
        });
        // The three size-specific tables are set to empty arrays, so they add no entries of their
        // own.
        CONTENTS_600x800_167 = (new Object[0][0]);
        CONTENTS_758x1024_212 = (new Object[0][0]);
        CONTENTS_1072x1448_300 = (new Object[0][0]);
    }

}
