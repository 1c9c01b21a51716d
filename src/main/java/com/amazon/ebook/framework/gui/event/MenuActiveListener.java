package com.amazon.ebook.framework.gui.event;

/**
 * Told when the menu becomes active or inactive.
 */
public interface MenuActiveListener
{
    /**
     * menuActive is true when the menu becomes active and false when it stops being active.
     */
    void setMenuActive(boolean menuActive);
}
