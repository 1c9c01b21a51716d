package com.amazon.ebook.pl.service.event;

/**
 * Receives carrier selection events.
 */
public interface CarrierSelectionListener extends Listener {

    /**
     * Forwards to onCarrierReport, as onManagementStateChanged forwards to onOpenStateChange;
     * overriding the forwarding method alone stops the other from being called.
     */
    public default void onCarrierSelectionEvent(CarrierSelectionEvent event) { onCarrierReport(event); }

    /** A carrier report (scan result or current carrier); the carrier service's name. */
    public default void onCarrierReport(CarrierSelectionEvent event) { }

    public default void onManagementStateChanged(int state) { onOpenStateChange(state); }

    /** The daemon's open state changed; the carrier service's name. */
    public default void onOpenStateChange(int state) { }
}
