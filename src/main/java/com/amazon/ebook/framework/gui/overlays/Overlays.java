package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.booklet.BookletContextSource;
import com.amazon.ebook.framework.device.comm.BrowserLoginRequiredException;
import com.amazon.ebook.framework.gui.overlays.wifi.WifiPopupOverlay;
import com.amazon.ebook.framework.service.comm.CommService;
import com.amazon.ebook.framework.service.comm.CommService.CaptivePortalOption;
import com.amazon.ebook.framework.service.comm.PromptType;

/**
 * The framework's entry to the wireless prompts (OverlayFactory's wifi popup).
 */
public final class Overlays {

    private Overlays() {
    }

    /** @return true when the device has wifi and its wireless is switched on */
    public static boolean isWifiAvailable(BookletContextSource source) {
        BookletContext context = source.getBookletContext();
        // A device without wifi hardware returns false before the comm service is looked up.
        if (!context.isSupported("hardware.wifi")) {
            return false;
        }
        CommService comm = context.getCommService();
        // A missing comm service counts as wifi switched off.
        return comm != null && comm.isWifiEnabled();
    }

    /**
     * Shows the wifi popup (modal) and returns it once closed, or null when the device has no wifi
     * or a policy disables it. PromptType.ALWAYS lets the user choose about a captive portal;
     * otherwise a captive portal that needs a login throws BrowserLoginRequiredException.
     *
     * @param showRequired show the "connection required" text
     * @param waitForReg wait (up to timeout ms) for the registration after connecting
     */
    public static WifiPopupOverlay showWifiPopup(BookletContextSource source, PromptType rules, boolean showRequired,
            boolean waitForReg, int timeout) throws BrowserLoginRequiredException {
        // Only ALWAYS lets the user decide about a captive portal; every other prompt type checks
        // for a login.
        CaptivePortalOption option = rules == PromptType.ALWAYS ? CaptivePortalOption.ASK_USER
                : CaptivePortalOption.CHECK_LOGIN;
        // source must not be null; only its booklet context is used.
        return OverlayFactory.createWifiPopupAdvanced(source.getBookletContext(), option, showRequired, waitForReg,
                timeout);
    }
}
