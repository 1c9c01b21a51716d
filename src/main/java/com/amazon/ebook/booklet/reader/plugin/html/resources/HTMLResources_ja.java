/*
 * Japanese on/off labels for the HTML reader's animation, screen-fit and page-refresh toggles,
 * with only default entries filled.
 */
package com.amazon.ebook.booklet.reader.plugin.html.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class HTMLResources_ja extends KindleResourceBundle
{
    public HTMLResources_ja()
    {
        // Each setting has a paired on and off key whose text differs only in the state suffix.
        CONTENTS_DEFAULT = new Object[][] {{ "animate.action.on", "アニメーション: オン" },{ "animate.action.off", "アニメーション: オフ" },{ "crop.margin.on", "画面フィット: オン" },{ "crop.margin.off", "画面フィット: オフ" },{ "page.refresh.on", "ページの更新: オン" },{ "page.refresh.off", "ページの更新: オフ" } };
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
