// Stand-in for the device's webservices host API (webservices.grok): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.grok;

public class GrokRequestTracker {
    public void dp(String a0, String a1) { }
}
