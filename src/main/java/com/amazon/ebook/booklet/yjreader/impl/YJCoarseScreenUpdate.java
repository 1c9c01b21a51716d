/*
 * Immutable input to YJCoarseScreenInfoFactory.update: the screen info manager, the refresh flag
 * update returns, and the book whose words group elements.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoManager;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

public class YJCoarseScreenUpdate extends ScreenUpdate {
    final ScreenInfoManager screenInfoManager;
    final boolean needsRefresh;
    final Book book;

    public YJCoarseScreenUpdate(ScreenInfoManager sim, boolean nr, Book bk) {
        screenInfoManager = sim;
        needsRefresh = nr;
        book = bk;
    }
}
