// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.ebook.util.text.LString;
import java.util.ResourceBundle;

public class PronunciationUtils {
    /** The label of the item's pronunciation action: the bundle's string for the prefix and the title's language, or null. */
    public static String a(ResourceBundle bundle, String prefix, CatalogItem item) {
        String language = titleLanguage(item);
        if (bundle == null || language == null) {
            return null;
        }
        try {
            return bundle.getString(prefix + language);
        } catch (java.util.MissingResourceException e) {
            return null;
        }
    }

    /** Whether the item's title has a pronunciation to edit: titles in Japanese or Chinese. */
    public static boolean az(CatalogItem item) {
        String language = titleLanguage(item);
        return "ja".equals(language) || "zh".equals(language);
    }

    /** The two-letter language of the item's first title, else of the item, or null. */
    private static String titleLanguage(CatalogItem item) {
        if (item == null) {
            return null;
        }
        String language = null;
        LString[] titles = item.getTitles();
        if (titles != null && titles.length > 0 && titles[0] != null) {
            language = titles[0].getLanguage();
        }
        if (language == null && item.getLanguages() != null && item.getLanguages().length > 0) {
            language = item.getLanguages()[0];
        }
        return language == null || language.length() < 2 ? language : language.substring(0, 2).toLowerCase();
    }
}
