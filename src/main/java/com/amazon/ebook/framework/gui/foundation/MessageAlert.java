package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.event.AlertCallback;
import com.amazon.ebook.framework.gui.event.ValueListener;

/**
 * An alert with a message, a type (TYPE_INFO, TYPE_WARNING, TYPE_ERROR) and optionally a button
 * whose press is passed to a callback.
 */
public class MessageAlert extends Alert
{
    private final String buttonLabel;

    public MessageAlert(String msg, int type)
    {
        // No source, callback or button label.
        this(msg, null, type, null, null);
    }

    public MessageAlert(String msg, String source, int type, AlertCallback callback, String buttonLabel)
    {
        super(msg, source, type, toListener(callback));
        this.buttonLabel = buttonLabel;
    }

    /** The label of the alert's button, or null for none. */
    public String getButtonLabel()
    {
        return buttonLabel;
    }

    public String getCloseButtonText()
    {
        // The same value as getButtonLabel; null when there is no button.
        return buttonLabel;
    }

    private static ValueListener toListener(final AlertCallback callback)
    {
        // A null callback gives Alert a null listener, so no press is reported.
        if (callback == null)
            return null;
        return new ValueListener() {
            public void onValueChanged(Object value)
            {
                // The selected value reaches the callback unchanged.
                callback.onSelect(value);
            }
        };
    }
}
