package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoManager;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

//
//  An immutable capture of the state needed to update 
//  Q this screen's word metadata
//  Q this buffer's word metadata
//
public class HTMLCoarseScreenUpdate
extends ScreenUpdate
{
    /**
     * Read directly by HTMLCoarseScreenInfoFactory. refresh is the value shouldUpdate returns, and
     * book supplies the word iterator.
     */
    final ScreenInfoManager screenInfoManager;
    final boolean refresh;
    final Book book;
    
    public HTMLCoarseScreenUpdate (
        ScreenInfoManager manager, boolean refresh, Book book) 
    {
        this.screenInfoManager = manager;
        this.refresh = refresh;
        this.book = book;
    }
}
