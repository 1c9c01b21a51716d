/*
 * Provides the single Japanese tutorial message announcing the themes feature. It is set as the
 * default table, and the three per-resolution tables are empty.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FontChangeTutorialResources_ja extends KindleResourceBundle
{
    public FontChangeTutorialResources_ja()
    {
        // The trailing comma after the only row is legal in a Java array initializer and adds no
        // empty entry.
        Object[][] contentsDefault =
        {
                // Popup nurnik text
                { "jitt.tutorial.font.change.text",
                        "新機能「テーマ」 - テーマを選ぶだけで読書画面のデザインを手軽にカスタマイズ。既定のテーマを選ぶか、「フォントとページの設定」で自分だけのテーマを作成できます。" }, };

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
