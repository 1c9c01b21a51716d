package com.amazon.ebook.pl.service.event;

/**
 * Receives the web core's events.
 */
public interface WebCoreListener extends Listener {

    public void onDrawPage(DrawPageEvent event);

    /**
     * Told when the web core process reports it is ready.
     */
    public void onProcessReady();
}
