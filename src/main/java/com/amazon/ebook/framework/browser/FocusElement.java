package com.amazon.ebook.framework.browser;

import java.awt.Rectangle;

/**
 * The page element that has the focus in a browser view.
 */
public class FocusElement {
    private final Rectangle bounds;
    private final String tagName;

    public FocusElement(int x, int y, int width, int height, String tagName) {
        // getBounds returns this same Rectangle, so a caller's change to it shows here.
        this.bounds = new Rectangle(x, y, width, height);
        this.tagName = tagName;
    }

    /** @return the element's bounds in view coordinates */
    public Rectangle getBounds() {
        return bounds;
    }

    /** @return the element's tag name */
    public String getTagName() {
        return tagName;
    }
}
