package com.amazon.ebook.framework.service.comm.wifi;

/**
 * The security of a wireless network. OTHER is a secured network whose method is not known.
 */
public enum SecurityType {
    /**
     * Only NONE counts as open; WifiNetwork and WifiProfile treat OTHER as secured.
     */
    NONE, WEP, WPA, WPA2, OTHER
}
