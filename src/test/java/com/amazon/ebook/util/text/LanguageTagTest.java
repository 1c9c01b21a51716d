/*
 * Checks LanguageTag's canonical form, its grandfathered-tag lookup and its primary-subtag
 * extraction on sample tags.
 */
package com.amazon.ebook.util.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * LanguageTag canonicalizes tags through the language tag data.
 */
public class LanguageTagTest {

    @Test
    public void canonicalizeReplacesDeprecatedCodesAndNormalizesCase() {
        // The deprecated code "iw" becomes "he", and the region is upper-cased.
        assertEquals("he-IL", LanguageTag.canonicalize("iw-il"));
        // Case is normalized per subtag: the language in lower case, the script in title case, the
        // region in upper case.
        assertEquals("zh-Hant-TW", LanguageTag.canonicalize("ZH-hant-tw"));
    }

    @Test
    public void grandfatheredTagsAreRecognized() {
        assertTrue(LanguageTag.isGrandfathered("i-klingon"));
        assertFalse(LanguageTag.isGrandfathered("en-US"));
    }

    @Test
    public void primaryLanguage() {
        // The primary language is the subtag before the first hyphen.
        assertEquals("pt", LanguageTag.getPrimaryLanguage("pt-BR"));
    }
}
