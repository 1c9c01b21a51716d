package com.amazon.ebook.framework.gui.event;

/**
 * Asked when the on-screen keyboard is about to open or close; answers whether it allows that.
 */
public interface KeyboardAwareness
{
    /**
     * Return true to let the keyboard open. keyboardStopping answers the same question for
     * closing.
     */
    boolean keyboardRequested();

    boolean keyboardStopping();
}
