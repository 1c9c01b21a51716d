package com.amazon.ebook.framework.gui.event;

import java.io.File;
import java.util.List;

/**
 * A sync the framework posts to the booklets: the items synced with their downloaded sidecar
 * files, or the item and its synced reading position. The booklet that handles it sets the
 * status the sender returns.
 */
public class SyncEvent
{
    private final List items;
    private final File[] sidecars;
    private final File[] annotations;
    private final Object position;
    private int status = 0;

    public SyncEvent(List items, File[] sidecars, File[] annotations)
    {
        this.items = items;
        this.sidecars = sidecars;
        this.annotations = annotations;
        this.position = null;
    }

    /** @param position the reading position (device.comm.ws.ReadingPosition) */
    public SyncEvent(List items, Object position)
    {
        this.items = items;
        this.sidecars = null;
        this.annotations = null;
        this.position = position;
    }

    public List getItems()
    {
        return items;
    }

    public File[] getSidecars()
    {
        return sidecars;
    }

    public File[] getAnnotations()
    {
        return annotations;
    }

    public Object getPosition()
    {
        return position;
    }

    public synchronized int getStatus()
    {
        return status;
    }

    public synchronized void setStatus(int status)
    {
        this.status = status;
    }
}
