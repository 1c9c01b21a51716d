package com.amazon.ebook.framework.device;

/**
 * What the current network tells about free reading: its session id and terms of use.
 */
public class NetworkInfo {
    private final String rffNetworkId;
    private final String touUrl;

    /**
     * Either value may be null, and the getters return them as given.
     */
    public NetworkInfo(String rffNetworkId, String touUrl) {
        this.rffNetworkId = rffNetworkId;
        this.touUrl = touUrl;
    }

    /** @return the free reading session id of the network, or null where it offers none */
    public String getRffNetworkId() {
        return rffNetworkId;
    }

    /** @return the address of the network's terms of use, or null */
    public String getTouUrl() {
        return touUrl;
    }
}
