package com.amazon.ebook.booklet.reader.plugin.clock;

/**
 * Interface used to signal that the clock time has changed.
 */
public interface TimeUpdateHandler
{
    /**
     * Method called when the current clock states changes and notifies it's
     * listeners.
     */
    public void onTimeUpdate();
 }
