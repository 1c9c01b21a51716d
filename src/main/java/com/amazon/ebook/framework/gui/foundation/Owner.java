package com.amazon.ebook.framework.gui.foundation;

/**
 * Receives notification of events from GUI components.
 */
public interface Owner
{
    /**
     * Handles events from contained GUI components.
     * @param source The source of the event.
     * @param param The event code.
     */
    void onSelect(Widget2 source, int param);
}
