/*
 * Holds three British English texts for the share tutorial: one naming WeChat, one naming e-mail,
 * and a general one about friends reading the start of a book for free.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ChromeShareTutorialResources_en_GB extends KindleResourceBundle {
    /**
     * Only the default table is assigned here; the base constructor runs implicitly first.
     */
    public ChromeShareTutorialResources_en_GB() {
        //Text Constants    
        CONTENTS_DEFAULT = new Object[][] {
	    { "jitt.tutorial.chrome.share.text.cn", "You can now recommend this book to specific people you know via WeChat. Tap here to try it now."}, 
	    { "jitt.tutorial.chrome.share.text.email", "You can now recommend this book to specific people you know via e-mail. Tap here to try it now." },
	    { "jitt.tutorial.chrome.share.text.other", "When you recommend a book to a friend, they can start reading the beginning of the book for free instantly. Try it now." },
        };
    }
};
