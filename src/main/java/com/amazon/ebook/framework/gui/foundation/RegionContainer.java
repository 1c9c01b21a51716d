package com.amazon.ebook.framework.gui.foundation;

/**
 * What holds screen regions (a page or a panel); a region without one has a null container.
 */
public interface RegionContainer
{
}
