/*
 * Carries the book controller and the screen bounds whose x and y the screen info factory adds to
 * every element's rectangles.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;

import java.awt.Rectangle;

public class MobiScreenUpdate extends ScreenUpdate {

    Rectangle bounds;
    MobiBookController bookController;

    public MobiScreenUpdate(MobiBookController bookController, Rectangle bounds) {
        this.bounds = bounds;
        this.bookController = bookController;
    }

}
