package com.amazon.ebook.booklet.reader.plugin.common.ui;

/**
 * How the actions dialog was reached: from the go-to menu or by paging past the end.
 */
public enum EntryPoint {
    /**
     * Only the go-to menu counts as menu-initiated; paging past the end does not.
     */
    GOTO_MENU(true),
    SWIPE(false);

    /** True when the user opened the dialog from a menu. */
    public final boolean menuInitiated;

    private EntryPoint(boolean menuInitiated) {
        this.menuInitiated = menuInitiated;
    }
}
