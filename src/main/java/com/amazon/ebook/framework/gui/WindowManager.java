package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.OverlayOwner;
import com.amazon.ebook.framework.gui.overlays.Overlay;

import java.awt.Container;

/**
 * The window services a page uses: the root component it draws on, and showing and closing
 * overlays (through the UI manager).
 */
public final class WindowManager
{
    /**
     * Created once, when the class loads. The constructor is private, so this is the only
     * instance.
     */
    private static final WindowManager instance = new WindowManager();

    private WindowManager()
    {
    }

    public static WindowManager getInstance()
    {
        return instance;
    }

    public Container getRootComponent()
    {
        // Delegates to the foundation WindowManager, which has the same simple name; hence the
        // full name.
        return com.amazon.ebook.framework.gui.foundation.WindowManager.getInstance().getRootComponent();
    }

    /** Shows the overlay on top; owner is who asked for it, and may be null. */
    public void showOverlay(OverlayOwner owner, Overlay overlay)
    {
        // owner is not passed on, so the UI manager sees only the overlay.
        UiManager.getInstance().showOverlay(overlay);
    }

    public void dismissOverlay()
    {
        UiManager.getInstance().dismissOverlay();
    }
}
