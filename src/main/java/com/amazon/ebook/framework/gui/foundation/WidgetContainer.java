package com.amazon.ebook.framework.gui.foundation;

/**
 * A widget that holds other widgets (their parent).
 */
public interface WidgetContainer extends WidgetNode
{
}
