package com.amazon.ebook.framework.gui.foundation;

/**
 * An alert with a message and a type (the framework's alert types).
 */
public class Notification extends Alert
{
    public Notification(String message, int type)
    {
        // Message and type go to Alert unchanged.
        super(message, type);
    }
}
