package com.amazon.ebook.framework.gui.overlays;

/**
 * Told how a confirmation dialog was answered.
 */
public interface OverlayCallback
{
    /**
     * accepted is true for OK, as OverlayDialog.createConfirmation passes it.
     */
    void onResult(boolean accepted);
}
