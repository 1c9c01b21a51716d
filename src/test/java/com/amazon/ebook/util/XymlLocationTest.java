/*
 * Drives XymlLocation from a page URL plus a key. The one constructor yields the page's base URL,
 * ad key and path, and resolveUrl joins a link with an optional query string.
 */
package com.amazon.ebook.util;

import static org.junit.Assert.*;

import org.junit.Test;

/** The store's page addressing: links on a page resolve against the page's location; divs and ads get keys. */
public class XymlLocationTest {

    @Test
    public void linksResolveAgainstThePageAndKeepTheirQuery() {
        XymlLocation page = new XymlLocation("http://store.example.com/gp/home?x=1", "main");
        // The base is the scheme, the authority and a closing slash; the path and query are
        // dropped.
        assertEquals("http://store.example.com/", page.getBaseUrl());
        // The ad key is the authority, then "/div/", then the key given to the constructor.
        assertEquals("store.example.com/div/main", page.getAdUrl());
        // The path comes back without its "?x=1" query.
        assertEquals("/gp/home", page.getPath2());

        // A relative link resolves against the base, not the page's directory: "gp/detail/B1"
        // gives "/gp/detail/B1", not "/gp/gp/detail/B1". An empty query adds nothing.
        assertEquals("http://store.example.com/gp/detail/B1", page.resolveUrl("gp/detail/B1", ""));
        assertEquals("https://other.example.com/a", page.resolveUrl("https://other.example.com/a", null));
        // A query is added after "?" when the link has none, and after "&" when it already has
        // one.
        assertEquals("kindle://store/search?q=cat", page.resolveUrl("kindle://store/search", "q=cat"));
        assertEquals("kindle://store/search?a=1&q=cat", page.resolveUrl("kindle://store/search?a=1", "q=cat"));
    }

    @Test
    public void adLocationsAreKeyedByAuthorityAndOtherSchemesHaveNoBase() {
        // For the ad scheme the key uses "/ad/" and keeps the port in the authority.
        assertEquals("slot7:80/ad/42", new XymlLocation("ad://slot7:80/page", "42").getAdUrl());
        XymlLocation file = new XymlLocation("file:///tmp/page.xyml");
        assertNull(file.getBaseUrl());
        assertNull(file.getAdUrl());
        assertTrue(XymlLocation.isFileLocation(file));
        try {
            // A null URL is refused when the object is built, not on later use.
            new XymlLocation(null);
            fail("a null url was taken");
        } catch (IllegalArgumentException expected) {
        }
    }
}
