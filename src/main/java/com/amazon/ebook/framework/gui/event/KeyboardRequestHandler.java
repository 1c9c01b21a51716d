package com.amazon.ebook.framework.gui.event;

/**
 * A KeyboardAwareness registered with the keyboard manager.
 */
public interface KeyboardRequestHandler extends KeyboardAwareness
{
}
