package com.amazon.ebook.vocabbuilder.service.utils;

import com.amazon.kindle.booklet.Booklet;

/**
 * Notified when data arrives and again when loading finishes, with its status.
 */
public interface DataLoadedCallBack
{
    public void onDataLoaded();
    
    public void onLoadComplete(boolean status);
    
    public Booklet getBooklet();
}
