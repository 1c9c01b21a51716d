/*
 * Supplies the pinyin variant of the gloss controller by building an SQLite-backed pinyin model
 * for the language layer.
 */
package com.amazon.ebook.reader.languagelayer.gloss;

import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.gloss.sqlite.SQLitePinyinModel;
import com.amazon.ebook.util.log.Log;

public class PinyinController extends GlossController {

    protected static final Log LOG = Log.getLogger("KLL:PinyinController");

    public PinyinController(final LanguageLayerImpl languageLayerImpl) {
        super(languageLayerImpl);
    }

    @Override
    protected GlossModel createModel() {
        // Without a language layer no model can be built, so null is returned.
        if (languageLayer == null) {
            return null;
        }
        return new SQLitePinyinModel(languageLayer);
    }
}
