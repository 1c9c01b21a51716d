// Stand-in for the device's webservices host API (webservices.grok): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.grok;

public class GetLibraryBookByAsinRequest {
    public boolean cOl() { return false; }
    public Object getHeaderMap() { return null; }
    public GetLibraryBookByAsinRequest(String accountUri, String asin) {
    }
}
