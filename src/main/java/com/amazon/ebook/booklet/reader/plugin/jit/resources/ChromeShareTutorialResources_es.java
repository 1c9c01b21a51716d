/*
 * Holds three Spanish prompts for the share tutorial, told apart by their key suffix: .cn, .email
 * and .other.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ChromeShareTutorialResources_es extends KindleResourceBundle
{
	
    public ChromeShareTutorialResources_es()
    {
        // Only CONTENTS_DEFAULT is assigned here, and the size-named tables are left untouched by
        // this constructor.
        CONTENTS_DEFAULT = new Object[][] {
                {"jitt.tutorial.chrome.share.text.cn", "Ahora puedes recomendar este libro a otras personas por WeChat. Pulsa aqu\u00ed para probarlo ya."},
                {"jitt.tutorial.chrome.share.text.email", "Ahora puedes recomendar este libro a otras personas por e-mail. Pulsa aqu\u00ed para probarlo ya."},
                {"jitt.tutorial.chrome.share.text.other", "Al recomendar un libro a un amigo, \u00e9ste puede empezar a leer gratis el principio del libro de forma inmediata. Pru\u00e9balo ya."}
        };
    }
}
