/*
 * Gives MessageAlert a second class name, passing the message and type unchanged.
 */
package com.amazon.ebook.framework.gui.foundation;

/**
 * A message alert.
 */
public class AlertMessage extends MessageAlert
{
    public AlertMessage(String msg, int type)
    {
        super(msg, type);
    }
}
