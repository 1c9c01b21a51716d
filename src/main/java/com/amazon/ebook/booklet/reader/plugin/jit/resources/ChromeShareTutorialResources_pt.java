/*
 * Holds three Portuguese variants of a sharing tutorial prompt, keyed by the suffixes cn, email
 * and other, and leaves choosing the suffix to the caller.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ChromeShareTutorialResources_pt extends KindleResourceBundle
{
    public ChromeShareTutorialResources_pt()
    {
        super();

        // Only the default table is assigned here, and the size-named tables that sibling bundles
        // set are left alone.
        CONTENTS_DEFAULT = new Object[][] {
                { "jitt.tutorial.chrome.share.text.cn", "Agora, \u00e9 poss\u00edvel recomendar este eBook a pessoas espec\u00edficas atrav\u00e9s do WeChat. Toque aqui para experimentar agora." },
                { "jitt.tutorial.chrome.share.text.email", "Agora, \u00e9 poss\u00edvel recomendar este eBook a pessoas espec\u00edficas atrav\u00e9s de e-mail. Toque aqui para experimentar agora." },
                { "jitt.tutorial.chrome.share.text.other", "Quando recomendar um eBook a um amigo, o eBook poder\u00e1 ser lido a partir do in\u00edcio instantaneamente. Experimente agora." }
        };
    }
}
