package com.amazon.ebook.framework.gui.foundation;

/**
 * An alert with a message and a type (the framework's alert types).
 */
public class MessageDialog extends Alert
{
    public MessageDialog(String message, int type)
    {
        // Message and type go to Alert unchanged.
        super(message, type);
    }
}
