package com.amazon.ebook.framework.gui.event;

/**
 * Told when the user acts on an alert or dialog (it is dismissed); the event data is the value
 * the alert reports.
 */
public interface ActionListener extends ValueListener
{
    void onAction(Object eventData);

    /**
     * Any ValueListener value change is reported as an action, with the same data.
     */
    default void onValueChanged(Object value)
    {
        onAction(value);
    }
}
