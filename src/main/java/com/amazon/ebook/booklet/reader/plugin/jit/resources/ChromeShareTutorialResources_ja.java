/*
 * Holds three Japanese share-tutorial messages keyed by suffix: one under cn, one for email and
 * one under other.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ChromeShareTutorialResources_ja extends KindleResourceBundle
{
    public ChromeShareTutorialResources_ja()
    {
        Object[][] contentsDefault =
        {
                // Popup wechat Text
                { "jitt.tutorial.chrome.share.text.cn", "この本をWeChatで友達に紹介できます。ここをタップしてお試しください。" },
                // Popup email text
                { "jitt.tutorial.chrome.share.text.email", "この本をEメールで友達に紹介できます。ここをタップしてお試しください。" },
                // Popup other Text
                { "jitt.tutorial.chrome.share.text.other",
                        "本を紹介された友達は、本の冒頭部分をすぐに読むことができます。今すぐお試しください。" } };

        // Only the default table is assigned, and no per-resolution tables are set in this
        // constructor.
        CONTENTS_DEFAULT = contentsDefault;
    }
}
