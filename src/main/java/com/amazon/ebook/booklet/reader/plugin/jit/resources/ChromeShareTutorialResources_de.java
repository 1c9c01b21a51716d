/*
 * German tutorial texts for the share button, one for each key suffix: cn, email and other.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ChromeShareTutorialResources_de extends KindleResourceBundle {
    {
        // Only CONTENTS_DEFAULT is set here. The cn and email texts name WeChat and e-mail as the
        // channel, while the other text describes a free-sample recommendation.
        CONTENTS_DEFAULT = new Object[][] {
            { "jitt.tutorial.chrome.share.text.cn", "Sie können dieses Buch jetzt bestimmten Personen per WeChat empfehlen. Tippen Sie dazu hier."},
            { "jitt.tutorial.chrome.share.text.email", "Sie können dieses Buch jetzt bestimmten Personen per E-Mail empfehlen. Tippen Sie dazu hier."},
            { "jitt.tutorial.chrome.share.text.other", "Wenn Sie Freunden ein Buch empfehlen, können sie den Anfang des Buches sofort kostenlos lesen. Jetzt ausprobieren."},
        };
    }
}
