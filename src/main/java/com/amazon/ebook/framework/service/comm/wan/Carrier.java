/*
 * Holds one carrier's network id and name, plus either a CarrierStatus or an integer code,
 * depending on which constructor built it; the other is left as null or NO_CODE. Nested NamedEnum
 * subclasses supply the status values and the access technology values. getAccessTechnology maps
 * the text after the network id's last comma onto the latter. Each nested enum's values and
 * valueOf hand the lookup to NamedEnum, keyed by the enum's class.
 */
package com.amazon.ebook.framework.service.comm.wan;

import com.amazon.ebook.util.lang.NamedEnum;

public class Carrier {

    /**
     * Marks a carrier built from a CarrierStatus, where no numeric code applies; the CODE_n values
     * are the numbers passed to the int constructor.
     */
    public static int NO_CODE = -1;
    public static int CODE_0 = 0;
    public static int CODE_1 = 1;
    public static int CODE_2 = 2;
    public static int CODE_3 = 3;

    private CarrierStatus status;
    private int code;
    private String networkId;
    private String name;

    /**
     * Status-based carrier: getCode returns NO_CODE for instances built here.
     */
    public Carrier(CarrierStatus status, String networkId, String name) {
        this.status = status;
        this.code = NO_CODE;
        this.networkId = networkId;
        this.name = name;
    }

    /**
     * Code-based carrier: getStatus returns null for instances built here, so callers must check
     * before using the status.
     */
    public Carrier(int code, String networkId, String name) {
        this.status = null;
        this.code = code;
        this.networkId = networkId;
        this.name = name;
    }

    public String getNetworkId() {
        return networkId;
    }

    public String getName() {
        return name;
    }

    public CarrierStatus getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public static class CarrierStatus extends NamedEnum {
        public static final CarrierStatus UNKNOWN = new CarrierStatus("unknown");
        public static final CarrierStatus AVAILABLE = new CarrierStatus("available");
        public static final CarrierStatus CURRENT = new CarrierStatus("current");
        public static final CarrierStatus FORBIDDEN = new CarrierStatus("forbidden");

        protected CarrierStatus(String name) {
            super(name);
        }

        /**
         * Allocates an array sized by the registered value count and casts NamedEnum's filled
         * result back to this type.
         */
        public static CarrierStatus[] values() {
            return (CarrierStatus[]) getValues(CarrierStatus.class,
                    new CarrierStatus[getValueCount(CarrierStatus.class)]);
        }

        public static CarrierStatus valueOf(String name) {
            return (CarrierStatus) getValue(CarrierStatus.class, name);
        }
    }

    public static class AccessTechnology extends NamedEnum {
        public static final AccessTechnology ACCESS_0 = new AccessTechnology(
                "0");
        public static final AccessTechnology ACCESS_1 = new AccessTechnology(
                "1");
        public static final AccessTechnology ACCESS_2 = new AccessTechnology(
                "2");
        public static final AccessTechnology ACCESS_3 = new AccessTechnology(
                "3");
        public static final AccessTechnology ACCESS_4 = new AccessTechnology(
                "4");
        public static final AccessTechnology ACCESS_5 = new AccessTechnology(
                "5");
        public static final AccessTechnology ACCESS_6 = new AccessTechnology(
                "6");

        protected AccessTechnology(String name) {
            super(name);
        }

        public static AccessTechnology[] values() {
            return (AccessTechnology[]) getValues(AccessTechnology.class,
                    new AccessTechnology[getValueCount(AccessTechnology.class)]);
        }

        public static AccessTechnology valueOf(String name) {
            return (AccessTechnology) getValue(AccessTechnology.class, name);
        }
    }

    /**
     * The access technology is the part of the network id after its last
     * comma.
     */
    public AccessTechnology getAccessTechnology() {
        // A network id with no comma throws IllegalStateException, and a null id fails with
        // NullPointerException. For "net,2", lastIndexOf gives 3 and the substring "2" is looked
        // up as ACCESS_2.
        int index;
        if ((index = networkId.lastIndexOf(',')) == -1)
            throw new IllegalStateException("Bad Carrier ID");
        return AccessTechnology.valueOf(networkId.substring(index + 1));
    }
}
