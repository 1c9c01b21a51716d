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
        // The flag and the centring are set together, so isAlertStyle always matches the layout.
        setCentered(alertStyle);
    }

    public boolean isAlertStyle() {
        return alertStyle;
    }

    /** The buttons of the panel (getItems). */
    public java.util.List getFooterTextLines() {
        return getItems();
    }

    /** Width of the buttons with their gaps (measureItems). */
    public int getButtonsWidth(java.util.List buttons, java.awt.Graphics g) {
        return measureItems(buttons, g);
    }

    /** Whether the buttons run left to right (the default locale's direction). */
    public boolean isLeftToRight() {
        // The default locale is read on each call, so a locale change applies at the next layout.
        return java.awt.ComponentOrientation.getOrientation(java.util.Locale.getDefault()).isLeftToRight();
    }
}
