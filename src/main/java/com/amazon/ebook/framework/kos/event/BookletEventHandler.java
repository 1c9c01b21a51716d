package com.amazon.ebook.framework.kos.event;

/**
 * The handler a booklet registers for the booklet events sent to it; it names the event ids it
 * handles.
 */
public interface BookletEventHandler extends EventHandler, EventService {

    /** The ids (BookletEvent constants) of the events handled. */
    int[] getBookletEventIDs();
}
