/*
 * Holds three Italian share-prompt texts keyed by suffix: cn names WeChat, email names e-mail, and
 * other gives a free-sample hint. Unlike most sibling bundles, it does not assign the size-named
 * tables.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ChromeShareTutorialResources_it extends KindleResourceBundle {
  public ChromeShareTutorialResources_it() {
    CONTENTS_DEFAULT = new Object[][] { { "jitt.tutorial.chrome.share.text.cn", "Puoi consigliare questo libro a persone specifiche che conosci via WeChat. Tocca qui per provare." }, { "jitt.tutorial.chrome.share.text.email", "Puoi consigliare questo libro a persone specifiche che conosci via e-mail. Tocca qui per provare." }, { "jitt.tutorial.chrome.share.text.other", "Quando consigli questo libro a un amico, pu\u00f2 iniziare a leggere l\u02bcinizio gratuitamente. Prova."
        }, };
  }
}
