package com.amazon.ebook.booklet.reader.plugin.corrections.ui;

/**
 * The tabs of the content error report dialog, in tab order: an error in the text, in an image,
 * or another kind. The name is the tab's filter key.
 */
public enum ErrorTab {
    TEXT,
    IMAGE,
    MORE;

    /** @return the tab's position in the dialog's tab bar */
    public int getTabIndex() {
        // The index is the declaration order, so reordering the constants moves the tabs.
        return ordinal();
    }

    public int aaU() {
        return getTabIndex();
    }
}
