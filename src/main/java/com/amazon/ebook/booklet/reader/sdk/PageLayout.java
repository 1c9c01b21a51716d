package com.amazon.ebook.booklet.reader.sdk;

/**
 * How the book's pages are laid out on the screen: one page or several side by side, and whether
 * they run right to left (reversed).
 */
public class PageLayout {
    private final boolean multiPage;
    private final boolean reversed;

    /**
     * Both flags are fixed at construction. isRightToLeft always equals isReversed, and
     * isMultiColumn always equals isMultiPage.
     */
    public PageLayout(boolean multiPage, boolean reversed) {
        this.multiPage = multiPage;
        this.reversed = reversed;
    }

    /** More than one page is shown at a time (a selection may cross pages). */
    public boolean isMultiPage() {
        return multiPage;
    }

    /** Same as isReversed. */
    public boolean isRightToLeft() {
        return reversed;
    }

    /** Pages side by side read as columns. */
    public boolean isMultiColumn() {
        return multiPage;
    }

    /** The pages run right to left. */
    public boolean isReversed() {
        return reversed;
    }
}
