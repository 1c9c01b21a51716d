/*
 * Defines the set of changes a read-for-free listener is told of, as typesafe enum constants, each
 * built with its text name. The protected constructor lets subclasses add further values.
 */
package com.amazon.ebook.framework.device;

/**
 * What changed in the free reading service.
 */
public class ReadForFreeUpdate extends com.amazon.ebook.util.lang.TypesafeEnum {
    /**
     * Each constant is created once, when the class loads, and listeners receive these shared
     * instances.
     */
    public static final ReadForFreeUpdate CONNECTED = new ReadForFreeUpdate("connected");
    public static final ReadForFreeUpdate DISCONNECTED = new ReadForFreeUpdate("disconnected");
    public static final ReadForFreeUpdate OUT_OF_NETWORK = new ReadForFreeUpdate("out_of_network");
    public static final ReadForFreeUpdate ITEMS_CLEARED = new ReadForFreeUpdate("items_cleared");
    public static final ReadForFreeUpdate POWER_STATE_CHANGED = new ReadForFreeUpdate("power_state_changed");
    public static final ReadForFreeUpdate RESTART = new ReadForFreeUpdate("restart");
    public static final ReadForFreeUpdate SHUTDOWN = new ReadForFreeUpdate("shutdown");
    public static final ReadForFreeUpdate DEREGISTERED = new ReadForFreeUpdate("deregistered");
    public static final ReadForFreeUpdate BATTERY_CRITICAL = new ReadForFreeUpdate("battery_critical");

    protected ReadForFreeUpdate(String value) {
        super(value);
    }
}
