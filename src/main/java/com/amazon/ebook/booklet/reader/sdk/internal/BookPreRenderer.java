/*
 * Supplies a screen rendered ahead of display; preRender returns the same screen as
 * getPreRenderScreen.
 */
package com.amazon.ebook.booklet.reader.sdk.internal;

import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

public interface BookPreRenderer
{
    /**
     * Returns the pre-rendered screen.
     */
    ScreenInfo getPreRenderScreen();

    default ScreenInfo preRender() { return getPreRenderScreen(); }
}
