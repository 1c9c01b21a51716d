/*
 * Builds JSON objects of tag and text pairs and asks a LocalizationHelper, made for a fixed
 * locale, to pick one text through each of its lookup methods in turn. The order under test is the
 * full tag, then the language, then "en".
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.json.simple.JSONObject;
import org.junit.Test;

/**
 * The start/end actions layouts resolve their sidecar strings through LocalizationHelper: the
 * most specific tag of the reader locale wins, then the language alone, then English.
 */
public class LocalizationHelperTest {

    /**
     * Takes alternating tag and text entries, so the array holds an even number of strings with
     * the tag first.
     */
    private static JSONObject strings(String[] tagsAndTexts) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < tagsAndTexts.length; i += 2) {
            json.put(tagsAndTexts[i], tagsAndTexts[i + 1]);
        }
        return json;
    }

    @Test
    public void picksMostSpecificTagThenLanguageThenEnglish() {
        LocalizationHelper helper = new LocalizationHelper(new Locale("pt", "BR"));

        assertEquals("Sobre Texas", helper.resolveString(strings(new String[] {
                "en", "In Texas", "pt", "Em Texas", "pt-BR", "Sobre Texas" })));
        assertEquals("Em Texas", helper.getString(strings(new String[] { "en", "In Texas", "pt", "Em Texas" })));
        assertEquals("In Texas", helper.getTranslation(strings(new String[] { "en", "In Texas", "fr", "Au Texas" })));
    }

    @Test
    public void emptyTranslationFallsThroughAndNoMatchGivesNull() {
        LocalizationHelper helper = new LocalizationHelper(new Locale("de", "DE"));

        // For de-DE the empty "de-DE" text is passed over and, with no "de" entry, English is
        // used.
        assertEquals("In Texas", helper.resolve(strings(new String[] { "de-DE", "", "en", "In Texas" })));
        // Neither the locale's tags nor "en" are present, so the result is null.
        assertNull(helper.localize(strings(new String[] { "fr", "Au Texas" })));
        assertNull(helper.getTranslation(null));
    }
}
