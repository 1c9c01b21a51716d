package com.amazon.ebook.framework.gui.widgets;

/**
 * The widget of a content group: its title, the date of its latest item, and a mark when it
 * changed recently.
 */
public class ItemWidget extends Widget {

    /**
     * The date of the latest item shows as the widget's secondary text.
     */
    public void setDateText(String date) {
        setSecondaryText(date);
    }

    public void setRecent(boolean recent) {
        setNew(recent);
    }
}
