/*
 * Holds localized text for a two-page tutorial on reader navigation icons, keyed by page, with a
 * separate first-page key ending in freetime.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class ReaderNavigationTutorialResources_zh extends KindleResourceBundle2
{

    public ReaderNavigationTutorialResources_zh()
    {
        // Only the default table is set. The two first-page entries sit under separate keys, so
        // this bundle itself never chooses between them.
        CONTENTS_DEFAULT = (new Object[][] {
            {"jitt.tutorial.firstpage.text", "\u70B9\u51FB\u56FE\u6807\u5373\u53EF\u9000\u51FA\u672C\u4E66\uFF0C\u8FD4\u56DE\u60A8\u6700\u8FD1\u8BBF\u95EE\u7684\u4E3B\u9875\u6216\u56FE\u4E66\u9986\u3002"},
            {"jitt.tutorial.firstpage.text.freetime", "\u70B9\u51FB\u56FE\u6807\u5373\u53EF\u9000\u51FA\u672C\u4E66\uFF0C\u8FD4\u56DE\u60A8\u7684 Kindle \u4E3B\u9875\u6216\u3010\u6700\u8FD1\u3011\u3002"},
            {"jitt.tutorial.secondpage.text", "\u4F7F\u7528\u56FE\u6807\u8BBF\u95EE\u9875\u9762\u663E\u793A\u8BBE\u7F6E\u3001\u5B57\u53F7\u9009\u9879\u3001\u76EE\u5F55\u548C\u4E66\u7B7E\u3002"}
        });
    }

}
