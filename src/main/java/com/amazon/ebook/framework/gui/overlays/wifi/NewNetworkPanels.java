package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.gui.overlays.Feature;

/**
 * The button panels of the "join another network" prompt.
 */
final class NewNetworkPanels {
    private NewNetworkPanels() {
    }

    /** The credentials form's panel, for a NewNetworkFeature. */
    static final class NewWiFiNetworkFeaturePanel extends WifiPasswordForm.NewWiFiNetworkFeaturePanel {
        NewWiFiNetworkFeaturePanel(Feature feature) {
            // The feature must be a NewNetworkFeature, or the cast throws ClassCastException.
            super(((NewNetworkFeature) feature).getCredentialsOverlay());
        }
    }
}
