/*
 * Carries one screen refresh request: the book, its controller and three flags. The two-argument
 * constructor marks the first update, with nothing forced or reflowed, and the four-argument one
 * always clears the initial flag.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;

/**
 * Describes a screen update for a book.
 * 
 */
public class YJScreenUpdate extends ScreenUpdate {

    boolean forceFull;
    boolean reflowed;
    boolean initial;
    public YJBookController controller;
    public YJBook book;

    public YJScreenUpdate(YJBookController controller, YJBook book) {
        this(controller, book, false, false, true);
    }

    public YJScreenUpdate(YJBookController controller, YJBook book, boolean forceFull, boolean reflowed) {
        this(controller, book, forceFull, reflowed, false);
    }

    /**
     * Only the public constructors call this, so the initial flag is never set together with
     * forceFull or reflowed.
     */
    private YJScreenUpdate(YJBookController controller, YJBook book, boolean forceFull, boolean reflowed, boolean initial) {
        this.controller = controller;
        this.book = book;
        this.forceFull = forceFull;
        this.reflowed = reflowed;
        this.initial = initial;
    }
}
