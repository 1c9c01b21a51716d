/*
 * Holds Japanese accessibility names for the search-result iterator panel: labels for the previous
 * and next buttons, panel names for the search and xray keys, and a spoken progress label.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPanelAccessibilityResources_ja extends KindleResourceBundle
{
    public IteratorPanelAccessibilityResources_ja()
    {
        // The progress label is a printf-style pattern whose two %s slots are filled in order, so
        // 3 and 10 produce "結果3/10" followed by the double-tap hint.
        Object[][] contentsDefault =
        {
                { "result.east.button.name", "次の結果" },
                { "result.west.button.name", "前の結果" },
                { "aria.panel.name.search", "検索結果のナビゲーション" },
                { "aria.panel.name.xray", "X-Ray検索結果のナビゲーション" },
                { "aria.progress.label.text", "結果%s/%s。ダブルタップすると結果リストに移動します。" } };

        Object[][] contents600x800_167 =
        {};

        Object[][] contents758x1024_212 =
        {};

        Object[][] contents1072x1448_300 =
        {};

        CONTENTS_DEFAULT = contentsDefault;
        CONTENTS_600x800_167 = contents600x800_167;
        CONTENTS_758x1024_212 = contents758x1024_212;
        CONTENTS_1072x1448_300 = contents1072x1448_300;
    }
}
