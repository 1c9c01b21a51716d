package com.amazon.ebook.framework.service.comm.wan;

import com.amazon.ebook.framework.device.comm.CommunicationException;

/**
 * The wide area network modem: its identity, radio and signal, and its listeners.
 */
public interface WanDevice {

    String getCert1() throws CommunicationException;

    String getCert2() throws CommunicationException;

    String getDeviceId() throws CommunicationException;

    String getDeviceName() throws CommunicationException;

    /** @return the version of the modem's preferred roaming list */
    int getPrlVersion() throws CommunicationException;

    /** Asks the modem to write its log. */
    void captureLog();

    /** @return the network's local time offset */
    int getLocalTimeOffset();

    /**
     * May throw; getBarCount catches that and gives 0 instead.
     */
    int getSignalStrength() throws CommunicationException;

    void addListener(WanListener listener);

    void removeListener(WanListener listener);

    WanCarrierService getCarrierService();

    WanTech getRadioTechnology();

    int getRegistrationState();

    /**
     * @return the roaming list version the device service is to use; the modem keeps no
     *         override of its own, so it is the modem's version
     */
    default int getPrlOverride() throws CommunicationException { return getPrlVersion(); }
    /**
     * Alias of addListener; listeners are still removed with removeListener.
     */
    default void addWanListener(WanListener listener) { addListener(listener); }
    /**
     * Same value as getRadioTechnology().
     */
    default WanTech getTech() { return getRadioTechnology(); }
    /** Signal bars to show: the signal strength, 0 when it cannot be read. */
    default int getBarCount() {
        // A read failure shows as 0 bars, the same as a real reading of 0; other exceptions still
        // propagate.
        try { return getSignalStrength(); } catch (CommunicationException e) { return 0; }
    }
}
