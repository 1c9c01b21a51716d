package com.amazon.ebook.pl.service.event;

/**
 * The web core has drawn a page: its three numeric arguments.
 */
public class DrawPageEvent {

    private final int page;
    private final int width;
    private final int height;

    /**
     * The three values are kept as given, with no range check, and never change.
     */
    public DrawPageEvent(int page, int width, int height) {
        this.page = page;
        this.width = width;
        this.height = height;
    }

    public int getPage() {
        return page;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
