package com.amazon.ebook.booklet.reader.common.screeninfo;

/**
 * Empty class for possible screen updates
 *
 */
public class ScreenUpdate {
    // this class is intentionally left blank
}
