package com.amazon.ebook.pl.service.event;

/**
 * Receives the display's page handshake events.
 */
public interface PageListener {

    /**
     * The event's state tells a may-draw step (1) from a put-on-screen step (3).
     */
    void onPageEvent(PageEvent event);

    /** The display was reset; pending page state is void. */
    void onReset();
}
