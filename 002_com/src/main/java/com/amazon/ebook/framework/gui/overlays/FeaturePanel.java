package com.amazon.ebook.framework.gui.overlays;

/**
 * The panel of a feature's buttons in a FeatureDrivenOverlay.
 */
public class FeaturePanel extends ListFeaturePanel {
    private boolean alertStyle;

    public FeaturePanel(OverlayFeature host) {
        super(host);
    }

    /** Alert style: the buttons are centred, as on an alert. */
    public void setAlertStyle(boolean alertStyle) {
        this.alertStyle = alertStyle;
        setCentered(alertStyle);
    }

    public boolean isAlertStyle() {
        return alertStyle;
    }
}
