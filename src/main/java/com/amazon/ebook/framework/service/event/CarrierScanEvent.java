package com.amazon.ebook.framework.service.event;

import com.amazon.ebook.framework.service.comm.wan.CarrierInfo;

/**
 * The result of a carrier scan: type 0 with the carriers found, or type 1 with a failure status.
 */
public class CarrierScanEvent {

    /**
     * 0 means carriers were found; 1 means a failure, given in status.
     */
    private final int type;
    private final int status;
    private final CarrierInfo[] carriers;

    public CarrierScanEvent(int type, int status, CarrierInfo[] carriers) {
        this.type = type;
        this.status = status;
        // The array is kept as given, not copied, so callers share it.
        this.carriers = carriers;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    /** @return the carriers found, or null when the scan failed or its report was unreadable */
    public CarrierInfo[] getCarriers() {
        return carriers;
    }
}
