package com.amazon.ebook.xyml.instructions;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.xyml.model.Link;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

/** A store page parsed by the page language's instruction set: its default div, menu links and search context. */
public class XymlInstructionsTest
{
    private static final String PAGE = "<root defaultdiv=\"results\">"
            + "<menu-items><menu-item name=\"Home\" div=\"top\" link=\"/home\"/>"
            + "<menu-item name=\"Search\" link=\"/search\"/></menu-items>"
            + "<meta type=\"search-results\"><data name=\"phrase\" value=\"mystery\"/>"
            + "<data name=\"num-results\" value=\"12\"/></meta>"
            + "<instructions><div name=\"intro\"></div><div name=\"results\"></div></instructions>"
            + "</root>";

    @Test
    public void storePageKeepsDivsLinksAndSearchContext() throws Exception
    {
        // The store URL given to load() is not checked by any assertion below.
        XymlInstructions page = new XymlInstructions(null, null, new Properties());
        page.load(PAGE, "http://store.example/search?q=mystery");

        // The root's defaultdiv names "results", which is the second div, not the first.
        assertEquals("results", page.getDefaultDivId());

        // Links come from the menu-item elements in page order. The "Search" item has no div
        // attribute.
        List links = page.getLinks();
        assertEquals(2, links.size());
        Link home = (Link) links.get(0);
        assertEquals("Home", home.getName());
        assertEquals("/home", home.getUrl());
        assertEquals("top", home.getDivId());

        // The page context is keyed by the meta element's type. Each data element becomes one
        // name/value entry, and values stay strings, as "12" shows.
        Map search = (Map) page.getPageContext().get("search-results");
        assertEquals("mystery", search.get("phrase"));
        assertEquals("12", search.get("num-results"));
    }
}
