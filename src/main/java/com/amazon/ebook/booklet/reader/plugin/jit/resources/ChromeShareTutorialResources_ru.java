package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Russian share-tutorial texts, one per share channel; only CONTENTS_DEFAULT is set here.
 */
public class ChromeShareTutorialResources_ru extends KindleResourceBundle {
    /**
     * Key for the tutorial text to display when triggered from Email option
     */
    public final static String JITT_TUTORIAL_CHROME_SHARE_TEXT_EMAIL = "jitt.tutorial.chrome.share.text.email";

    /**
     * Key for the tutorial text to display when triggered from Wechat option
     */
    public final static String JITT_TUTORIAL_CHROME_SHARE_TEXT_CN = "jitt.tutorial.chrome.share.text.cn";

    /**
     * Key for the tutorial text to display when triggered from other options
     */
    public final static String JITT_TUTORIAL_CHROME_SHARE_TEXT_OTHER = "jitt.tutorial.chrome.share.text.other";

    /**
     * Row order does not matter: lookups go by key, so the CN entry may come first.
     */
    public ChromeShareTutorialResources_ru() {
        // No per-resolution tables are assigned, so these three strings are the only values for
        // every screen size.
        CONTENTS_DEFAULT = new Object[][] {
                {
                        JITT_TUTORIAL_CHROME_SHARE_TEXT_CN,
                        "Теперь вы можете порекомендовать эту книгу людям, которых вы знаете, в WeChat. Коснитесь здесь, чтобы попробовать."
                },
                {
                        JITT_TUTORIAL_CHROME_SHARE_TEXT_EMAIL,
                        "Теперь вы можете порекомендовать эту книгу по электронной почте. Коснитесь здесь, чтобы попробовать."
                },
                {
                        JITT_TUTORIAL_CHROME_SHARE_TEXT_OTHER,
                        "Когда вы рекомендуете книгу другу, он может сразу же начать читать эту книгу бесплатно. Попробуйте сейчас!"
                }
        };
    }
}
