package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;

/**
 * The surface a booklet draws its page on.
 */
public interface Screen
{
    Graphics getGraphics();
}
