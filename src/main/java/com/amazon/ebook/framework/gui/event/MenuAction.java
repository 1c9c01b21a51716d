package com.amazon.ebook.framework.gui.event;

/**
 * Called back when the user acts on a posted message or menu entry.
 */
public interface MenuAction
{
    /** @param source the message or entry acted on */
    void handleEvent(Object source);
}
