package com.amazon.ebook.framework.gui.widgets;

import java.awt.Color;

/**
 * The widget a content handler gives for one content item: its title and author, drawn as a
 * home item.
 */
public class Widget extends HomeItemWidget {

    public void setTitle(String title) {
        setPrimaryText(title);
    }

    public void setAuthor(String author) {
        setSecondaryText(author);
    }

    public void setTextColor(Color c) {
        setPrimaryColor(c);
        setSecondaryColor(c);
    }
}
