/*
 * Holds a link's display text, target URL and external flag next to the id, font and flag passed
 * to TextItem. All three are set at construction and only read afterwards.
 */
package com.amazon.ebook.xyml.model;

import java.awt.Font;

public class LinkItem extends TextItem {
    private String text;
    private String url;
    private boolean external;

    public LinkItem(String id, String text, String url, boolean external, Font font, boolean specified) {
        super(id, font, specified);
        this.text = text;
        this.url = url;
        this.external = external;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    /** Whether the link is selected first on the page; plain links are not. */
    public boolean isDefaultLink() {
        return false;
    }

    public boolean isExternal() {
        return external;
    }
}
