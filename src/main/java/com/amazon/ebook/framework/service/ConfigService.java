package com.amazon.ebook.framework.service;

/**
 * The configuration of the device's marketplace, as the framework's services read it.
 */
public class ConfigService {

    /** @return the configuration of the device's current marketplace */
    public static Marketplace getInstance() {
        // Both methods read the current marketplace on each call; nothing is cached here.
        return Marketplace.getInstance();
    }

    /** @return the code of the device's current marketplace */
    public static String getMarket() {
        return Marketplace.getDefaultMarket();
    }
}
