package com.amazon.ebook.framework.gui;

/**
 * The status bar across the top of the screen (title, battery, wireless), as the UI manager
 * hands it out.
 */
public interface SystemBar
{
    /** Shows a status message in the bar. */
    void showStatus2(String status);

    /** Takes the status message down; updatetitle redraws the title in its place. */
    void hideStatus(boolean updatetitle);

    /** Sets the title; shouldredraw draws it at once. */
    void setTitleAndRedraw(String title, boolean shouldredraw);

    /** Starts the activity spinner (requests are counted). */
    void startLongActivity();

    /** Ends one spinner request. */
    void stopLongActivity();
}
