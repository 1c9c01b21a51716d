package com.amazon.ebook.pl.service.event;

/**
 * A carrier scan result or the current carrier state.
 */
public class CarrierSelectionEvent {

    /**
     * These are the two values of type; failure and carrierName are read with either one.
     */
    public static final int TYPE_SCAN_RESULT = 0;
    public static final int TYPE_CURRENT_STATE = 1;

    private final int type;
    private final int failure;
    private final String carrierName;

    /**
     * The fields are final, so an event never changes after it is built.
     */
    public CarrierSelectionEvent(int type, int failure, String carrierName) {
        this.type = type;
        this.failure = failure;
        this.carrierName = carrierName;
    }

    public int getType() {
        return type;
    }

    public int getFailure() {
        return failure;
    }

    public String getCarrierName() {
        return carrierName;
    }

    // The carrier service's names: the event is the type, the report the carrier text, the
    // status the failure code.
    public int getEvent() { return type; }
    public String getReport() { return carrierName; }
    public int getStatus() { return failure; }
}
