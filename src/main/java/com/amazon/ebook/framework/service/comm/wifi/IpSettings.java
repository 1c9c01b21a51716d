package com.amazon.ebook.framework.service.comm.wifi;

/**
 * Static IP settings of a wireless profile; a null field is not set.
 */
public class IpSettings {
    /**
     * Public fields with no checks; addresses are kept as the strings given.
     */
    public String ipAddress;
    public String netmask;
    public String gateway;
    public String dns;
}
