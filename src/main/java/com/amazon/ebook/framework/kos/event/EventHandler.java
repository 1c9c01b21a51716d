package com.amazon.ebook.framework.kos.event;

/**
 * Takes the booklet events the framework hands to a booklet (see BookletBase.start).
 */
public interface EventHandler {

    void bookletEventHandler(BookletEvent event);
}
