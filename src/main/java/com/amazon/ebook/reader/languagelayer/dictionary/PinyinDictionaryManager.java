/*
 * Reuses the base manager's directory scan, id lookup and download path unchanged, and overrides
 * only how each dictionary file is opened, so update builds pinyin dictionaries from the .klld
 * files it finds.
 */
package com.amazon.ebook.reader.languagelayer.dictionary;

import com.amazon.ebook.reader.languagelayer.PinyinImpl;
import com.amazon.ebook.reader.languagelayer.dictionary.sqlite.SQLitePinyinDictionary;
import com.amazon.ebook.reader.languagelayer.util.LanguageLayerUtil;

import java.util.Map;

/**
 * Manages pinyin dictionaries
 */
public class PinyinDictionaryManager extends GlossDictionaryManager {

    /**
     * Instantiates a new pinyin dictionary manager.
     *
     * @param languageLayer the language layer
     */
    public PinyinDictionaryManager(PinyinImpl languageLayer) {
        super(languageLayer);
    }

    @Override
    protected GlossDictionary createDictionary(String path) {        
        // Reads metadata the same way the base class does.
        Map metadata = LanguageLayerUtil.readMetadata(path);
        return new SQLitePinyinDictionary(path, metadata);
    }
}
