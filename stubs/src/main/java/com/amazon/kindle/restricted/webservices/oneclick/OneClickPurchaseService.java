// Stand-in for the device's webservices host API (webservices.oneclick): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.oneclick;

public class OneClickPurchaseService {
    public boolean sendSample(String a0, boolean a1) { return false; }
}
