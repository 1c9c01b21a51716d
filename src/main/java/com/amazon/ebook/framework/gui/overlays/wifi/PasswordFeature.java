package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.service.comm.wifi.WifiNetwork;
import com.amazon.ebook.framework.service.comm.wifi.WifiProfile;

import java.awt.Font;

/**
 * The password prompt of a secured network (with a protected-setup button when the network
 * offers it); drawn by a WifiNetworkInfoOverlay.
 */
class PasswordFeature extends WifiFeature {
    private final WifiNetwork network;
    private final WifiProfile profile;
    private final WifiNetworkInfoOverlay prompt;

    PasswordFeature(BookletContext context, String text, WifiNetwork network, WifiProfile profile,
            FeatureHandler handler, Font font, boolean wps) {
        super(handler);
        this.network = network;
        this.profile = profile;
        // wps adds the protected-setup button. The prompt gets converted copies of the network and
        // profile and reports back to this feature.
        this.prompt = new WifiNetworkInfoOverlay(context, text, toWiFi(network), toWiFi(profile), this, font, wps);
        setInner(prompt);
    }

    /** The cancel button was pressed (the prompt's confirmed flag). */
    boolean isCancelSelected() {
        return prompt.isConfirmed();
    }

    String getPassword() {
        return prompt.getEnteredText();
    }

    /** @return true when the protected-setup button was pressed (the prompt stays advanced) */
    boolean getKeyFormat() {
        return prompt.isAdvanced();
    }

    WifiNetwork getNetwork() {
        // These are the objects passed in, not the converted copies the prompt holds.
        return network;
    }

    WifiProfile getProfile() {
        return profile;
    }
}
