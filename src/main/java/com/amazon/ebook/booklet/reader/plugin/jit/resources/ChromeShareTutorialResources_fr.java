/*
 * Holds the French tutorial prompts for recommending a book, in three variants chosen by key
 * suffix: cn, email and other. Unlike most neighbouring bundles, its constructor sets only the
 * default table and leaves the resolution tables as the base class has them.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ChromeShareTutorialResources_fr extends KindleResourceBundle {

    public ChromeShareTutorialResources_fr() {
        CONTENTS_DEFAULT = new Object[][] { 
                { "jitt.tutorial.chrome.share.text.cn", "Vous pouvez désormais recommander ce livre à des personnes spécifiques via WeChat. Touchez ici pour essayer dès maintenant." },
                { "jitt.tutorial.chrome.share.text.email", "Vous pouvez désormais recommander ce livre à des personnes spécifiques via e-mail. Touchez ici pour essayer dès maintenant." },
                { "jitt.tutorial.chrome.share.text.other", "Quand vous recommandez un livre à un ami, il peut commencer à lire le début du livre gratuitement et immédiatement. Essayez maintenant." } 
        };
    }

}
