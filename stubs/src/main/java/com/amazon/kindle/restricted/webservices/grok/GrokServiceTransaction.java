// Stand-in for the device's webservices host API (webservices.grok): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.grok;

public class GrokServiceTransaction {
    public void addRequest(GetLibraryBookByAsinRequest a0) { }
    public void addRequest(PutLibraryBookShelfByAsinRequest a0) { }
    public void addRequest(GetBookByAsinRequest a0) { }
    public void addRequest(Object a0) { }
    public void addRequest(DeleteLibraryBookRequest a0) { }
    public void addRequest(GetProfileLinkRequest a0) { }
    public void d(GetLibraryBookByAsinRequest a0) { }
    public void d(PutLibraryBookShelfByAsinRequest a0) { }
}
