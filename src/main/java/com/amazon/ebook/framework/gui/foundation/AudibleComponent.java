package com.amazon.ebook.framework.gui.foundation;

/**
 * A widget that voice guidance can play: its children hold its sound cues.
 */
public interface AudibleComponent extends Widget
{
    /**
     * Voice guidance takes this widget's sound cues from these children.
     */
    public WidgetNode[] getChildren();
}
