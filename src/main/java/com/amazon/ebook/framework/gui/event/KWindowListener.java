package com.amazon.ebook.framework.gui.event;

import com.amazon.ebook.framework.gui.foundation.KWindow;

/**
 * Told of a window's bounds, visibility and disposal; the three notices call the defaults
 * moved, shown/opened/activated and closed, which a listener may implement instead.
 */
public interface KWindowListener
{
    default void windowBoundsChanged(KWindow window) { windowMoved(window); }

    default void windowVisibilityChanged(KWindow window)
    {
        // Hiding a window calls none of these defaults; only becoming visible does.
        if (window.isVisible())
        {
            // Order on each show, not only the first one: opened, then shown, then activated.
            windowOpened(window);
            windowShown(window);
            windowActivated(window);
        }
    }

    /**
     * Disposal is reported as windowClosed.
     */
    default void windowDisposed(KWindow window) { windowClosed(window); }

    default void windowMoved(KWindow window) { }

    default void windowShown(KWindow window) { }

    default void windowOpened(KWindow window) { }

    default void windowActivated(KWindow window) { }

    default void windowClosed(KWindow window) { }
}
