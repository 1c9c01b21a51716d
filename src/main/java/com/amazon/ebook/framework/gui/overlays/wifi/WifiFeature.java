/*
 * Adapts a Feature to a wrapped overlay feature: a subclass builds an OverlayFeature and passes it
 * to setInner, and from then on the button, panel, secondary-button, selection and default-index
 * requests are forwarded to it. The inner overlay reports back through the WifiOverlayListener
 * callbacks, and done and dismissed become onFeatureAction and onFeatureClosed on the handler,
 * with this feature as the argument. The static toWiFi and fromWiFi methods convert networks,
 * profiles and security types between the two wifi type families.
 */
package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.overlays.Feature;
import com.amazon.ebook.framework.gui.overlays.OverlayContent;
import com.amazon.ebook.framework.gui.overlays.OverlayFeature;
import com.amazon.ebook.framework.gui.overlays.OverlayFeaturePanel;
import com.amazon.ebook.framework.service.comm.wifi.SecurityType;
import com.amazon.ebook.framework.service.comm.wifi.WiFiNetwork;
import com.amazon.ebook.framework.service.comm.wifi.WiFiProfile;
import com.amazon.ebook.framework.service.comm.wifi.WiFiSecurityType;
import com.amazon.ebook.framework.service.comm.wifi.WifiNetwork;
import com.amazon.ebook.framework.service.comm.wifi.WifiProfile;

import java.util.List;

/**
 * A wifi popup Feature shown through one of the wifi overlay features of this package (its
 * buttons, content and selection); their done/dismissed notices go to the FeatureHandler.
 */
abstract class WifiFeature extends Feature implements WifiOverlayListener {
    /**
     * May be null; done and dismissed notices are then dropped.
     */
    private final FeatureHandler handler;
    /**
     * Null until setInner; every forwarding method dereferences it, so subclasses set it in their
     * constructor, as PasswordFeature does right after super.
     */
    private OverlayFeature inner;

    WifiFeature(FeatureHandler handler) {
        this.handler = handler;
    }

    /** Sets the wifi overlay feature that draws and handles this one. */
    void setInner(OverlayFeature inner) {
        this.inner = inner;
    }

    public List getButtons() {
        return inner.getFeatures();
    }

    public OverlayContent getFeaturePanel() {
        return inner.getChildOverlay();
    }

    public Button getSecondaryButton() {
        return inner.getButtonPanel();
    }

    public void onSelect(Widget2 widget, int selectionId) {
        inner.onSelect(widget, selectionId);
    }

    public int getDefaultIndex() {
        return inner.getDefaultIndex();
    }

    /**
     * The inner overlay gets the panel only if it has no container yet, so an inner already placed
     * elsewhere keeps its own.
     */
    public void setContainer(OverlayFeaturePanel panel) {
        super.setContainer(panel);
        if (inner.getContainer() == null) {
            inner.setContainer(panel);
        }
    }

    /**
     * No-ops here; only done and dismissed reach the handler.
     */
    public void onViewAllNetworks(OverlayFeature overlay) {
    }

    public void onJoinAnotherNetwork(OverlayFeature overlay) {
    }

    public void onOverlayDone(OverlayFeature overlay) {
        if (handler != null) {
            handler.onFeatureAction(this);
        }
    }

    public void onOverlayDismissed(OverlayFeature overlay) {
        if (handler != null) {
            handler.onFeatureClosed(this);
        }
    }

    /**
     * Null and NONE both become OPEN, WEP, WPA and WPA2 map by name, and any other value, such as
     * OTHER, becomes UNKNOWN.
     */
    static WiFiSecurityType toWiFi(SecurityType type) {
        if (type == null || type == SecurityType.NONE) {
            return WiFiSecurityType.OPEN;
        }
        return type == SecurityType.WEP ? WiFiSecurityType.WEP : type == SecurityType.WPA ? WiFiSecurityType.WPA
                : type == SecurityType.WPA2 ? WiFiSecurityType.WPA2 : WiFiSecurityType.UNKNOWN;
    }

    /**
     * Null stays null; the SSID, signal level, connected and known flags are copied, and the two
     * flags with no counterpart are set to false.
     */
    static WiFiNetwork toWiFi(WifiNetwork net) {
        return net == null ? null : new WiFiNetwork(net.getSsid(), net.getSignalLevel(), toWiFi(net.getSecurityType()),
                false, net.isConnected(), net.isKnown(), false);
    }

    static WiFiProfile toWiFi(WifiProfile profile) {
        if (profile == null) {
            return null;
        }
        // The SSID and password are copied as given; the security type is converted separately.
        WiFiProfile result = new WiFiProfile(profile.getSsid(), profile.getPassword());
        result.setSecurityType(toWiFi(profile.getSecurityType()));
        return result;
    }

    /** A secured profile whose method is not known is OTHER. */
    static WifiProfile fromWiFi(WiFiProfile profile) {
        if (profile == null) {
            return null;
        }
        WifiProfile result = new WifiProfile(profile.getSsid());
        WiFiSecurityType type = profile.getSecurityType();
        // Round trip: OTHER goes to UNKNOWN through toWiFi and back to OTHER here, while a null
        // type becomes OPEN and then NONE.
        result.setSecurityType(type == null || type == WiFiSecurityType.OPEN ? SecurityType.NONE
                : type == WiFiSecurityType.WEP ? SecurityType.WEP : type == WiFiSecurityType.WPA ? SecurityType.WPA
                : type == WiFiSecurityType.WPA2 ? SecurityType.WPA2 : SecurityType.OTHER);
        result.setPassword(profile.getPassword());
        return result;
    }
}
