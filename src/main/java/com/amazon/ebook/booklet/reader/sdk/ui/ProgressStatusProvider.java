/*
 * Declares a hook that returns progress text and a page name for a given Viewport.
 */
package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.booklet.reader.sdk.content.Viewport;

public interface ProgressStatusProvider 
{
    public String getProgress(Viewport mainPane);
    public String getPageName(Viewport mainPane);
}
