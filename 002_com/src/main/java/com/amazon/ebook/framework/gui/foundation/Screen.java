package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * The surface a booklet draws its page on.
 */
public interface Screen extends DisplayUpdater
{
    Graphics getGraphics();

    /** Where the page area lies on the display. */
    Rectangle getBounds();

    /** Pushes the drawn page to the display (flash: full refresh). */
    void refresh(boolean flash);
}
