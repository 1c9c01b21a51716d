package com.amazon.ebook.bookwizard.controller;

import java.util.List;

/**
 * Decides which subscription upsell, if any, follows the genre screen. No offer service is
 * reachable from the device here, so every customer gets "no_upsell" and the wizard goes on to
 * the ratings screen.
 */
public class CustomerUpsellController {

    /**
     * There is one shared instance, and every method that touches its state is synchronized on it.
     */
    private static final CustomerUpsellController INSTANCE = new CustomerUpsellController();

    private boolean primeUpsellShownInOOBE;
    private boolean setForSolicit;
    private UpsellData upsellData;

    public static CustomerUpsellController getInstance() {
        return INSTANCE;
    }

    /** Remembers how the wizard was opened, for the upsell decision. */
    public synchronized void prepare(boolean primeUpsellShownInOOBE, boolean setForSolicit) {
        this.primeUpsellShownInOOBE = primeUpsellShownInOOBE;
        this.setForSolicit = setForSolicit;
    }

    /** Forgets the flags and the last upsell data. */
    public synchronized void reset() {
        primeUpsellShownInOOBE = false;
        setForSolicit = false;
        upsellData = null;
    }

    /** The upsell for the selected genres. */
    public synchronized UpsellData fetchUpsellData(List genres) {
        // The data is made on the first call and reused until reset, so every call returns the
        // same object whatever genres are passed in.
        if (upsellData == null) {
            upsellData = new UpsellData("no_upsell");
        }
        return upsellData;
    }

    /** The upsell decided for the customer: a resolver key ("MONTHLY", "FREE_PREVIEW", "no_upsell"). */
    public static class UpsellData {
        private final String upsellStatus;

        public UpsellData(String upsellStatus) {
            // The status is kept as given, including null.
            this.upsellStatus = upsellStatus;
        }

        public String getUpsellStatus() {
            return upsellStatus;
        }
    }
}
