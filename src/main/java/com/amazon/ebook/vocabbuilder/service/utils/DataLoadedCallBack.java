package com.amazon.ebook.vocabbuilder.service.utils;

import com.amazon.kindle.booklet.Booklet;

/**
 * Notified when a sync with the server starts and again when it is done, with whether data changed.
 */
public interface DataLoadedCallBack
{
    public void onDataLoaded(boolean updated);
    
    public void onSyncStarted();
    
    public Booklet getBooklet();

    /** Syncing is allowed or not for the booklet that asked for the data. */
    default Booklet getSyncMode() { return getBooklet(); }
}
