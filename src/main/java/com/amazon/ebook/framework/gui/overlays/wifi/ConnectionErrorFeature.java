package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.service.comm.wifi.WifiNetwork;
import com.amazon.ebook.framework.service.comm.wifi.WifiProfile;

/**
 * The "unable to connect" prompt: enter the password again (0) or try again (3), enter the
 * network settings (1), or cancel (2); drawn by a WifiRetryOverlay.
 */
class ConnectionErrorFeature extends WifiFeature {
    private final WifiNetwork network;
    private final WifiProfile profile;
    private final WifiRetryOverlay retry;

    ConnectionErrorFeature(BookletContext context, WifiNetwork network, WifiProfile profile, String message,
            FeatureHandler handler) {
        super(handler);
        this.network = network;
        this.profile = profile;
        // The retry overlay gets converted copies; the original network and profile are kept for
        // the getters.
        this.retry = new WifiRetryOverlay(context, toWiFi(network), toWiFi(profile), message, this);
        setInner(retry);
    }

    /** @return the option chosen (WifiRetryOverlay.RESULT_*), -1 before a choice */
    int getSelectedOption() {
        // Read it after onFeatureAction; before a choice the value is -1.
        return retry.getResult();
    }

    WifiNetwork getNetwork() {
        return network;
    }

    WifiProfile getProfile() {
        return profile;
    }
}
