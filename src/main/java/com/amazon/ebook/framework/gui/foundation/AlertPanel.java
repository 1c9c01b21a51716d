package com.amazon.ebook.framework.gui.foundation;

/**
 * An informational alert with only a message.
 */
public class AlertPanel extends Alert
{
    public AlertPanel(String message)
    {
        // Only the message is passed to Alert.
        super(message);
    }
}
