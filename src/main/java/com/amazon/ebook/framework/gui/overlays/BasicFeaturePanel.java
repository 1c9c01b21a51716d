package com.amazon.ebook.framework.gui.overlays;

/**
 * A feature panel with the plain button row.
 */
public class BasicFeaturePanel extends FeaturePanel {
    /**
     * Adds nothing to FeaturePanel; host is the feature whose buttons the panel lays out.
     */
    public BasicFeaturePanel(OverlayFeature host) {
        super(host);
    }
}
