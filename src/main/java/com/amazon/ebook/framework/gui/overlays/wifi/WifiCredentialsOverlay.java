/*
 * Collects an SSID and an optional password through a WifiPasswordForm and reports which button
 * the user chose. getFeatures builds the submit, cancel and advanced buttons once, each bound to
 * the form. onSelect records the choice in the manualMode and advancedSelected flags, then tells
 * the listener or, if there is none, dismisses the overlay through the host's UI manager. A
 * listener can then read the flags and call getCredentials to turn the form's fields into a
 * WiFiProfile.
 */
package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.overlays.ListFeaturePanel;
import com.amazon.ebook.framework.gui.overlays.OverlayContent;
import com.amazon.ebook.framework.gui.overlays.OverlayFeature;
import com.amazon.ebook.framework.gui.overlays.OverlayFeaturePanel;
import com.amazon.ebook.framework.gui.widgets.WidgetFactory;
import com.amazon.ebook.framework.service.comm.wifi.WiFiProfile;
import com.amazon.ebook.framework.service.comm.wifi.WiFiSecurityType;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

final class WifiCredentialsOverlay extends OverlayFeature {
    /**
     * Initial capacity for the button list, which holds submit at 0, cancel at 1 and advanced at
     * 2; onSelect and submit depend on that order.
     */
    private static final int BUTTON_COUNT = 3;

    public static final int MODE_PRIMARY = 0;

    public static final int MODE_SECONDARY = 1;

    public static final int MODE_TERTIARY = 2;

    private WifiPasswordForm form;
    private List buttons;

    private ListFeaturePanel backOverlay;
    private BookletContext host;
    private WifiOverlayListener listener;

    /**
     * Set by the cancel button at index 1 and cleared by submit and onCancel.
     */
    private boolean manualMode;
    /**
     * Set by the advanced button and cleared by submit and onCancel; the cancel button leaves it
     * unchanged.
     */
    private boolean advancedSelected;

    public WifiCredentialsOverlay(BookletContext host, WifiOverlayListener listener) {
        this.host = host;
        this.form = new WifiPasswordForm(host, this);
        this.form.setOwner(this);
        this.listener = listener;
    }

    public List getFeatures() {
        if (this.buttons == null) {
            this.buttons = new ArrayList(BUTTON_COUNT);
            Button button = null;

            button = (Button) WidgetFactory.submitButton(this);
            button.setOverlay(this.form);
            // Submit starts disabled, so getDefaultIndex points at cancel until something enables
            // it.
            button.setEnabled(false);
            this.buttons.add(0, button);

            button = (Button) WidgetFactory.cancelButton(this);
            button.setOverlay(this.form);
            button.setEnabled(true);
            this.buttons.add(1, button);

            button = createAdvancedButton(this);
            button.setOverlay(this.form);
            button.setEnabled(true);
            this.buttons.add(2, button);
        }
        return this.buttons;
    }

    public static Button createAdvancedButton(Owner owner) {
        ResourceBundle resource = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WifiPopupResources");
        return new Button(resource.getString("text.button.advanced"), true, false, owner);
    }

    public OverlayContent getChildOverlay() {
        return this.form;
    }

    public Button getButtonPanel() {
        return null;
    }

    public void onSelect(Widget2 sender, int keycode) {
        // Reads the cached list directly, so getFeatures must have run first. A null sender
        // matches no button and leaves both flags unchanged.
        if (sender == buttons.get(0)) {
            this.manualMode = false;
            this.advancedSelected = false;
        } else if (sender == buttons.get(1)) {
            this.manualMode = true;
        } else if (sender == buttons.get(2)) {
            this.advancedSelected = true;
        }

        // Overlay listener may get null buttons, etc. It is up to it to take the proper actions.
        if (this.listener == null) {
            // With no listener the overlay only dismisses itself, whether or not sender is null.
            host.getUIManager().dismissOverlay();
        } else {
            if (sender != null) {
                this.listener.onOverlayDone(this);
            } else {
                this.listener.onOverlayDismissed(this);
            }
        }
    }

    /** Acts as if the submit button was selected. */
    void submit() {
        // Calling getFeatures first makes sure the list exists; this path runs even while the
        // submit button is disabled.
        onSelect((Widget2) getFeatures().get(0), 0);
    }

    public int getDefaultIndex() {
        // Example: with submit still disabled from getFeatures, this returns 1, the cancel button.
        return ((Button) this.getFeatures().get(0)).isEnabled() ? 0 : 1;
    }

    public OverlayFeaturePanel getContainer() {
        return container;
    }

    public void setBackOverlay(ListFeaturePanel back) {
        this.backOverlay = back;
    }

    public ListFeaturePanel getBackOverlay() {
        return this.backOverlay;
    }

    public boolean isManualMode() {
        return manualMode;
    }

    public WiFiProfile getCredentials() {
        WiFiProfile result = null;
        // Fetch credentials
        String ssid = null;
        String password = null;
        // An SSID that is null or empty yields a null result, so callers must check for null.
        if ((ssid = form.getSsid()) != null && ssid.length() > 0) {
            result = new WiFiProfile(form.getSsid());
            password = form.getPassword();

            // Without a password the network is open
            if ((password == null || password.length() == 0)) {
                // Example: an SSID is set and the password is empty, which gives a profile with
                // security type OPEN and no password.
                result.setSecurityType(WiFiSecurityType.OPEN);
            } else {
                result.setPassword(password);
            }
        }
        return result;
    }

    public boolean isAdvancedSelected() {
        return advancedSelected;
    }

    /**
     * Clears the selection flags and notifies the listener.
     */
    protected void onCancel() {
        // Clearing both flags makes a cancel look the same to the listener as a submit:
        // onOverlayDone with both flags false.
        this.manualMode = false;
        this.advancedSelected = false;
        if (this.listener == null) {
            this.host.getUIManager().dismissOverlay();
        } else {
            this.listener.onOverlayDone(this);
        }
    }
}
