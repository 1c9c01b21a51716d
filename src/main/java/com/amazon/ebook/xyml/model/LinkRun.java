package com.amazon.ebook.xyml.model;

import java.awt.Font;

/**
 * A run of link text inside an XYML text element (an a tag): the shown text, its target (an href
 * or a div of the page) and whether it is the page's default link.
 */
public class LinkRun extends LinkItem {
    private String div;
    private boolean defaultLink;

    public LinkRun(String text, String href, String div, boolean defaultLink, Font font, boolean underline) {
        // The shown text goes in as both of LinkItem's first two arguments; the fourth is always
        // false.
        super(text, text, href, false, font, underline);
        this.div = div;
        this.defaultLink = defaultLink;
    }

    public String getDiv() {
        return div;
    }

    public boolean isDefaultLink() {
        return defaultLink;
    }
}
