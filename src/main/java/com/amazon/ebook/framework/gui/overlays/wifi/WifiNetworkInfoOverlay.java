/*
 * Shows a single text entry panel for network details and reports how the user left it.
 * getFeatures builds two buttons, or three with a WPS submit button in advanced mode. onSelect
 * stores the panel's text or sets the confirmed flag, depending on the button, then calls the
 * listener or closes the overlay through the host's UI manager. The network and profile given to
 * the constructor are only held and handed back through getters.
 */
package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.overlays.OverlayContent;
import com.amazon.ebook.framework.gui.overlays.OverlayFeature;
import com.amazon.ebook.framework.gui.overlays.PasswordOverlayPanel;
import com.amazon.ebook.framework.gui.widgets.WidgetFactory;
import com.amazon.ebook.framework.service.comm.wifi.WiFiNetwork;
import com.amazon.ebook.framework.service.comm.wifi.WiFiProfile;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

/**
 * An overlay with a text entry area for entering WiFi network information.
 */
public class WifiNetworkInfoOverlay extends OverlayFeature implements Owner {
    private BookletContext host;
    private WifiOverlayListener listener;
    private WiFiNetwork networkInfo;
    private WiFiProfile credentials;

    private PasswordOverlayPanel textOverlay;

    private List buttons;
    private String enteredText;
    /**
     * Set only by the last button in the list, which is cancel in both layouts.
     */
    private boolean confirmed = false;
    /**
     * Chooses the three-button layout; cleared when the advanced submit button is used.
     */
    private boolean advanced = false;

    public WifiNetworkInfoOverlay(BookletContext host, String title) {
        // Short form: no network, profile, listener or font, and the two-button layout, so any
        // selection closes the overlay directly.
        this(host, title, null, null, null, null, false);
    }

    public WifiNetworkInfoOverlay(BookletContext host, String title, WiFiNetwork networkInfo,
                                  WiFiProfile profile, WifiOverlayListener listener, Font font, boolean advanced) {
        this.host = host;
        this.textOverlay = new PasswordOverlayPanel(title, null, 1, this);
        // Without a font the panel keeps the one it already has.
        if (font != null) {
            textOverlay.setTextFont(font);
        }

        this.listener = listener;
        this.networkInfo = networkInfo;
        this.credentials = profile;
        this.advanced = advanced;
    }

    /**
     * Return the text entered by the user
     */
    public String getEnteredText() {
        return enteredText;
    }

    public WiFiNetwork getNetworkInfo() {
        return networkInfo;
    }

    public WiFiProfile getCredentials() {
        return credentials;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isAdvanced() {
        return advanced;
    }

    public List getFeatures() {
        // Built once; the layout follows the advanced flag at the time of the first call.
        if (this.buttons == null) {
            if (!advanced) {
                buttons = new ArrayList(2);
                buttons.add(0, WidgetFactory.submitButton(this));
                buttons.add(1, WidgetFactory.cancelButton(this));
            } else {
                buttons = new ArrayList(3);
                buttons.add(0, WidgetFactory.submitButton(this));
                buttons.add(1, WidgetFactory.wpsSubmitButton(this));
                buttons.add(2, WidgetFactory.cancelButton(this));
            }
        }
        return buttons;
    }

    public OverlayContent getChildOverlay() {
        return this.textOverlay;
    }

    public Button getButtonPanel() {
        return null;
    }

    public void onSelect(Widget2 sender, int keycode) {
        // Both tests read the cached list, so getFeatures must have run first. The last index
        // differs by layout: 2 when advanced, 1 otherwise.
        if ((advanced && (sender == buttons.get(2))) || (!advanced && (sender == buttons.get(1)))) {
            this.confirmed = true;
        } else if (advanced && (sender == buttons.get(0))) {
            // Submitting leaves advanced mode.
            advanced = false;
            this.enteredText = textOverlay.getText();
        } else {
            // Retrieve the entered text
            this.enteredText = textOverlay.getText();
        }

        // Every path except the last button stores the panel text first, including the WPS button
        // and a null sender.
        if (this.listener != null) {
            // OverlayListener may get empty text and null buttons, etc. It is up to it to take the proper actions.
            if (sender != null) {
                this.listener.onOverlayDone(this);
            } else {
                this.listener.onOverlayDismissed(this);
            }

        } else {
            // Without a listener the overlay closes itself; confirmed and the entered text stay
            // available through the getters.
            host.getUIManager().closeOverlay(true);
        }
    }
}
