// Stand-in for the device's webservices host API (webservices.grok): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.grok;

public class GrokServiceResponse {
    public String cWW() { return null; }
    public Object getBody() { return null; }
    public Object getResponseBody() { return null; }
    public boolean getResponseCode() { return false; }
}
