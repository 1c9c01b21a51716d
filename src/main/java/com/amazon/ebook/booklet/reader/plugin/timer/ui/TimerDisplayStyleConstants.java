/*
 * Integer codes for the reading timer's display styles, compared against values held by the timer
 * UI, the menu actions and the stored settings.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.ui;

/**
 * 
 * Holds the display style constants for the reading timer.
 * 
 */
public final class TimerDisplayStyleConstants
{

    public static final int STYLE_LOCATION = 1;
    public static final int STYLE_PERCENTAGE = 2;
    public static final int STYLE_TIME = 3;
    public static final int STYLE_TIME_LEFT = 4;
    public static final int STYLE_PAGE = 8;
    public static final int STYLE_PAGE_NUMBER = 16;

    public static final int STYLE_ALL = 22;

}
