package com.amazon.ebook.framework.service.event;

/**
 * Told the results of carrier scans.
 */
public interface CarrierEventListener {

    /**
     * Called for both results; check getType() before reading the carriers.
     */
    void onCarrierEvent(CarrierScanEvent event);
}
