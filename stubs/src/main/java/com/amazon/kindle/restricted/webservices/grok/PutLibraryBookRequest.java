// Stand-in for the device's webservices host API (webservices.grok): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.grok;

public class PutLibraryBookRequest {
    public PutLibraryBookRequest(String uri, com.amazon.kindle.grok.LibraryBook book) {
    }
}
