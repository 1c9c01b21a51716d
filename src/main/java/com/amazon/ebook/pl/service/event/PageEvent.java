package com.amazon.ebook.pl.service.event;

/**
 * Display page handshake event: state 1 when a page may be drawn, 3 when the drawn page was
 * put on the screen; carries the page numbers of both.
 */
public class PageEvent {

    private final int state;
    private final int drawPageNumber;
    private final int updatePageNumber;

    /**
     * Both page numbers come with every state, so a listener can compare the page drawn with the
     * page put on screen.
     */
    public PageEvent(int state, int drawPageNumber, int updatePageNumber) {
        this.state = state;
        this.drawPageNumber = drawPageNumber;
        this.updatePageNumber = updatePageNumber;
    }

    public int getState() {
        return state;
    }

    public int getDrawPageNumber() {
        return drawPageNumber;
    }

    public int getUpdatePageNumber() {
        return updatePageNumber;
    }
}
