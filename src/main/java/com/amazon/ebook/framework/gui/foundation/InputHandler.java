package com.amazon.ebook.framework.gui.foundation;

/**
 * What takes the device's input (keys, touches) for the screen shown; the UI manager has one.
 */
public interface InputHandler
{
}
