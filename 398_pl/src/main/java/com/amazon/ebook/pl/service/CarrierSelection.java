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
}
