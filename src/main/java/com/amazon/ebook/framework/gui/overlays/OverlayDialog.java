package com.amazon.ebook.framework.gui.overlays;

/**
 * Builds the framework's simple dialogs.
 */
public final class OverlayDialog
{
    private OverlayDialog()
    {
    }

    /** An OK/Cancel dialog; the callback gets true for OK. */
    public static Overlay createConfirmation(String title, String message, final OverlayCallback callback)
    {
        // callback is used without a null check, so it must not be null.
        ButtonDialogContent.OkCancelHandler handler = new ButtonDialogContent.OkCancelHandler() {
            public void onRightLeftButton(boolean ok)
            {
                callback.onResult(ok);
            }
        };
        OverlayFeature dialog = new ButtonDialogContent(title, message, null, null, handler, false);
        return new FeatureDrivenOverlay(new ListFeaturePanel(dialog), false, true);
    }
}
