package com.amazon.ebook.booklet.reader.sdk.ui.html;

import java.awt.Color;

/**
 * The body of a snippet document; it carries the background color given by bgcolor.
 */
public class BodyTag extends Tag {

    /**
     * White unless the body's bgcolor sets another; only this package can set it.
     */
    private Color color = Color.WHITE;

    void setColor(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
