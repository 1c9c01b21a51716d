/*
 * Checks the response built from a Wikipedia JSON body: each field comes back through its accessor
 * and the raw body is kept. A body without a status, or one that is not JSON, is expected to give
 * no response.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The Wikipedia card reads the service's JSON answer through WikipediaService.kt.
 */
public class WikipediaServiceTest {

    @Test
    public void parsesArticleResponse() {
        String json = "{\"status\":200,\"articleHtml\":\"<p>Paris</p>\",\"articleUrl\":\"https://en.wikipedia.org/wiki/Paris\","
                + "\"licenseMessage\":\"CC BY-SA\"}";
        WikipediaService.WikipediaResponse response = WikipediaService.kt(json);
        // akd carries the status, alM the article HTML, alN the article link and alO the licence
        // text.
        assertEquals(200, response.akd());
        assertEquals("<p>Paris</p>", response.alM());
        assertEquals("https://en.wikipedia.org/wiki/Paris", response.alN());
        assertEquals("CC BY-SA", response.alO());
        // The body has no error field, so getErrorMessage is null.
        assertNull(response.getErrorMessage());
        // aki returns the raw body exactly as it was passed in.
        assertEquals(json, response.aki());
    }

    @Test
    public void rejectsBodyWithoutStatusOrNotJson() {
        assertNull(WikipediaService.kt("{\"articleHtml\":\"<p>x</p>\"}"));
        assertNull(WikipediaService.kt("not json"));
    }
}
