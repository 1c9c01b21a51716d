package com.amazon.ebook.framework.gui.event;

/**
 * Called when the user presses the button of an alert.
 */
public interface AlertCallback
{
    /** @param value what the alert reports for the button */
    void onSelect(Object value);
}
