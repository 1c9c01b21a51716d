// Stand-in for the device's webservices host API (webservices.grok): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.grok;

public class PutLibraryBookShelfByAsinRequest {
    public boolean cOl() { return false; }
    public void f(Shelf a0) { }
    public Object getHeaderMap() { return null; }
    public void setShelf(Shelf a0) { }
    public PutLibraryBookShelfByAsinRequest(String asin, String shelf) {
    }
}
