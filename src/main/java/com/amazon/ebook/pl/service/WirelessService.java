/*
 * Describes the wide-area radio: abstract getters for radio identity, service and power state,
 * logs and local time offset, listener registration for state and ring events, and default aliases
 * that forward to those getters.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.RingListener;
import com.amazon.ebook.pl.service.event.ServiceStateListener;

/**
 * The device's wide-area (cellular) radio: state, radio information, logging and ring listeners.
 */
public interface WirelessService {

    void addEventListener(ServiceStateListener _listener);
    void setEnabled(boolean _enable);
    int getDataState();
    String getRadioCertParam1();
    String getRadioCertParam2();
    String getRadioImsi();
    int getMcc();
    String getCaptureLogString();
    int getMaxLevel();
    int getRadioPrlVersion();
    int getPowerState();
    String getLogString();
    int getLocalTimeOffset();
    boolean isEnoughPower();
    boolean isRadioInfoAvailable();
    int getRadioTechnology();
    void removeEventListener(ServiceStateListener _listener);
    void captureLog();
    int getServiceMode();
    int getServiceSubState();
    int getServiceCause();
    void addRingListener(RingListener listener);
    void removeRingListener(RingListener listener);

    /**
     * Each alias below only forwards, and several map onto differently named getters (getSignal
     * reads getServiceMode, getRoaming reads getServiceCause), so changing a target getter changes
     * every alias over it.
     */
    default int getLtoSeconds() { return getLocalTimeOffset(); }
    default String getCert1() { return getRadioCertParam1(); }
    default String getCert2() { return getRadioCertParam2(); }
    default String getDeviceId() { return getRadioImsi(); }
    default int getPrlVersion() { return getRadioPrlVersion(); }
    default int getSignal() { return getServiceMode(); }
    default int getService() { return getServiceSubState(); }
    default int getRoaming() { return getServiceCause(); }
    default void setPowerState(boolean on) { setEnabled(on); }
    default boolean isWanAvailable() { return isRadioInfoAvailable(); }
    /**
     * Returns the same value as getService, since both read getServiceSubState.
     */
    default int getRegistrationState() { return getServiceSubState(); }
    /** The radio reports no device name (null). */
    default String getDeviceName() { return null; }
}
