package com.amazon.ebook.framework.gui.event;

/**
 * The name booklets use for a KeyboardAwareness registered with the keyboard manager.
 */
public interface KeyboardRequestHandler extends KeyboardAwareness
{
}
