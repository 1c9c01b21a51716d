package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.overlays.Overlay;

/**
 * The modal dialog on top of the screen, if any (a modal overlay of the UI manager).
 */
public final class ModalDialog
{
    private static final ModalDialog instance = new ModalDialog();

    private ModalDialog()
    {
    }

    public static ModalDialog getInstance()
    {
        return instance;
    }

    /** Whether the overlay on top is a modal one that is shown. */
    public boolean isVisible()
    {
        UiManager ui = UiManager.getInstance();
        // With no UI manager there is no modal dialog.
        Overlay top = (ui == null) ? null : ui.getOverlay();
        return top != null && top.isModal() && top.isVisible();
    }

    /** Closes the modal overlay on top. */
    public void dismiss()
    {
        // endModal(false) runs only while a shown modal overlay is on top; otherwise nothing
        // happens.
        if (isVisible())
        {
            UiManager.getInstance().endModal(false);
        }
    }
}
