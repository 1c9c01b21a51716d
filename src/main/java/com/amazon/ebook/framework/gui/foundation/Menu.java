package com.amazon.ebook.framework.gui.foundation;

import java.util.List;

/**
 * A menu shown in the menu window: its items and whether it has the focus.
 */
public interface Menu
{
    boolean hasFocus();

    /**
     * A raw List whose element type is up to the implementation.
     */
    List getMenuItems();
}
