// Stand-in for the device's webservices host API (webservices.grok): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.grok;

public class GetBookByAsinRequest {
    public Object getHeaderMap() { return null; }
    public GetBookByAsinRequest(String asin) {
    }
}
