package com.amazon.ebook.framework.gui.foundation;

/**
 * Registered with a display driver (AbstractDisplayDriver.addListener) to follow the display.
 * The driver declares no notifications of its own; implementations add what they report.
 */
public interface DisplayListener
{
}
