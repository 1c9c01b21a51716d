/*
 * Holds three Dutch share-tutorial messages in the default table, one for each key suffix: .cn,
 * .email and .other.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/** nl localized resources */
public class ChromeShareTutorialResources_nl extends KindleResourceBundle
{
    /**
     * Unlike most sibling bundles, this constructor assigns only CONTENTS_DEFAULT and does not
     * assign the resolution-named tables.
     */
    public ChromeShareTutorialResources_nl()
    {
        // Each string split with + keeps a trailing space on its first piece, so the joined
        // sentence keeps its word gaps; only the .cn text differs from .email in its wording.
        CONTENTS_DEFAULT = new Object[][] {
            {"jitt.tutorial.chrome.share.text.cn", "Je kunt dit boek nu via WeChat aanraden aan specifieke mensen die je kent. Tik "
                                                    + "hier om dit nu te doen."},
            {"jitt.tutorial.chrome.share.text.email", "Je kunt dit boek nu via e-mail aanraden aan specifieke mensen die je kent. "
                                                    + "Tik hier om dit nu te doen."},
            {"jitt.tutorial.chrome.share.text.other", "Wanneer je een boek aanraadt aan een vriend, kunnen zij het begin van het boek "
                                                    + "meteen gratis lezen. Probeer het nu."},
        };

    }
}
