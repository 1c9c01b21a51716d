package com.amazon.ebook.pl.service.event;

/**
 * Receives carrier selection events.
 */
public interface CarrierSelectionListener extends Listener {

    public void onCarrierSelectionEvent(CarrierSelectionEvent event);

    public void onManagementStateChanged(int state);
}
