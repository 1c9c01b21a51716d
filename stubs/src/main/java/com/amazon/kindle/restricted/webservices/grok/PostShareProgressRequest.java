// Stand-in for the device's webservices host API (webservices.grok): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.grok;

public class PostShareProgressRequest {
    public void SG(String a0) { }
    public GrokRequestTracker cWU() { return null; }
    public void oO(int a0) { }
    public void p(Object a0) { }
    public void setLanguage(String a0) { }
}
