/*
 * Supplies Japanese tutorial strings, each under its own key, by filling the inherited
 * CONTENTS_DEFAULT table when the bundle is constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class ReaderNavigationTutorialResources_ja extends KindleResourceBundle2
{
    public ReaderNavigationTutorialResources_ja()
    {
        // Each inner array holds exactly two entries: the lookup key first, then its Japanese
        // text.
        CONTENTS_DEFAULT = (new Object[][]{
                {
                    "jitt.tutorial.firstpage.text", "このアイコンをタップして、本を閉じて、「ホーム」または「ライブラリ」のうち最後に使った方に戻ることができます。"
                }, {
                    "jitt.tutorial.firstpage.text.freetime", "このアイコンをタップして、Kindleのホーム画面または最近使ったアイテムに戻ることができます。"
                }, {
                    "jitt.tutorial.secondpage.text", "これらのアイコンから、ページの表示設定、フォントサイズのオプション、目次、ブックマークを開くことができます。"
                }
            });
    }
}
