package com.amazon.ebook.framework.ad.api;

/**
 * An ad strategy registered with the ad manager under its type.
 */
public interface AdStrategy {

    /** Whether a strategy's state may be dropped when the ads are wiped. */
    interface Configuration {
        /**
         * True lets the strategy's state be dropped when the ads are wiped.
         */
        boolean isPrunable();
    }

    /**
     * The ad manager registers the strategy under this type.
     */
    int getType();

    void init();

    /** The installed ads changed: choose again. */
    void refresh();

    Configuration getConfiguration();
}
