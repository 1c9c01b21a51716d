/*
 * Declares the carrier daemon's scan, selection and management calls and its listener
 * registration. The default methods map other names onto these calls with the same arguments. A
 * manual pick goes through selectNetwork. Clearing a carrier means switching to automatic mode.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.CarrierSelectionListener;

/**
 * Manual and automatic selection of the cellular carrier.
 */
public interface CarrierSelection {

    void cancelScan();
    void setManagementEnabled(boolean enabled);
    boolean isManagementActive();
    void startScan();
    void requestCurrentState();
    void selectAutomaticMode();
    void selectNetwork(String networkName);
    void addCarrierListener(CarrierSelectionListener listener);
    void removeCarrierListener(CarrierSelectionListener listener);

    default void addListener(CarrierSelectionListener listener) { addCarrierListener(listener); }
    default void removeListener(CarrierSelectionListener listener) { removeCarrierListener(listener); }
    /**
     * setOpen switches management on or off. isActive reads isManagementActive, which is a
     * separate query.
     */
    default void setOpen(boolean enabled) { setManagementEnabled(enabled); }
    default boolean isActive() { return isManagementActive(); }
    default void start() { startScan(); }
    /**
     * Stopping only cancels a scan started by start(); it does not change the management mode.
     */
    default void stop() { cancelScan(); }
    default void requestCurrentCarrier() { requestCurrentState(); }
    default void setCarrier(String networkName) { selectNetwork(networkName); }
    default void clearCarrier() { selectAutomaticMode(); }
    /** The network in use; the carrier daemon does not report it, so null (unknown) by default. */
    default NetworkType getActiveNetwork() { return null; }
}
