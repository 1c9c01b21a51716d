package com.amazon.ebook.framework.service.comm.wan;

/**
 * A carrier as the carrier selection daemon reports it: its status or code, its network id and
 * its name.
 */
public class CarrierInfo extends Carrier {

    public CarrierInfo(CarrierStatus status, String networkId, String name) {
        super(status, networkId, name);
    }

    /**
     * Takes the status as a raw code instead of a CarrierStatus.
     */
    public CarrierInfo(int code, String networkId, String name) {
        super(code, networkId, name);
    }
}
