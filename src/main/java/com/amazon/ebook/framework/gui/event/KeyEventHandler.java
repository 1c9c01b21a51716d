package com.amazon.ebook.framework.gui.event;

import java.awt.event.KeyListener;

/**
 * A key listener: pressed, released and typed keys.
 */
public interface KeyEventHandler extends KeyListener
{
}
