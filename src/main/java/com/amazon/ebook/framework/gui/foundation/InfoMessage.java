package com.amazon.ebook.framework.gui.foundation;

/**
 * An informational alert with a message (UiManager.showInfo).
 */
public class InfoMessage extends AlertPanel
{
    public InfoMessage(String message)
    {
        // The message is passed to AlertPanel unchanged.
        super(message);
    }
}
