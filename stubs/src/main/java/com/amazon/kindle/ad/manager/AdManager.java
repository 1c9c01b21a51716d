// Stand-in for the device's ad host API (ad.manager): a plain stand-in that answers empty.
package com.amazon.kindle.ad.manager;

public class AdManager {
    public boolean isAdsEnabled() { return false; }
}
