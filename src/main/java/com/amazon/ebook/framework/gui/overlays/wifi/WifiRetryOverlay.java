/*
 * Offers retry choices for a WiFi connection as a button dialog. getFeatures builds three buttons
 * once: enter-password-again or try-again at index 0, depending on whether the network is secured,
 * then network info, then a cancel-style other button. Each button has its own anonymous owner,
 * which stores a RESULT_ code in result and then notifies the listener, or dismisses the overlay
 * when there is none. The listener reads getResult along with the held network and credentials.
 */
package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.overlays.ButtonDialogContent;
import com.amazon.ebook.framework.gui.widgets.WidgetFactory;
import com.amazon.ebook.framework.service.comm.wifi.WiFiNetwork;
import com.amazon.ebook.framework.service.comm.wifi.WiFiProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

class WifiRetryOverlay extends ButtonDialogContent {
    private static final int DEFAULT_INDEX = 0;

    /**
     * Slot 0 holds either the password button or the try-again button, never both.
     */
    private static final int PASSWORD_INDEX = 0;

    private static final int NETWORK_INDEX = 1;

    private static final int OTHER_INDEX = 2;

    /**
     * Codes stored in result by the button owners; RESULT_PASSWORD_AGAIN and RESULT_TRY_AGAIN both
     * come from slot 0.
     */
    public static final int RESULT_NETWORK_INFO = 1;

    public static final int RESULT_PASSWORD_AGAIN = 0;

    public static final int RESULT_OTHER = 2;

    public static final int RESULT_TRY_AGAIN = 3;

    private static final String BUNDLE_NAME = "com.amazon.ebook.framework.resources.WifiPopupResources";

    /**
     * Value of result until a button is pressed, so a null-sender dismissal with a listener leaves
     * it at -1.
     */
    private static final int NO_RESULT = -1;

    private BookletContext host;
    private WiFiNetwork networkInfo;
    private WiFiProfile credentials;
    private WifiOverlayListener listener;

    private int result = NO_RESULT;

    public WifiRetryOverlay(BookletContext host, WiFiNetwork networkInfo,
            WiFiProfile credentials, String description, WifiOverlayListener listener) {
        super(null, description);
        this.host = host;
        this.networkInfo = networkInfo;
        this.credentials = credentials;
        this.listener = listener;
    }

    public List getFeatures() {
        if (this.buttons == null) {
            this.buttons = new ArrayList(3);

            // When networkInfo is null the credentials decide, so at least one of the two must be
            // non-null.
            if (networkInfo == null ? credentials.isSecured() : networkInfo
                    .isSecured()) {
                addPasswordButton();
            } else {
                addTryAgainButton();
            }

            // The list starts empty, so adding at 0, 1 and 2 in this order keeps each index valid.
            addNetworkInfoButton();

            addOtherButton();
        }
        return this.buttons;
    }

    public int getResult() {
        return result;
    }

    public WiFiProfile getCredentials() {
        return credentials;
    }

    public WiFiNetwork getNetworkInfo() {
        return networkInfo;
    }

    private void addOtherButton() {
        // Sets RESULT_OTHER before notifying, as the other owners do, so the listener can read it
        // inside onOverlayDone.
        this.buttons.add(OTHER_INDEX, WidgetFactory.cancelButtonNoWidth(new Owner() {
            public void onSelect(Widget2 sender, int keycode) {
                result = RESULT_OTHER;
                if (listener != null) {
                    listener.onOverlayDone(WifiRetryOverlay.this);
                } else {
                    host.getUIManager().dismissOverlay();
                }
            }
        }));
    }

    private void addTryAgainButton() {
        Button tryAgain = createTryAgainButton(new Owner() {
            public void onSelect(Widget2 sender, int keycode) {
                result = RESULT_TRY_AGAIN;
                if (listener != null) {
                    listener.onOverlayDone(WifiRetryOverlay.this);
                } else {
                    host.getUIManager().dismissOverlay();
                }
            }
        });
        // Takes slot 0 in place of the password button when the network is unsecured.
        this.buttons.add(PASSWORD_INDEX, tryAgain);
    }

    private void addPasswordButton() {
        Button enterPasswordAgain = createPasswordButton(new Owner() {
            public void onSelect(Widget2 sender, int keycode) {
                result = RESULT_PASSWORD_AGAIN;
                if (listener != null) {
                    listener.onOverlayDone(WifiRetryOverlay.this);
                } else {
                    host.getUIManager().dismissOverlay();
                }
            }
        });
        // Repeats the security test from getFeatures, which calls this method only when that test
        // is true, so the button is enabled on that path.
        enterPasswordAgain.setEnabled(networkInfo == null ? credentials
                .isSecured() : networkInfo.isSecured());
        this.buttons.add(PASSWORD_INDEX, enterPasswordAgain);
    }

    private void addNetworkInfoButton() {
        Button enterNetworkInfo = createNetworkInfoButton(new Owner() {
            public void onSelect(Widget2 sender, int keycode) {
                result = RESULT_NETWORK_INFO;
                if (listener != null) {
                    listener.onOverlayDone(WifiRetryOverlay.this);
                } else {
                    host.getUIManager().dismissOverlay();
                }
            }
        });
        this.buttons.add(NETWORK_INDEX, enterNetworkInfo);
    }

    public void onSelect(Widget2 sender, int keycode) {
        // Overlay listener may get null buttons, etc. It is up to it to take the
        // proper actions.
        if (sender == null && listener != null) {
            // Only a null sender with a listener is handled here; with no listener, a null sender
            // also goes to the superclass.
            listener.onOverlayDismissed(this);
        } else {
            super.onSelect(sender, keycode);
        }
    }

    /**
     * Public and static, so it takes any owner; each call looks up the bundle and its label key.
     */
    public static Button createPasswordButton(Owner owner) {
        ResourceBundle resource = ResourceBundle.getBundle(BUNDLE_NAME);
        return new Button(resource
                .getString("button.enter.password.again.text"),
                PASSWORD_INDEX, NO_RESULT, owner);
    }

    public static Button createNetworkInfoButton(Owner owner) {
        ResourceBundle resource = ResourceBundle.getBundle(BUNDLE_NAME);
        return new Button(resource
                .getString("button.enter.network.info.text"),
                NETWORK_INDEX, NO_RESULT, owner);
    }

    public static Button createTryAgainButton(Owner owner) {
        ResourceBundle resource = ResourceBundle.getBundle(BUNDLE_NAME);
        return new Button(resource
                .getString("button.enter.try.again.text"), RESULT_TRY_AGAIN, NO_RESULT, owner);
    }
}
