/*
 * Checks that TranslatorServiceAdapter.parseResponse maps each JSON field of a reply to a
 * TranslationResponse getter and keeps the raw body. A reply with no status, or text that is not
 * JSON, is expected to give null.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The translator's reply parsing: the service's JSON becomes the response the translation view reads.
 */
public class TranslatorServiceAdapterTest {

    @Test
    public void parsesTranslationReply() {
        final String json = "{\"status\":200,\"translation\":\"hola\",\"sourceLanguage\":\"en\","
                + "\"providerMessage\":\"about\"}";
        final TranslationResponse response = TranslatorServiceAdapter.parseResponse(json);
        assertEquals(200, response.getStatusCode());
        assertEquals("hola", response.getTranslatedText());
        assertEquals("en", response.getDetectedLanguage());
        // The JSON key providerMessage is read back through getAboutLink.
        assertEquals("about", response.getAboutLink());
        // The response keeps the whole reply text unchanged, not just the parsed fields.
        assertEquals(json, response.getResponseBody());
        // The reply has no warning field, so the warning stays null.
        assertNull(response.getWarningMessage());
    }

    @Test
    public void rejectsReplyWithoutStatus() {
        // A reply that has a translation but no status is refused outright rather than given a
        // default status.
        assertNull(TranslatorServiceAdapter.parseResponse("{\"translation\":\"hola\"}"));
        assertNull(TranslatorServiceAdapter.parseResponse("not json"));
    }
}
