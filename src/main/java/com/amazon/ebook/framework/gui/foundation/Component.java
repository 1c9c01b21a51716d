package com.amazon.ebook.framework.gui.foundation;

/**
 * A widget that reports its actions to an ActionHandler.
 */
public interface Component extends Widget2
{
}
