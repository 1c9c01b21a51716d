// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.events;

public class ReaderNavigationEvent<T> {
    public enum NavigationType {
        JUMP_PAGE, NEXT_PAGE, PREVIOUS_PAGE, TABLE_PANNING;
    }
    public Object clX() { return null; } // TODO ?ARG if (event.clX() == ReaderNavigationEvent.NavigationType
    public boolean cyE() { return false; }
    public Object getSource() { return null; }
}
