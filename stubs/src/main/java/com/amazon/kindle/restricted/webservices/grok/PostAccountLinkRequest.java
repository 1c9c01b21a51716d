// Stand-in for the device's webservices host API (webservices.grok): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.grok;

public class PostAccountLinkRequest {
    public void setApplicationId(String a0) { }
    public void setClientId(String a0) { }
}
