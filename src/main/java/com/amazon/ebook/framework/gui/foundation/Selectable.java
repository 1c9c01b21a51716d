package com.amazon.ebook.framework.gui.foundation;

/**
 * Something the key navigator can move the selection onto and off again.
 */
public interface Selectable
{
    /**
     * True when the selection moves onto it, false when it moves off.
     */
    void setSelected(boolean selected);
}
