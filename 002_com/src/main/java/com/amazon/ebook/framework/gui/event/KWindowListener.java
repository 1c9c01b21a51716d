package com.amazon.ebook.framework.gui.event;

import com.amazon.ebook.framework.gui.foundation.KWindow;

/**
 * Told when a window moves or resizes, is shown or hidden, or is disposed.
 */
public interface KWindowListener
{
    void windowBoundsChanged(KWindow window);

    void windowVisibilityChanged(KWindow window);

    void windowDisposed(KWindow window);
}
