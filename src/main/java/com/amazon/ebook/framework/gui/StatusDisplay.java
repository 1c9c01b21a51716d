package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.gui.widgets.KWSystemBar;

/**
 * A status message shown in the system bar (items downloaded, connecting, ...).
 */
public class StatusDisplay
{
    private String message = null;

    public synchronized void setMessage(String message)
    {
        this.message = message;
    }

    /** Sets the message and shows it. */
    public void showMessage(String message)
    {
        setMessage(message);
        setVisible(true);
    }

    /** Shows the message in the system bar, or takes it down. */
    public void setVisible(boolean visible)
    {
        KWSystemBar bar = KWSystemBar.getInstance();
        if (bar == null)
        {
            return;
        }
        String shown;
        // Copies the message under the lock, then calls the bar outside it.
        synchronized (this)
        {
            shown = message;
        }
        // Showing with no message does nothing; hiding works even when there is none.
        if (visible && shown != null)
        {
            bar.showStatus2(shown);
        }
        else if (!visible)
        {
            bar.hideStatus(true);
        }
    }
}
