package com.amazon.ebook.framework.gui.foundation;

/**
 * A message alert under the name the framework's own callers use.
 */
public class AlertMessage extends MessageAlert
{
    public AlertMessage(String msg, int type)
    {
        super(msg, type);
    }
}
