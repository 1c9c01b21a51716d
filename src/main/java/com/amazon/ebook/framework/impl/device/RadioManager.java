package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.pl.service.WirelessService;

/**
 * The wide area network radio, as the device configuration asks it: whether it can carry
 * data, whether it is idle, and a reset.
 */
public class RadioManager {

    /** Data state of a radio that carries no data. */
    private static final int DATA_IDLE = 0;

    private static RadioManager instance = null;

    private final WirelessService radio;

    private RadioManager(WirelessService radio) {
        this.radio = radio;
    }

    /** @return the radio manager of the running framework */
    public static synchronized RadioManager getInstance() {
        if (instance == null) {
            // The first call must come after the framework is up, since it asks the booklet
            // manager's plugin registry for the WAN service. That service is then kept for good.
            instance = new RadioManager(Framework.getBookletManager().getPluginRegistry().getWanService());
        }
        return instance;
    }

    /** @return true when the radio has its information and enough power to connect */
    public boolean isNetworkUsable() {
        return radio.isRadioInfoAvailable() && radio.isEnoughPower();
    }

    /** @return true when the radio carries no data */
    public boolean isIdle() {
        return radio.getDataState() == DATA_IDLE;
    }

    /** Switches the radio off and on again. */
    public void resetRadio() {
        // The order is off, then on, so the radio always ends enabled, even if it was off before.
        radio.setEnabled(false);
        radio.setEnabled(true);
    }
}
