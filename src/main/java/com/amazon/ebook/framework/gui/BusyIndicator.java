package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.gui.widgets.KWSystemBar;

/**
 * The activity spinner of the system bar. Requests are counted by the bar: each start (show,
 * acquire) needs its stop (hide, release), and the spinner goes when none is left.
 */
public class BusyIndicator implements Spinner
{
    public void start()
    {
        // With no system bar the request is dropped, not counted later.
        KWSystemBar bar = KWSystemBar.getInstance();
        if (bar != null)
        {
            bar.startLongActivity();
        }
    }

    /**
     * Every show, acquire or setVisible(true) needs one of these ends: hide, release or
     * setVisible(false).
     */
    public void stop()
    {
        KWSystemBar bar = KWSystemBar.getInstance();
        if (bar != null)
        {
            bar.stopLongActivity();
        }
    }

    public void show()
    {
        start();
    }

    public void hide()
    {
        stop();
    }

    /** Shows (start) or hides (stop) the indicator. */
    public void setVisible(boolean visible)
    {
        if (visible)
        {
            start();
        }
        else
        {
            stop();
        }
    }

    public void acquire()
    {
        start();
    }

    public void release()
    {
        stop();
    }
}
