package com.amazon.ebook.framework.gui;

/**
 * Whether the last forced sync failed to connect (cleared on the next success).
 */
public class ConnectionIndicator
{
    /**
     * volatile, so a write on one thread is seen by readers on others.
     */
    private volatile boolean failed = false;

    public void setFailed(boolean failed)
    {
        this.failed = failed;
    }

    public boolean isFailed()
    {
        return failed;
    }
}
