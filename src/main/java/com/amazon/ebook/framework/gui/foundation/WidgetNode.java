package com.amazon.ebook.framework.gui.foundation;

/**
 * A node of the widget tree as voice guidance walks it: widgets, and the
 * sound cues among their children.
 */
public interface WidgetNode
{
}
