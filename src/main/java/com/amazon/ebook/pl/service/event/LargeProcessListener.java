package com.amazon.ebook.pl.service.event;

/**
 * Receives reports of service processes that use too much memory.
 */
public interface LargeProcessListener extends Listener {

    /**
     * The event names the process and gives its size next to its limit.
     */
    public void onLargeProcess(LargeProcessEvent event);
}
