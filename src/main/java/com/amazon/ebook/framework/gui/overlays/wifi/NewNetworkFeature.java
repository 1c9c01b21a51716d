package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.service.comm.wifi.WifiProfile;

/**
 * The "join another network" prompt (network name and password; advanced opens the static
 * settings); drawn by a WifiCredentialsOverlay.
 */
class NewNetworkFeature extends WifiFeature {
    private final WifiCredentialsOverlay credentials;

    NewNetworkFeature(BookletContext context, FeatureHandler handler) {
        super(handler);
        // The overlay gets this feature as its listener, so its done and dismissed notices reach
        // the handler.
        this.credentials = new WifiCredentialsOverlay(context, this);
        setInner(credentials);
    }

    WifiCredentialsOverlay getCredentialsOverlay() {
        return credentials;
    }

    /** Cancel was pressed (the overlay's manual mode). */
    boolean isCancelSelected() {
        return credentials.isManualMode();
    }

    boolean isStaticSelected() {
        return credentials.isAdvancedSelected();
    }

    /** @return the entered network, or a profile without a name when none was entered */
    WifiProfile getProfile() {
        WifiProfile profile = fromWiFi(credentials.getCredentials());
        // Never null. With nothing entered, a profile with an empty name is returned, so callers
        // need no null check.
        return profile != null ? profile : new WifiProfile("");
    }
}
